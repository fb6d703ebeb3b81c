/*
 * Keeps the home screen's ordered folder list in step with FolderManager and publishes it through
 * liveData. The list is built in init and again on every FolderManager.handler emission. Each
 * rebuild copies the folders, drops the ".All" entry, orders them with the current type and tag,
 * stores the result in folderList and posts it. filterFolders searches that stored list, and the
 * forever-observer added in init is removed in onCleared.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.C
import com.brisafen.common.media.data.FolderData
import app.media4.FolderManager
import app.media4.GridSize
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import app.core.prefs.StorageUtil
import java.util.regex.Pattern
import logger.Logger
import logging.Logs

class MediaViewModel : ViewModel() {
    val liveData = MutableLiveData<Any?>()
    var folderList: ArrayList<FolderData>? = null
    /**
     * Type and tag start from saved preferences (defaults 3 and -1) and are written back on every
     * sortFolderList call.
     */
    var folderType = StorageUtil.getPref(3, "rule_folder_type_tag") as Int
    var directTag = StorageUtil.getPref(-1, "rule_folder_direct_tag") as Int
    /**
     * A saved column count of 2 or 4 maps to its GridSize; any other value, including the default
     * 3, gives NUM_3.
     */
    var spanCount = when(StorageUtil.getPref(3, "show_folder_columns") as Int){

        2 -> {
            GridSize.NUM_2
        }
        4 -> {
            GridSize.NUM_4
        }
        else -> {
             GridSize.NUM_3
        }
    }

    private val folderObserver = Observer<Any?> {
        refreshAllFolderList( FolderManager.getFolders())
    }

    init {
        logDebug { "MediaViewModelTT:: init: " }
        refreshAllFolderList( FolderManager.getFolders())
        logDebug { "MediaViewModelTT:: init: allFolderList: $folderList" }


        // observeForever has no lifecycle owner, so without the removal in onCleared this
        // observer, and through it the ViewModel, would stay registered.
        FolderManager.handler.observeForever(folderObserver)


    }

    override fun onCleared() {
        FolderManager.handler.removeObserver(folderObserver)
        super.onCleared()
    }

    fun refreshAllFolderList(it: ArrayList<FolderData>){
        logDebug { "MediaViewModelTT:: refreshAllFolderList: " }

        val all = FolderManager.folderMap[".All"]

        // Working on a copy leaves the list from FolderManager unchanged; sortAll is true, so
        // every rebuild reorders.
        val mutableList = ArrayList(it)
        if (all != null) {
            mutableList.remove(all)
        }
        sortFolderList(folderType,directTag, mutableList,true)
        folderList = mutableList
        // HomePresenter rebuilds its grid on each list posted here
        liveData.postValue(mutableList)

        mutableList.forEach {
            logDebug { "onFolderListChangedListener: folderData: $it" }
        }
    }

    fun filterFolders(keyword: String?): List<FolderData>? {
        val staticFolders = folderList
        // A null or empty keyword returns the stored list itself, not a copy, or null before any
        // list was built.
        if (keyword.isNullOrEmpty()) {
            return staticFolders
        }
        // 忽略大小写
        val regEx = "(?i)" + Pattern.quote(keyword)
        val pattern = Pattern.compile(regEx)
        var resultList: ArrayList<FolderData>? = null
        staticFolders?.let {
            resultList = ArrayList()
            for (temp in it) {
                if (pattern.matcher(temp.folderId).find()) {
                    resultList?.add(temp)
                }
            }
        }
        return resultList
    }


    //===================================================== folder sort begin====================================================
    fun sortFolderList(fType: Int,dirTag: Int, it: ArrayList<FolderData>?, sortAll: Boolean) {
        StorageUtil.putPref(fType, "rule_folder_type_tag")
        StorageUtil.putPref(dirTag, "rule_folder_direct_tag")
        Logger.debug { "sortFolderList: fType: $fType, dirTag: $dirTag, sortAll: $sortAll, list: $it" }
        // Reorders only when forced, when type or tag differs from the last applied pair, or when
        // fType is 6; for example, type 3 with tag -1 sent twice with sortAll false leaves the
        // list untouched the second time.
        if (it != null && (sortAll || folderType != fType || fType == 6 || directTag != dirTag)) {

            folderType = fType
            directTag = dirTag

            // Set-top folders form their own group, each group goes to a2_2.C separately, and the
            // list is refilled in place, set-top first, so the caller's reference sees the new
            // order.
            val topFolderList = ArrayList(it.filter { it.isSetTop })

            if(topFolderList.isEmpty()) {

                a2_2.C(it, fType, dirTag)
            }else{
                val subFolderList = ArrayList(it.filter { !it.isSetTop })
                a2_2.C(topFolderList, fType, dirTag)
                a2_2.C(subFolderList, fType, dirTag)
                it.clear()
                it.addAll(topFolderList)
                it.addAll(subFolderList)
            }
            logDebug { "MediaViewModelTT:: sortFolderList: start => "}
        }

    }
    //===================================================== folder sort end====================================================
}

// Debug log to every installed tree; the message is built once, only when logging is enabled.
private inline fun logDebug(message: () -> String) {
    if (Logger.isEnabled()) {
        var text: String? = null
        for (tree in Logs.trees) {
            if (text == null && Logger.isEnabled()) {
                text = message()
            }
            tree.log(3, text, null)
        }
    }
}
