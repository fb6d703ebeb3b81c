/*
 * Routes a result back into the preview screen, with the branch chosen by the request code this
 * callback was built with. Code 0 takes an ActivityResult and, by its result code, sends the
 * pager's current media either to a coroutine together with the first picked folder or to the
 * share helper. Code 1 shows the controls when playback stops and hides them while it plays. Codes
 * 2 and above post a follow-up task on the main thread, but only for a true result. The picked
 * folders in MediaHelper are shared state that both folder branches read and then clear.
 */
package app.media.actions

import ads.preview.MediaPreviewController
import androidx.activity.result.ActivityResult
import app.actions.ActionDispatcher2
import app.binding2.ActivityMainBinding
import app.executor.AppExecutors
import app.media.action.MediaUtils
import app.media.action.launchMediaCoroutine
import app.media.share.MediaShareHelper
import app.scope.MainThreadRunner
import app.task.MediaHelper
import com.brisafen.common.media.data.FolderData
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import kotlinx.coroutines.launch
import log.LoggerRegistry
import util.events.ItemList as PreviewDataSource
import recommend.RecommendItem

/**
 * 预览页面的回调
 */
class PreviewCallback(private val holder: MediaPreviewController, private val requestCode: Int) :
    Function1<Any, Unit> {

    override fun invoke(result: Any) {
        when (requestCode) {
            0 -> {
                // The runtime type of result depends on the request code, so a mismatched pairing
                // throws ClassCastException here.
                val activityResult = result as ActivityResult
                val galleryController = holder
                when (activityResult.resultCode) {
                    1101 -> {
                        val dataSource = galleryController.dataFactory as PreviewDataSource
                        val index = (galleryController.binding as ActivityMainBinding).pager.currentItem
                        val callback = PreviewCallback(galleryController, 3)
                        val activity = galleryController.activity as PreviewActivity
                        // getOrNull gives null for an index outside the list, such as index 5 in a
                        // three-item list, so the branch then returns without doing anything.
                        val target = (dataSource.items as ArrayList<*>).getOrNull(index) as RecommendItem?
                        val media = target?.media ?: return
                        val singleList = arrayListOf(media)
                        // the picked folder is consumed once
                        val picked = MediaHelper.selectedFolders
                        // The selection is cleared as soon as it is read, so a later result cannot
                        // reuse it, even when no folder was picked and nothing launches.
                        MediaHelper.selectedFolders = null
                        val folderData = picked?.getOrNull(0) as FolderData?
                        val onFinished = ActionDispatcher2(target, 4, callback)
                        LoggerRegistry.logger.debug { "list: $singleList, folderData: $folderData" }
                        // With no picked folder, the single-item list is only logged and no
                        // coroutine starts.
                        if (folderData != null) {
                            AppExecutors.executor.launch {
                                launchMediaCoroutine(activity, singleList, folderData, onFinished)
                            }
                        }
                    }

                    1102 -> {
                        val fileItemList = galleryController.dataFactory as PreviewDataSource
                        val position = (galleryController.binding as ActivityMainBinding).pager.currentItem
                        val activity = galleryController.activity as PreviewActivity
                        val file = fileItemList.getMedia(position) ?: return
                        arrayListOf(file).apply {
                            val picked = MediaHelper.selectedFolders
                            // This branch consumes the shared selection once, in the same way as
                            // branch 1101.
                            MediaHelper.selectedFolders = null
                            MediaShareHelper.sharePickedMedia(
                                activity,
                                this,
                                picked?.getOrNull(0) as FolderData?
                            )
                        }
                    }
                }
            }

            1 -> {
                val playing = result as Boolean
                // The message is built once, at the first loggable delegate, and is then reused
                // for every later delegate in the loop.
                if (LoggerRegistry.logger.isLoggable()) {
                    var message: String? = null
                    for (delegate in LoggerRegistry.loggers) {
                        if (message == null && delegate.isLoggable()) {
                            message = "initView: playListener: $playing"
                        }
                        delegate.log(3, message, null)
                    }
                }
                // A playing value of true hides the controls, and false shows them again.
                holder.showControls(!playing)
            }

            // A false result does nothing; for any request code other than 0, 1 or 2, a true
            // result runs DispatchTask(0, holder) on the activity's UI thread.
            2 -> if (result as Boolean)
                MainThreadRunner.runOnMain(PreviewTask(holder, 3))

            else -> if (result as Boolean)
                (holder.activity as PreviewActivity).runOnUiThread(DispatchTask(0, holder))
        }
    }
}
