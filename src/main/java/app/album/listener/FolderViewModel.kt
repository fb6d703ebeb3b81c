/*
 * Keeps the folder list from FolderManager and publishes it through foldersLiveData. It puts the
 * all-folder entry first and set-top folders ahead of the others. It also caches, per media
 * filter, the folders that have matching media. The constructor arranges the current folders and
 * subscribes to FolderManager's handler, which calls back on changes until onCleared unsubscribes.
 */
package app.album.listener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch2.ChangeObserver
import app.folder2.FolderMediaList
import app.media4.FolderManager
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.C
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData

class FolderViewModel : ViewModel() {

    val foldersLiveData = MutableLiveData<ArrayList<FolderData>>()

    var folderList: ArrayList<FolderData>? = null
    var filteredFolders: ArrayList<FolderMediaList>? = null

    /**
     * Registered with observeForever in init and removed in onCleared; without that removal, the
     * handler would keep this model referenced after it is cleared.
     */
    private val changeObserver = ChangeObserver(3, this)

    init {
        arrangeFolders(FolderManager.getFolders())
        FolderManager.handler.observeForever(changeObserver)
    }

    override fun onCleared() {
        FolderManager.handler.removeObserver(changeObserver)
        super.onCleared()
    }

    @Suppress("UNCHECKED_CAST")
    fun arrangeFolders(folders: ArrayList<FolderData>) {

        val allFolder = folders.firstOrNull { it.isAllFolder }
        // filtered and folderList are the same list, so the reordering below, including the
        // leading all-folder slot, is what folderList holds afterwards.
        val filtered = ArrayList(folders).also { folderList = it }
        filtered.remove(allFolder)
        val setTopFolders = filtered.filter { it.isSetTop }
        val sortedFolders = ArrayList(setTopFolders)
        // With no set-top folders the whole list goes through a2_2.C in place. Otherwise the
        // set-top and other groups go through it separately and are joined, set-top first.
        if (sortedFolders.isEmpty()) {
            a2_2.C(filtered, 3, -1)
        } else {
            val others = ArrayList(filtered.filter { !it.isSetTop })
            a2_2.C(sortedFolders, 3, -1)
            a2_2.C(others, 3, -1)
            filtered.clear()
            filtered.addAll(sortedFolders)
            filtered.addAll(others)
        }
        // The all-folder entry leads the list; it is null when the source has none.
        (filtered as ArrayList<FolderData?>).add(0, allFolder)
        // Dropping the cache makes the next getFilteredFolders call rebuild from the rearranged
        // list.
        filteredFolders = null
        foldersLiveData.setValue(filtered)
    }

    fun getFilteredFolders(filterType: Int, forceRefresh: Boolean): ArrayList<FolderMediaList>? {
        // The cache ignores filterType; only forceRefresh or arrangeFolders makes it rebuild.
        if (!forceRefresh && filteredFolders != null) {
            return filteredFolders
        }
        val result = ArrayList<FolderMediaList>().also { this.filteredFolders = it }

        folderList?.forEach { folder ->
            var filteredMediaList: List<MediaData>? = null
            try {
                // 1 keeps images, 2 keeps videos, 3 keeps all media, and any other value gives
                // null. A folder whose result is null, empty or failed with an exception is left
                // out.
                filteredMediaList = when (filterType) {
                    1 -> folder.mediaList?.filter { it.isImage }
                    2 -> folder.mediaList?.filter { it.isVideo }
                    3 -> folder.mediaList
                    else -> null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (!filteredMediaList.isNullOrEmpty()) {
                result.add(FolderMediaList(folder, filteredMediaList))
            }
        }

        return filteredFolders
    }
}
