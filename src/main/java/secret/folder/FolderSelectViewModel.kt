package secret.folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch2.ChangeObserver
import app.media.folder.FolderManager
import com.brisafen.common.media.data.FolderData

/**
 * Folders for the secret folder picker. Every change of the folder list reloads them (ChangeObserver
 * kind 10), and liveFolders tells the screen.
 */
class FolderSelectViewModel : ViewModel() {
    val liveFolders = MutableLiveData<List<FolderData>>()
    var folders: List<FolderData>? = null
    private val folderObserver = ChangeObserver(10, this)

    init {
        FolderManager.persister.observeForever(folderObserver)
    }

    fun setFolders(list: List<FolderData>) {
        folders = list
        liveFolders.postValue(list)
    }

    override fun onCleared() {
        FolderManager.persister.removeObserver(folderObserver)
    }
}
