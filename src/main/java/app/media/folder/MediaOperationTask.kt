/*
 * Applies one operation, picked by mode, to a list of secret-folder media and updates the shared
 * FolderManager state: folderMap, mediaListener, the trash loader and the trash folder. Mode 0
 * keeps only the items whose path passed e_2.o and removes them from their parent, trash and
 * all-folder lists and from the repository. It then saves the folders and reports through callback
 * whether any item passed. Mode 1 hands the whole list to MediaHelper.restoreMediaList. Every
 * other mode clears collected entries, the repository and the trash, then posts a DeferredAction
 * with code 11 to the main thread and passes it the callback.
 */
package app.media.folder

import app.core.base.BaseActivity
import app.core.logger.LoggerRegistry
import app.core.logging.DelegateHolder
import app.core.toast.ToastUtils
import app.media.FolderType
import app.media.actions.DeferredAction
import app.media.bridge.CollectManager
import app.scope.MainThreadRunner
import app.secret.RefreshNotifier
import app.task.MediaHelper
import com.bumptech.glide.e_2
import com.brisafen.albumhelper.R
import com.brisafen.common.media.data.MediaData
import java.util.ArrayList
import java.util.Vector
import app.core.logging.LogTree

/**
 * Runs one media operation on the secret folders, chosen by [mode]:
 * 0 deletes the files, 1 restores them, any other value deletes them and hands the rest to [DeferredAction].
 */
class MediaOperationTask(
    val mediaList: ArrayList<MediaData>,
    val callback: (Boolean) -> Unit,
    val context: BaseActivity,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val mediaRepository = FolderManager.mediaListener
                val folderMap = FolderManager.folderMap
                // Works on a copy, so the removals below only ever change folder lists and the
                // repository, never mediaList itself.
                val removeList = ArrayList(mediaList)
                // The message is built at most once, on the first tree, and then logged at
                // priority 3 to every registered tree; the same pattern recurs for each log below.
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "deleteMediaList: removeList.size: " + removeList.size
                        }
                        tree.log(3, message, null)
                    }
                }
                val successList = ArrayList<MediaData>()
                // Walks from the last index down, so successList holds passing items in reverse
                // order: input [a, b, c] with all passing gives [c, b, a].
                for (i in removeList.indices.reversed()) {
                    val mediaData = removeList[i]
                    // An item whose e_2.o call returns false stays in every folder list and in the
                    // repository.
                    if (e_2.o(mediaData.path)) {
                        successList.add(mediaData)
                        // A null parentName, or a name with no entry in folderMap, skips the
                        // parent-folder step.
                        val folderData = mediaData.parentName?.let { folderMap[it] }
                        if (folderData != null) {
                            (folderData.mediaList ?: Vector<MediaData>().also {
                                folderData.mediaList = it
                            }).remove(mediaData)
                        }

                        // Passing items are also taken out of the trash list, whatever their
                        // parent folder is.
                        val folderData1 = folderMap[FolderType.SECRET_TRASH.folderName]
                        if (folderData1 != null) {
                            (folderData1.mediaList ?: Vector<MediaData>().also {
                                folderData1.mediaList = it
                            }).remove(mediaData)
                        }
                    }
                }

                // The all folder is cleaned once after the loop, in a single batch over every
                // passing item.
                val folderDataAll = folderMap[FolderType.SECRET_ALL.folderName]
                if (folderDataAll != null) {
                    (folderDataAll.mediaList ?: Vector<MediaData>().also {
                        folderDataAll.mediaList = it
                    }).removeAll(successList.toList())
                }

                // With no mediaListener the repository is left untouched, yet isSuccess still
                // follows successList.
                mediaRepository?.delete(successList)

                // For example, if 1 of 3 items passes the result is true, and if none pass it is
                // false and no toast is shown.
                val isSuccess = successList.isNotEmpty()
                FolderManager.saveFolders(false)
                callback(isSuccess)

                if (isSuccess) {
                    ToastUtils.show(context.getString(R.string.private_folder_delete_msg))
                }
            }

            1 -> {
                val mediaRepository = FolderManager.mediaListener
                val folderMap = FolderManager.folderMap
                // Restoration works straight on mediaList with the shared repository and folder
                // map.
                MediaHelper.restoreMediaList(mediaList, mediaRepository, folderMap)
                // The callback reports true whatever the restore did.
                callback(true)
                FolderManager.saveFolders(false)
                RefreshNotifier.notifyRefresh(true)
                ToastUtils.show(context.getString(R.string.private_folder_restore_msg))
            }

            else -> {
                // Only collected items are passed to CollectManager, as a fresh list.
                val collectList = mediaList.filter {
                    it.isCollect
                }
                CollectManager.deleteCollects(ArrayList(collectList))
                // The result of e_2.o is ignored here: every item still goes to the repository
                // delete below.
                mediaList.forEach {
                    e_2.o(it.path)
                }
                FolderManager.mediaListener?.delete(mediaList)
                // Items of the trash also leave its database and folder
                FolderManager.trashLoader?.dao?.removeAll(mediaList)
                FolderManager.trashFolder?.mediaList?.removeAll(mediaList.toSet())
                // Posts the trash folder to the persister even when it is null.
                FolderManager.persister.postValue(FolderManager.trashFolder)
                // In this branch callback is not invoked directly; it is handed to the
                // DeferredAction that runs on the main thread.
                MainThreadRunner.runOnMain(DeferredAction(mediaList, callback, context, 11))
            }
        }
    }
}

/** The name the gallery's delete-for-good queues this task under. */
typealias MediaOperationCallback = MediaOperationTask
