/*
 * Keeps an in-memory map of folders keyed by id and runs media work (processing, deleting, moving
 * to the trash, restoring) on one single-thread executor, so queued operations run one at a time
 * in the order they were submitted. Callers pass a loading flag, a progress callback and a
 * completion callback. runOperation sets the flag on the caller's thread, runs the work on the
 * executor, then clears the flag and delivers the result on the main thread. Adding media updates
 * the target folder and the secret all folder, stores the records and posts the folder list to
 * persister. Trash moves and restores read trashFolder and trashLoader, which must be set first.
 */
package app.media.folder

import android.util.Log
import app.actions.BindingIncludes
import app.core.base.BaseActivity
import app.core.logging.DelegateHolder
import app.data.MediaDataRepository
import app.data.SecretFolderRepository
import app.logging.LoggerRegistry
import app.media.FolderType
import app.media.task.MediaTask
import app.task2.TaskRunnable
import app.tasks.BackgroundTask
import app.media.save.MediaFileOps
import app.scope.MainThreadRunner
import com.bumptech.glide.e_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import java.util.AbstractList
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object FolderManager {
    /**
     * Folders are stored under their folderId, and the secret all folder under its type's
     * folderName. A ConcurrentHashMap lets the executor and main threads read and write it without
     * a shared lock, but it rejects null keys and values.
     */
    val folderMap = ConcurrentHashMap<String, FolderData>()
    var folderListener: SecretFolderRepository? = null
    var mediaListener: MediaDataRepository? = null
    /**
     * With one worker thread, tasks queued by any method here run strictly one after another,
     * never overlapping.
     */
    val executor =  Executors.newSingleThreadExecutor()
    val persister = BindingIncludes(11)
    var dirty = false
    /** The trash folder, rebuilt by BackgroundTask (kind 8) from the trash database. */
    var trashFolder: FolderData? = null
    /** The folder that the Media tab's second shortcut opens: the trash (the name the shortcut's click reads it by). */
    val folder: FolderData? get() = trashFolder

    /**
     * Returns null until a folder has been registered under the SECRET_ALL name.
     */
    fun getSecretAllFolder(): FolderData? {
        return folderMap[FolderType.SECRET_ALL.folderName]
    }

    fun getFolder(folderId: String): FolderData? {
        return folderMap[folderId]
    }

    /**
     * Returns the parentName shared by every item, or null if the list is empty or the names
     * differ. For example, A, A gives A, while A, B gives null at the second item. A null first
     * parent counts as not yet set, so null, A gives A.
     */
    fun getCommonParentName(list: ArrayList<MediaData>): String? {
        var commonParent: String? = null
        for (tm in list) {
            if (commonParent == null) {
                commonParent = tm.parentName
            } else {
                if (tm.parentName != commonParent) {
                    commonParent = null
                    break
                }
            }
        }
        return commonParent
    }

    fun processMediaFiles(
        activity: BaseActivity,
        list: ArrayList<MediaData>,
        setProcessing: (boolean: Boolean) -> Unit,
        setProgress: (progress: Float) -> Unit,
        onComplete: (uri: Any?) -> Unit)
    {
        // The flag and zero progress are set on the caller's thread before queueing, so the UI
        // shows the wait even while earlier tasks are still running.
        setProcessing(true)
        setProgress.invoke(0f)

        val runnable =
            TaskRunnable(activity, list, setProgress, setProcessing, onComplete, 1)
        executor.execute(runnable)
    }

    fun addMediaToFolder(folder: FolderData?, list: ArrayList<MediaData>) {
        // update folder media list
        var folderMediaList = folder?.mediaList
        // A folder without a media list gets a new Vector attached before items are added.
        if (folderMediaList == null) {
            folderMediaList = Vector()
            folder?.mediaList = folderMediaList
        }
        // Inserting at index 0 puts the new items ahead of the existing ones and keeps their own
        // order.
        folderMediaList!!.addAll(0, list)
        B_2.K(folderMediaList)

        // update All Folder
        val allFolder = getSecretAllFolder()
        var allFolderMediaList = allFolder?.mediaList
        if (allFolderMediaList == null) {
            allFolderMediaList = Vector()
            allFolder?.mediaList = allFolderMediaList
        }

        allFolderMediaList!!.addAll(0, list)
        B_2.K(allFolderMediaList)

        // register the folder if it is not known yet
        val folderId = folder!!.folderId
        if (getFolder(folderId) == null) {
            folderMap[folderId] = folder
            folderListener?.insertFolder(folder)
        }
        // parentName is rewritten only after both lists are updated, and before saving, so the
        // stored records carry the new folder id.
        for (media in list) {
            media.parentName = folder.folderId
        }

        this.mediaListener?.saveMediaDataList(list)

        folder.mediaList?.let { B_2.K(it) }
        getSecretAllFolder()?.mediaList?.let { B_2.K(it) }
        // false posts the folder list on the calling thread instead of queueing it behind pending
        // work.
        this.saveFolders(false)
    }

    /**
     * true queues BackgroundTask(1) behind any pending operations. false builds the list, trash
     * included, and posts it to persister right away.
     */
    fun saveFolders(inBackground: Boolean) {
        if (inBackground) {
            executor.execute(BackgroundTask(1))
        }
        else {
            val tempList =  getFolders(true)
            persister.postValue(tempList)
        }
    }


    /**
     * Synchronized on the object so two callers cannot build lists at the same time. Iterating the
     * ConcurrentHashMap sees a weakly consistent view and never throws
     * ConcurrentModificationException.
     */
    @Synchronized
    fun getFolders(includeTrash: Boolean): ArrayList<FolderData> {
        val folderList = arrayListOf<FolderData>()
        for (fd in folderMap.values)
        try {
            // The trash folder is left out only when includeTrash is false.
            if (false == includeTrash && fd.isTrashFolder) {
                continue
            }
            folderList.add(fd)
        } catch (t: Throwable) {
            B_2.d(t)
        }
        return folderList
    }

    /**
     * Writes the folder back through the same insertFolder call used when a folder is first
     * registered.
     */
    fun notifyFolderChanged(folderData: FolderData) {
        folderListener?.insertFolder(folderData)
    }

    fun deleteMediaFiles(
        activity: BaseActivity,
        deleteList: ArrayList<MediaData>,
        callback: (result: Any?) -> Unit
    ) {
        // Each registered logger gets the same DEBUG message. It is built once, on the first pass.
        if (DelegateHolder.hasLoggers()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.hasLoggers()) {
                    message = "deleteMediaList: "
                }
                logger.log(Log.DEBUG, message, null)
            }
        }
        // Only the final argument, 0 here and 1 in deleteMediaFilesAlt, differs between the two
        // methods.
        val task = MediaOperationTask(deleteList, callback, activity, 0)
        executor.execute(task)
    }


    fun deleteMediaFilesAlt(
        activity: BaseActivity,
        deleteList: ArrayList<MediaData>,
        callback: (result: Any?) -> Unit
    ) {
        if (DelegateHolder.hasLoggers()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.hasLoggers()) {
                    message = "deleteMediaList: "
                }
                logger.log(Log.DEBUG, message, null)
            }
        }
        val task = MediaOperationTask(deleteList, callback, activity, 1)
        executor.execute(task)
    }

    fun deleteMediaItems(
        activity: BaseActivity,
        list: AbstractList<MediaData>,
        callback: (result: Any?) -> Unit
    ) {
        if (DelegateHolder.hasLoggers()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.hasLoggers()) {
                    message = "deleteMediaList: "
                }
                logger.log(Log.DEBUG, message, null)
            }
        }
        // Goes through MediaTask with kind 6 rather than MediaOperationTask, and accepts any
        // AbstractList.
        val task = MediaTask(list, callback, activity, 6)
        executor.execute(task)
    }

    // The trash store that BackgroundTask (kind 8) loads the trash folder from
    var trashLoader: app.trash.MediaListener? = null

    // The five-argument forms (loading flag, progress, completion), on the pattern of processMediaFiles
    /** Moves the items into the trash folder's directories and stores them in the trash database; the moved ones leave the scanned folders. */
    fun deleteMediaFiles(
        activity: BaseActivity,
        list: ArrayList<MediaData>,
        setProcessing: (Boolean) -> Any?,
        setProgress: (Float) -> Any?,
        onComplete: (Any?) -> Any?
    ) = runOperation(setProcessing, setProgress, onComplete) {
        // trashFolder is read once, so the null check and the paths use the same folder even if
        // the field changes.
        val trash = trashFolder
        // With no trash folder nothing is moved, and onComplete receives an empty list. Progress
        // is posted to the main thread because this block runs on the executor.
        val moved = if (trash == null) ArrayList() else MediaFileOps.deleteMedia(activity, list,
            trash.getAbsolutePath(false), trash.getAbsolutePath(true),
            app.ui.action.ActionDispatcher(7, ArrayList<MediaData>()),
            { progress -> MainThreadRunner.runOnMain { setProgress(progress) } }, app.media4.FolderManager::removeMedia)
        // Moved items go into the trash database first, then to the front of the trash folder's
        // list.
        trashLoader?.dao?.insertAll(moved)
        trash?.mediaList?.addAll(0, moved)
        // The block's last value is the result that runOperation hands to onComplete.
        moved
    }

    /** The viewer's restore from the trash: the same as [processMedia]. */
    fun deleteMediaItems(
        activity: BaseActivity,
        list: ArrayList<MediaData>,
        setProcessing: (Boolean) -> Any?,
        setProgress: (Float) -> Any?,
        onComplete: (Any?) -> Any?
    ) = processMedia(activity, list, setProcessing, setProgress, onComplete)

    /** Runs work on the executor between the loading flag's true and false, then hands its result on. */
    private fun runOperation(setProcessing: (Boolean) -> Any?, setProgress: (Float) -> Any?, onComplete: (Any?) -> Any?, work: () -> Any?) {
        // Both calls run on the caller's thread before the work is queued.
        setProcessing(true)
        setProgress(0f)
        executor.execute {
            val result = work()
            // The flag is cleared before onComplete runs, so completion handlers see the finished
            // state.
            MainThreadRunner.runOnMain {
                setProcessing(false)
                onComplete(result)
            }
        }
    }

    /** The preview screen's delete: the same move to the trash as [deleteMediaFiles]. */
    fun start(
        activity: BaseActivity,
        list: ArrayList<MediaData>,
        setProcessing: (Boolean) -> Any?,
        setProgress: (Float) -> Any?,
        onComplete: (Any?) -> Any?) = deleteMediaFiles(activity, list, setProcessing, setProgress, onComplete)

    // The folder page's (FolderMediaSource) and the home album's (ChatTaskAction, as MediaDeleter) names for the same move to the trash
    fun deleteMedia(activity: BaseActivity, list: ArrayList<MediaData>, setProcessing: (Boolean) -> Any?, setProgress: (Float) -> Any?, onComplete: (Any?) -> Any?) =
        deleteMediaFiles(activity, list, setProcessing, setProgress, onComplete)

    fun delete(activity: BaseActivity, list: ArrayList<MediaData>, setProcessing: (Boolean) -> Any?, setProgress: (Float) -> Any?, onComplete: (Any?) -> Any?) =
        deleteMediaFiles(activity, list, setProcessing, setProgress, onComplete)

    /**
     * The trash's restore: each item goes back where it was deleted from (MediaFileOps.restoreMedia),
     * leaves the trash's directory, database and folder, and the restored media join the scanned
     * folders; onComplete hears whether any came back.
     */
    fun processMedia(
        activity: BaseActivity,
        list: AbstractList<MediaData>,
        setProcessing: ((Boolean) -> Any?)?,
        setProgress: ((Float) -> Any?)?,
        onComplete: (Any?) -> Any?
    ) = runOperation(setProcessing ?: {}, setProgress ?: {}, { onComplete((it as List<*>).isNotEmpty()) }) {
        // restoreMedia reports each restored item through the last lambda. The returned value is
        // used as the operation's result, and the completion wrapper casts it to List, so an empty
        // list reports false.
        val restored = ArrayList<MediaData>()
        val result = MediaFileOps.restoreMedia(activity, list, { progress -> MainThreadRunner.runOnMain { setProgress?.invoke(progress) } }) { restored.add(it) }
        // Each restored item's path is passed to e_2.o.
        restored.forEach { e_2.o(it.path) }
        trashLoader?.dao?.removeAll(restored)
        // A set of the restored items gives quick membership checks while they are removed from
        // the trash list.
        trashFolder?.mediaList?.removeAll(restored.toSet())
        app.media4.FolderManager.saveFolders(result)
        // The trash folder itself is posted to persister, while saveFolders(false) posts a list of
        // folders.
        persister.postValue(trashFolder)
        result
    }
}
