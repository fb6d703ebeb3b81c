package app.media4

import app.data.SecretFolderRepository
import app.actions.BindingIncludes
import app.core.logging.DelegateHolder
import app.dispatch3.DispatchUtils
import app.media.FolderData2
import app.media.MediaDataPair
import app.media.bridge.CollectRunnable
import app.media.bridge.TaggedHolder
import app.media3.MediaDataManager
import app.observers.UriObserver
import app.security.ViewModelFactory
import app.task3.ActionRunnable
import app.tasks.BackgroundTask
import com.bumptech.glide.DeviceCompatUtils
import com.brisafen.common.BaseApplication
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.common.media.database.FolderDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FolderManager {

    @JvmField var synced = false
    @JvmField var lastSyncTime = 0L

    @JvmField var primaryStore: UriObserver? = null
    @JvmField var secondaryStore: UriObserver? = null

    @JvmField var application: BaseApplication? = null
    @JvmField var userToken: String? = null
    @JvmField var sessionId: String? = null
    @JvmField var deviceId: String? = null
    @JvmField var userName: String? = null

    @JvmField
    val folders = HashMap<String, FolderData>()
    /** The same map under the name the folder lists read it by. */
    @JvmField
    val folderMap = folders
    @JvmField
    val handler = BindingIncludes(0x0b)

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField val folderCache = TaggedHolder(1)
    @JvmField val mediaCache = ViewModelFactory(1)

    @JvmField var cachedVersion = -1L
    @JvmField var pendingVersion = -1L

    @JvmField val folderStore = BackgroundTask(0x09)
    @JvmField val fileStore = BackgroundTask(0x0a)

    @JvmStatic
    fun getFolders(): ArrayList<FolderData> {
        return ArrayList(folders.values)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean {
        DelegateHolder.logDebug(MediaInitTask(0))
        // Either a session id or a user token counts as logged in; `deviceId` and `userName` play
        // no part here.
        return sessionId != null || userToken != null
    }

    @JvmStatic
    fun saveFolders(list: ArrayList<MediaData>) {
        // Saves and removals share one single-thread executor, so they run off the caller's thread
        // in the order submitted.
        executor.execute(CollectRunnable(4, list))
    }

    @JvmStatic
    fun removeFolders(list: ArrayList<MediaDataPair>) {
        executor.execute(CollectRunnable(2, list))
    }

    /** Media that left the device's folders (to the trash or the vault) leave the scanned folders. */
    @JvmStatic
    fun removeMedia(list: List<MediaData>) {
        executor.execute(CollectRunnable(3, ArrayList(list)))
    }

    @JvmStatic
    fun refreshCache(refreshFolder: Boolean, refreshMedia: Boolean) {
        if (refreshFolder) {
            val store = folderCache.first as MediaDataManager
            folderCache.second = store.endScan()
        }
        if (refreshMedia) {
            val store = mediaCache.source as MediaDataManager
            mediaCache.data = store.endScan()
        }
        // When a flag is false, the result kept from an earlier scan (none before the first scan
        // ends) is merged again.
        val storedFolders = folderCache.second as HashMap<String, FolderData2>?
        val cachedFolders = mediaCache.data as HashMap<String, FolderData2>?
        val merged: ArrayList<FolderData> = DeviceCompatUtils.mergeFolderData(folders, storedFolders, cachedFolders)
        handler.postValue(merged)
    }

    @JvmStatic
    fun startSync() {
        val app = application ?: return
        if (DispatchUtils.isReady(app) && !synced) {
            // The flag is set before the task is queued, so repeated calls start the sync at most
            // once; nothing here clears it.
            synced = true
            executor.execute(ActionRunnable(13, app))
        }
    }

    @JvmStatic
    fun insertFolder(folderData: FolderData) {
        // Throws if the database instance is not yet created, and runs on the caller's thread
        // rather than on `executor`.
        (FolderDatabase.instance!!.folderRepository.value as SecretFolderRepository).insertFolder(folderData)
    }
}
