/*
 * Forwards folder changes to a FolderPickerView, catching any Throwable and posting true to
 * BaseApplication.failureState rather than rethrowing it.
 */
package app.data

import com.brisafen.common.BaseApplication
import com.brisafen.common.media.data.FolderData

class SecretFolderRepository(val secretFolderDao: FolderPickerView) {

    fun insertFolder(folderData: FolderData) {
        try {
            secretFolderDao.onFolderDeselected(folderData)
        } catch (e: Throwable) {
            BaseApplication.failureState.postValue(true)
        }
    }

    fun updateFolder(info: FolderData) {
        try {
            secretFolderDao.onFolderSelected(info)
        } catch (e: Throwable) {
            BaseApplication.failureState.postValue(true)
        }
    }

    // dispatch2 group: the names DeviceCompatUtils uses for the folder database's store.
    val dao: app.storage.OldFolderDao
        get() = secretFolderDao as app.storage.OldFolderDao

    /**
     * Delegates straight to insertFolder, so it takes the same path and reports failures the same
     * way.
     */
    fun insert(folderData: FolderData) = insertFolder(folderData)
}
