/*
 * Turns activity results and boolean completion values into gallery updates, with kind deciding
 * how the untyped result is read. Kind 0 takes an ActivityResult. Code 1101 moves the current
 * pager item and code 1102 copies it, into the folder picked earlier; MediaHelper holds that pick,
 * and it is cleared here once it is read. Folder type 0 runs the work on FolderManager.executor,
 * while other folder types launch a coroutine for a move and call MediaShareHelper for a copy.
 * Every other kind casts the result to Boolean and either updates the controller or posts a
 * WallpaperRunnable to the UI thread.
 */
package app.gallery2

import androidx.activity.result.ActivityResult
import app.coroutine.CoroutineLauncher
import app.core.logging.LoggerRegistry
import app.scope.MainThreadRunner
import app.media.actions.MediaActionLambda
import app.media.share.MediaShareHelper
import app.task.MediaHelper
import app.task2.TaskRunnable
import app.media.folder.FolderManager
import app.media.share.MediaLogMessage
import app.media.action.FolderMediaCoroutine
import kotlinx.coroutines.launch

/**
 * Kind 0 casts its argument to ActivityResult and every other kind casts it to Boolean, so a
 * callback must only be invoked with the type its kind expects, or the cast throws.
 */
class GalleryResultHandler(
    val gallery: GalleryController,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val res = result as ActivityResult
                // Any result code other than 1101 or 1102 is ignored.
                if (res.resultCode == 1101) {
                    val dataFactory = gallery.dataFactory
                    val pos = gallery.binding.pager.currentItem
                    // Kind 1 handles the move result. When it reports true, it posts
                    // WallpaperRunnable kind 0 to the UI thread.
                    val callback = GalleryResultHandler(gallery, 1)
                    val activity = gallery.activity
                    when (dataFactory.folderType) {
                        0 -> {
                            val logger = LoggerRegistry.logger
                            if (logger.isLoggable()) {
                                var message: String? = null
                                for (tree in LoggerRegistry.loggers) {
                                    if (message == null && tree.isLoggable()) {
                                        message = "dealMove: curPosition: $pos"
                                    }
                                    tree.log(3, message, null)
                                }
                            }
                            val mediaData = dataFactory.getItem(pos)
                            // Both the item and dataFactory.target must be present. Otherwise the
                            // move is skipped and MediaHelper.selectedFolder is left as it was.
                            if (mediaData != null && dataFactory.target != null) {
                                val mediaDataList = arrayListOf(mediaData)
                                val folder = MediaHelper.selectedFolder
                                // The pick is cleared right after it is read, so a later move or
                                // copy cannot reuse it.
                                MediaHelper.selectedFolder = null
                                // MediaActionLambda kind 4 ties the follow-up to the kind 1
                                // callback. TaskRunnable kind 2 then runs the move on
                                // FolderManager.executor.
                                val action = MediaActionLambda(
                                    dataFactory,
                                    mediaData,
                                    callback,
                                    4
                                )
                                logger.logDebug(MediaLogMessage(mediaDataList, folder, 4))
                                FolderManager.executor.execute(
                                    TaskRunnable(folder, activity, mediaDataList, null, action, 2)
                                )
                            }
                        }

                        else -> {
                            val mediaData = dataFactory.getItem(pos)
                            if (mediaData != null) {
                                val mediaDataList = arrayListOf(mediaData)
                                val folderList = MediaHelper.selectedFolders
                                MediaHelper.selectedFolders = null
                                // Only the first picked folder is used. With no pick, the move is
                                // still logged, but no coroutine starts and nothing is moved.
                                val folderData1 = folderList?.getOrNull(0)
                                val action = MediaActionLambda(
                                    dataFactory,
                                    mediaData,
                                    callback,
                                    10
                                )
                                LoggerRegistry.logger.logDebug(MediaLogMessage(mediaDataList, folderData1, 1))
                                if (folderData1 != null) {
                                    // The move runs in CoroutineLauncher.scope, with the kind 10
                                    // action as its follow-up.
                                    CoroutineLauncher.scope.launch(
                                        block = FolderMediaCoroutine(activity, mediaDataList, folderData1, action, null)
                                    )
                                }
                            }
                        }
                    }
                } else if (res.resultCode == 1102) {
                    val dataFactory = gallery.dataFactory
                    val pos = gallery.binding.pager.currentItem
                    val activity = gallery.activity
                    when (dataFactory.folderType) {
                        0 -> {
                            val logger = LoggerRegistry.logger
                            if (logger.isLoggable()) {
                                var message: String? = null
                                for (tree in LoggerRegistry.loggers) {
                                    if (message == null && tree.isLoggable()) {
                                        message = "dealCopy: curPosition: $pos"
                                    }
                                    tree.log(3, message, null)
                                }
                            }
                            val mediaData = dataFactory.getItem(pos)
                            // Unlike a move, the copy passes no action or callback to
                            // TaskRunnable, so this handler starts no UI refresh after a copy.
                            if (mediaData != null && dataFactory.target != null) {
                                val mediaDataList = arrayListOf(mediaData)
                                val folder = MediaHelper.selectedFolder
                                MediaHelper.selectedFolder = null
                                logger.logDebug(MediaLogMessage(mediaDataList, folder, 2))
                                FolderManager.executor.execute(
                                    TaskRunnable(folder, activity, mediaDataList, null, null, 5)
                                )
                            }
                        }

                        else -> {
                            val mediaData = dataFactory.getItem(pos)
                            if (mediaData != null) {
                                val mediaDataList = arrayListOf(mediaData)
                                val folderList = MediaHelper.selectedFolders
                                MediaHelper.selectedFolders = null
                                // Called even when no folder was picked, so sharePickedMedia receives
                                // null in that case.
                                MediaShareHelper.sharePickedMedia(
                                    activity,
                                    mediaDataList,
                                    folderList?.getOrNull(0)
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                val flag = result as Boolean
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it otherwise. This callback can therefore safely finish on the executor or in a
                // coroutine.
                if (flag) {
                    gallery.activity
                        .runOnUiThread(
                            WallpaperRunnable(
                                gallery,
                                0
                            )
                        )
                }
            }

            2 -> {
                val hide = result as Boolean
                // The value is inverted, so true hides the bars and false shows them.
                gallery.setTopBottomVisibility(!hide)
            }

            3 -> {
                val toBack = result as Boolean
                if (toBack) {
                    gallery.activity
                        .runOnUiThread(
                            WallpaperRunnable(
                                gallery,
                                1
                            )
                        )
                }
            }

            4 -> {
                result as Boolean
                // The adapter is refreshed whether the value is true or false.
                gallery.refreshAdapter()
            }

            5 -> {
                val b = result as Boolean
                // Only true posts WallpaperRunnable kind 2; kind 3 above does the same with kind
                // 1.
                if (b) gallery.activity.runOnUiThread(WallpaperRunnable(gallery, 2))
            }

            else -> {
                result as Boolean
                // Any kind above 5 refreshes the wallpaper action, whichever boolean arrives.
                gallery.showWallpaperAction(true)
            }
        }
    }
}

/** The names the controller and the action handler create these callbacks under. */
typealias GalleryCallback = GalleryResultHandler
typealias GalleryActionCallback = GalleryResultHandler
