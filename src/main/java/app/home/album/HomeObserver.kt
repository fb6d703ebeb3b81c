/*
 * Reacts to HomeViewModel LiveData changes in one of two ways, chosen by type: kind 0 treats any
 * list change as a signal to rebuild folder data, and every other kind re-checks the folder's sort
 * settings. If the sort type or direction changed, it stores the new values, drops the three
 * cached sorted lists and posts the folder's media list again, so observers rebuild the rows in
 * the new order.
 */
package app.home.album

import androidx.lifecycle.Observer
import com.brisafen.common.media.data.FolderData

class HomeObserver(val owner: HomeViewModel, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                value as ArrayList<*>
                owner.refreshFolderData()
            }
            else -> {
                value as Boolean
                val folder: FolderData? = owner.folderData
                if (folder != null) {
                    val sortType = folder.getResultSortType()
                    val sortDirection = folder.getResultSortDirect()
                    if (owner.resultSortType != sortType || owner.resultSortDirect != sortDirection) {
                        owner.resultSortType = sortType
                        owner.resultSortDirect = sortDirection
                        owner.sortedListAll = null
                        owner.sortedListOne = null
                        owner.sortedListTwo = null
                        owner.mediaListLiveData.postValue(folder.mediaList)
                    }
                }
            }
        }
    }
}
