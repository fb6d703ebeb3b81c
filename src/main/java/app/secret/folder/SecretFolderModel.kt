package app.secret.folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.prefs.StorageUtil
import app.media.FolderType
import app.media.folder.FolderManager
import app.media4.GridSize
import com.brisafen.common.media.data.FolderData

/**
 * Holds the vault's folder page: the secret folders (the trash left out), the column count of the
 * folder grid and its sort. folderListData is posted each time the folders are saved.
 */
class SecretFolderModel : ViewModel() {
    val folderListData = MutableLiveData<ArrayList<FolderData>>()
    var folderList: ArrayList<FolderData>? = null
    var sortType = 3
    var sortOrder = -1
    // The stored value is read as a number. Only 2 and 4 map directly.
    var showColumns: GridSize = when (StorageUtil.getPref(3, "secret_folder_columns").toInt()) {
        2 -> GridSize.NUM_2
        4 -> GridSize.NUM_4
        else -> GridSize.NUM_3
    }
    private val folderObserver = Observer<Any> { loadFolders() }

    init {
        loadFolders()
        FolderManager.persister.observeForever(folderObserver)
    }

    fun loadFolders() {
        val folders = ArrayList(FolderManager.getFolders(false).filter {
            it.folderType == FolderType.SECRET || it.folderType == FolderType.SECRET_DEFAULT
        })
        folderList = folders
        folderListData.postValue(folders)
    }

    override fun onCleared() {
        FolderManager.persister.removeObserver(folderObserver)
    }

    // The folder observer's refresh (ChangeObserver) hands the reloaded folders here
    val liveData get() = folderListData

    fun setFolders(folders: List<FolderData>) {
        folderList = ArrayList(folders.filter { it.folderType == FolderType.SECRET || it.folderType == FolderType.SECRET_DEFAULT })
    }
}
