package secret.folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch2.ChangeObserver
import app.media.folder.FolderManager
import com.brisafen.common.media.data.FolderData

/**
 * Folders for the secret folder picker, loaded at once and again on every change of the folder list
 * (ChangeObserver kind 10); liveFolders tells the screen.
 */
class FolderSelectViewModel : ViewModel() {
    val liveFolders = MutableLiveData<List<FolderData>>()
    var folders: ArrayList<FolderData>? = null
    private val folderObserver = ChangeObserver(10, this)

    init {
        setFolders(FolderManager.getFolders(false))
        FolderManager.persister.observeForever(folderObserver)
    }

    fun setFolders(list: List<FolderData>) {
        folders = ArrayList(list)
        liveFolders.postValue(list)
    }

    override fun onCleared() {
        FolderManager.persister.removeObserver(folderObserver)
    }
}
