/*
 * Handles every button on the preview screen through one listener, where the clickType given at
 * construction picks the action. Each branch first records the same event name to EventLogger and,
 * when it exists, to the analytics instance. Most branches then look up the pager's current item
 * in the controller's data source and return early if it is missing. These branches can rotate the
 * picture, start a download, hide the controls, show info or delete dialogs, toggle the collected
 * flag, share, open the editor or show a more-actions popup. The info dialog, delete dialog and
 * popup are kept on the controller so that a later click can dismiss the earlier one.
 */
package app.media.actions

import ads.preview.MediaPreviewController
import android.net.Uri
import android.view.View
import app.action2.PreviewPagerAdapter
import app.actionmenu.MediaInfoDialog
import app.actions.ActionDispatcher2
import app.binding2.ActivityMainBinding
import app.core.firebase.AndroidUtils
import app.dialogs.CountdownDialog
import app.gallery.GalleryNavigator
import app.media.action.MediaUtils
import app.media2.EmptyCallback
import app.recommend.RecommendDownloader
import com.bumptech.glide.CommonUtils
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import app.media4.RuleConfig
import log.LoggerRegistry
import ui.popup.FileActionPopup
import util.events.ItemList as PreviewDataSource
import recommend.RecommendItem
import rotation.RotationModel
import app.media.intent.ShareRequest
import tracking.EventLogger

/**
 * 预览页面的监听
 */
class PreviewClickListener(private val holder: MediaPreviewController, private val clickType: Int) :
    View.OnClickListener {
    /**
     * The view is only needed by the else branch, which uses it as the popup anchor.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {// 旋转90度
                EventLogger.logEvent("gallery_click_rotate", null, LoggerRegistry.logger)
                // The analytics instance is nullable, and when it is null only the EventLogger
                // records the event.
                AndroidUtils.analytics?.let { it.logEvent("gallery_click_rotate", null) }
                val controller = holder
                val adapter = controller.pagerAdapter as PreviewPagerAdapter?
                adapter?.currentPictureHolder?.let { pictureHolder ->
                    if (pictureHolder.zoomController == null) {
                        // The rotation model is created once per picture holder and then reused,
                        // so each later click carries on from the stored angle.
                        pictureHolder.zoomController = RotationModel(4)
                    }
                    val target = pictureHolder.zoomController?.let { model ->
                        val next = when (model.angle) {
                            0 -> 90
                            90 -> 180
                            180 -> 270
                            else -> 0
                        }
                        model.angle = next
                        next
                    }
                    if (target != null) {
                        // The same angle goes to both the image orientation and the touch
                        // container rotation, so the two always agree.
                        pictureHolder.scaleImage.setOrientation(target)
                        pictureHolder.touchContainer.rotation = target.toFloat()
                    }
                }
            }

            1 -> {// 下载功能 preview_download_click
                EventLogger.logEvent("preview_download_click", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("preview_download_click", null) }
                val controller = holder
                val position = (controller.binding as ActivityMainBinding).pager.currentItem
                // getOrNull returns null for a position past the end of the list, and the click is
                // then ignored.
                val item = ((controller.dataFactory as PreviewDataSource).items as ArrayList<*>)
                    .getOrNull(position) as RecommendItem? ?: return
                RecommendDownloader.startDownload(controller.activity as PreviewActivity, item)
            }

            2 -> {// preview_click_screen_full
                EventLogger.logEvent("preview_click_screen_full", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("preview_click_screen_full", null) }
                val controller = holder
                // Only hides the controls; PreviewCallback with request code 1 shows them again
                // when its result is false.
                controller.showControls(false)
            }

            3 -> {
                EventLogger.logEvent("gallery_click_info", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("gallery_click_info", null) }
                val controller = holder
                val position = (controller.binding as ActivityMainBinding).pager.currentItem
                val currentItem = ((controller.dataFactory as PreviewDataSource).items as ArrayList<*>)
                    .getOrNull(position) as RecommendItem?
                (controller.infoDialog as MediaInfoDialog?)?.dismiss()
                val mediaData = currentItem?.media ?: return
                val activity = controller.activity as PreviewActivity
                // The new dialog is stored on the controller so that the next info click can
                // dismiss it.
                val currentDialog = MediaInfoDialog(activity, true).also {
                    controller.infoDialog = it
                    it.setMediaData(mediaData)
                }
                C1_2.q(currentDialog)
            }

            4 -> {
                EventLogger.logEvent("gallery_click_collect", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("gallery_click_collect", null) }
                val controller = holder
                val record = (controller.binding as ActivityMainBinding).checkIcon
                // The new state comes from the check icon and not from the item; for example, an
                // unchecked icon gives true, which is then written both to the icon and to
                // isCollect.
                val newCollect = !record.checked
                record.setCheck(newCollect)
                val index = (controller.binding as ActivityMainBinding).pager.currentItem
                val currentItem = (controller.dataFactory as PreviewDataSource).getMedia(index) ?: return
                currentItem.isCollect = newCollect
                // The changed item is published on GalleryNavigator.liveState so that its
                // observers receive the new collect flag.
                GalleryNavigator.liveState.setValue(currentItem)
            }

            5 -> {
                EventLogger.logEvent("gallery_click_delete", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("gallery_click_delete", null) }
                val controller = holder
                val position = (controller.binding as ActivityMainBinding).pager.currentItem
                val item = ((controller.dataFactory as PreviewDataSource).items as ArrayList<*>)
                    .getOrNull(position) as RecommendItem? ?: return
                val mediaData = item.media ?: return
                (controller.deleteDialog as CountdownDialog?)?.takeIf { it.isShowing }?.dismiss()

                val activity = controller.activity as PreviewActivity
                val title = activity.resources.getString(2131951823)
                val content = activity.resources.getString(2131951830)
                val dialog = CountdownDialog(activity)
                dialog.title = title
                dialog.message = content
                // The countdown runs for 200 ms once RuleConfig is loaded, and for 0 ms otherwise.
                dialog.durationMillis = if (RuleConfig.loaded) 200L else 0L
                controller.deleteDialog = dialog
                // The callback holds the item and media captured at this click, not the pager
                // position at the time the dialog is confirmed.
                dialog.callback = MediaActionLambda(controller, item, mediaData, 0)
                C1_2.q(dialog)
            }

            6 -> {// 分享 "gallery_click_share"
                EventLogger.logEvent("gallery_click_share", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("gallery_click_share", null) }
                val controller = holder
                val position = (controller.binding as ActivityMainBinding).pager.currentItem
                val item = ((controller.dataFactory as PreviewDataSource).items as ArrayList<*>)
                    .getOrNull(position) as RecommendItem?
                item?.media?.let { mediaData ->
                    val uri = Uri.parse(mediaData.path)
                    val context = controller.activity as PreviewActivity
                    w1_2.B(context, uri)
                    if (LoggerRegistry.logger.isLoggable()) {
                        var message: String? = null
                        for (delegate in LoggerRegistry.loggers) {
                            if (message == null && delegate.isLoggable()) {
                                message = "shareMedia: mediaData: $mediaData"
                            }
                            delegate.log(3, message, null)
                        }
                    }
                    // If getFileUri returns null, the request still goes to shareFiles, but
                    // without the URI list or mime type that are set below.
                    val media2 = ShareRequest(0)
                    val mediaUri = MediaUtils.getFileUri(
                        context,
                        context.packageName + ".fileProvider",
                        mediaData.path
                    )
                    mediaUri?.let { fileUri ->
                        if (LoggerRegistry.logger.isLoggable()) {
                            var message: String? = null
                            for (delegate in LoggerRegistry.loggers) {
                                if (message == null && delegate.isLoggable()) {
                                    message = "shareMedia: uri: $fileUri"
                                }
                                delegate.log(3, message, null)
                            }
                        }
                        media2.context = arrayListOf(fileUri)
                        media2.pendingMap = mediaData.mimeType
                    }
                    // The chooser is always shown, and the share is launched without the new-task
                    // flag.
                    media2.showChooser = true
                    media2.newTask = false
                    MediaUtils.shareFiles(context, media2, EmptyCallback(4))
                }
            }

            7 -> {
                EventLogger.logEvent("gallery_click_edit", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("gallery_click_edit", null) }
                val controller = holder
                val position = (controller.binding as ActivityMainBinding).pager.currentItem
                val item = ((controller.dataFactory as PreviewDataSource).items as ArrayList<*>)
                    .getOrNull(position) as RecommendItem? ?: return
                val media = item.media ?: return
                CommonUtils.openMediaEditor(controller.activity as PreviewActivity, media)
            }

            else -> {
                EventLogger.logEvent("gallery_click_more", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("gallery_click_more", null) }
                val controller = holder
                val position = (controller.binding as ActivityMainBinding).pager.currentItem
                val item = ((controller.dataFactory as PreviewDataSource).items as ArrayList<*>)
                    .getOrNull(position) as RecommendItem? ?: return
                // The clicked view is force-unwrapped here, so a null view throws a
                // NullPointerException.
                val anchor = v!!
                (controller.morePopup as FileActionPopup?)?.dismiss()
                val dispatched = ActionDispatcher2(controller, 2, item)
                val context = controller.activity as PreviewActivity
                val popup = FileActionPopup(context, dispatched)
                // The popup is stored on the controller so that the next click on this button can
                // dismiss it.
                controller.morePopup = popup
                popup.showAsDropDown(anchor)
            }
        }
    }
}
