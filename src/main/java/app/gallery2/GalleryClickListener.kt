/*
 * Handles the gallery viewer's button clicks, with one listener instance per button and kind
 * choosing the action. Each branch first logs a "gallery_click_*" event to the app logger and the
 * analytics client, then acts on the item at the pager's current position in
 * gallery.dataFactory.list. The actions are rotating the shown picture, hiding the bars, opening
 * the info sheet, toggling the collect mark, confirming unlock, delete or restore through a
 * CountdownDialog, sharing, editing and opening the more menu. The confirm and menu paths hand the
 * current item to a GalleryActionHandler, with kind 0 for unlock, 3 for delete, 2 for restore and
 * 1 for the more menu.
 */
package app.gallery2

import android.net.Uri
import android.view.View
import ads.InterstitialManager
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.dialogs.CountdownDialog
import app.media.FolderType
import app.gallery.GalleryNavigator
import app.media2.EmptyCallback as ShareHelper
import app.actionmenu.MediaInfoDialog
import app.media.action.MediaUtils as MediaPermissionHelper
import ui.popup.FileActionPopup
import app.rotation.RotationModel
import app.media.intent.ShareRequest
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.gallery.GalleryActivity
import app.media.EventLogger

/**
 * kind selects the button: 0 rotate, 1 full screen, 2 info, 3 collect, 4 unlock, 5 delete, 6
 * restore, 7 share, 8 edit, and any other value the more menu.
 */
class GalleryClickListener(val gallery: GalleryController, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                EventLogger.logEvent("gallery_click_rotate", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_rotate", null)
                // When the adapter or its current picture holder is null, nothing rotates, but the
                // click event has already been logged.
                val pagerView = gallery.adapter
                if (pagerView != null) {
                    val views = pagerView.currentPictureHolder
                    if (views != null) {
                        // A holder gets its RotationModel the first time rotate is clicked on it,
                        // so the first click starts from that new model's angle.
                        if (views.controller == null) {
                            views.controller = RotationModel(4)
                        }
                        var newRotation: Int? = null
                        val rotation = views.controller
                        if (rotation != null) {
                            val current = rotation.angle
                            // Cycles 0 -> 90 -> 180 -> 270 -> 0
                            var degrees = 0
                            // Any angle that is not 0, 90 or 180 keeps degrees at 0. So 270 wraps
                            // to 0, and an unexpected value such as 45 also resets to 0 rather
                            // than moving to the next step.
                            if (current != 0) {
                                if (current != 90) {
                                    if (current == 180) {
                                        degrees = 270
                                    }
                                } else {
                                    degrees = 180
                                }
                            } else {
                                degrees = 90
                            }
                            rotation.angle = degrees
                            newRotation = degrees
                        }
                        if (newRotation != null) {
                            // Both views get the same angle: the image through setOrientation and
                            // the touch container through its view rotation in degrees.
                            views.regionImage.setOrientation(newRotation)
                            views.touchContainer.rotation = newRotation.toFloat()
                        }
                    }
                }
            }

            1 -> {
                EventLogger.logEvent("gallery_click_screen_full", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_screen_full", null)
                // Passing false hides the top and bottom bars; GalleryResultHandler kind 2 calls
                // the same method with the inverted flag.
                gallery.setTopBottomVisibility(false)
            }

            2 -> {
                EventLogger.logEvent("gallery_click_info", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_info", null)
                // getOrNull stops an out-of-range position from throwing. A missing item still
                // opens the sheet, only without media data.
                val pos = gallery.binding.pager.currentItem
                val mediaData = gallery.dataFactory.list.getOrNull(pos) as MediaData?
                val dialog = gallery.infoSheet
                // A sheet already held by the controller is closed before the new one replaces it
                // in gallery.infoSheet.
                if (dialog != null) dialog.dismiss()
                val infoDialog = MediaInfoDialog(
                    gallery.activity, when (gallery.dataFactory.folderType) {
                        // For folderType 0 the flag is true unless the data factory reports secret
                        // mode. For any other folder type it is true only when pageType is 2, 3 or
                        // 4; for example, pageType 5 gives false.
                        0 -> {
                            !gallery.dataFactory.isSecret()
                        }
                        else -> {
                            ((gallery.dataFactory.pageType == 2)
                                    || (gallery.dataFactory.pageType == 4)
                                    || (gallery.dataFactory.pageType == 3))
                        }
                    }
                )
                gallery.infoSheet = infoDialog
                mediaData?.let { infoDialog.setMediaData(it) }
                C1_2.q(infoDialog)
            }

            3 -> {
                EventLogger.logEvent("gallery_click_collect", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_collect", null)
                val checkView = gallery.binding.checkImage
                // The new state is the inverse of what the check view shows, and it is applied to
                // the view first. The mark therefore flips even for folderType 0, where the item
                // itself is not updated.
                val newCheck = !checkView.checked
                checkView.setCheck(newCheck)
                val pos = gallery.binding.pager.currentItem
                when (gallery.dataFactory.folderType) {
                    0 -> {

                    }
                    else -> {
                        val mediaData = gallery.dataFactory.list.getOrNull(pos) as MediaData?
                        if (mediaData != null) {
                            // The item is changed in place and then set on
                            // GalleryNavigator.liveState, so observers of that value receive the
                            // updated item.
                            mediaData.isCollect = newCheck
                            GalleryNavigator.liveState.setValue(mediaData)
                        }
                    }
                }
            }

            4 -> {
                EventLogger.logEvent("gallery_click_unlock", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_unlock", null)
                val pos = gallery.binding.pager.currentItem
                val mediaData = gallery.dataFactory.list.getOrNull(pos) as MediaData?
                if (mediaData != null) {
                    // Any open dialog is closed through the controller before the countdown dialog
                    // is built. A missing item skips the whole step, including this dismissal.
                    gallery.dismissInfoDialog()
                    val activity = gallery.activity
                    val dismissDialog = CountdownDialog(activity)
                    dismissDialog.title = activity.resources.getString(2131952397)
                    dismissDialog.message = activity.resources.getString(
                        2131952405,
                        mediaData.restoreDirname ?: ""
                    )
                    // The countdown lasts 200 ms while InterstitialManager.enabled is true and 0
                    // ms otherwise; restore uses the same rule.
                    dismissDialog.durationMillis = if (InterstitialManager.enabled) 200L else 0L
                    // The dialog's callback is GalleryActionHandler kind 0 for this item, and the
                    // dialog is kept in gallery.infoDialog.
                    dismissDialog.callback = GalleryActionHandler(gallery, mediaData, 0)
                    gallery.infoDialog = dismissDialog
                    C1_2.q(dismissDialog)
                }
            }

            5 -> {
                EventLogger.logEvent("gallery_click_delete", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_delete", null)
                val pos = gallery.binding.pager.currentItem
                val mediaData = gallery.dataFactory.list.getOrNull(pos) as MediaData?
                if (mediaData != null) {
                    // Trash mode selects both the other title and message strings and the longer
                    // countdown below.
                    val isTrash = gallery.dataFactory.isTrashMode()
                    gallery.dismissInfoDialog()
                    val activity = gallery.activity
                    val shortToast =
                        activity.resources.getString(if (isTrash) 2131951828 else 2131951831)
                    val longToast = activity.resources.getString(
                        if (isTrash) 2131951827 else 2131951830
                    )
                    val d = CountdownDialog(activity)
                    d.title = shortToast
                    d.message = longToast
                    // Trash mode always waits 3000 ms. Outside trash the 200-or-0 ms rule applies,
                    // so a delete with interstitials disabled has no delay at all.
                    d.durationMillis = if (isTrash) 3000L else (if (InterstitialManager.enabled) 200L else 0L)
                    gallery.infoDialog = d
                    // GalleryActionHandler kind 3 carries the delete for this item.
                    d.callback = GalleryActionHandler(gallery, mediaData, 3)
                    C1_2.q(d)
                }
            }

            6 -> {
                EventLogger.logEvent("gallery_click_restore", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_restore", null)
                val pos = gallery.binding.pager.currentItem
                val mediaData = gallery.dataFactory.list.getOrNull(pos) as MediaData?
                if (mediaData != null) {
                    gallery.dismissInfoDialog()
                    val activity = gallery.activity
                    val shortToast = activity.resources.getString(2131952407)
                    val longToast = activity.resources.getString(
                        2131952405,
                        when (gallery.dataFactory.folderType) {
                            0 -> {
                                // For folderType 0, an item in the default secret folder shows a
                                // fixed string from the holder activity instead of its folder
                                // name, and other items show parentName. Other folder types show
                                // restoreDirname. A null from any of these, including a holder
                                // that is not set, becomes an empty string.
                                if (mediaData.parentName == FolderType.SECRET_DEFAULT.folderName) {
                                    (gallery.dataFactory.holder as GalleryActivity?)?.getString(2131951815)
                                } else {
                                    mediaData.parentName
                                }
                            }
                            else -> {
                                mediaData.restoreDirname
                            }
                        } ?: ""
                    )
                    val d = CountdownDialog(activity)
                    d.title = shortToast
                    d.message = longToast
                    d.durationMillis = if (InterstitialManager.enabled) 200L else 0L
                    gallery.infoDialog = d
                    // GalleryActionHandler kind 2 carries the restore for this item.
                    d.callback = GalleryActionHandler(gallery, mediaData, 2)
                    C1_2.q(d)
                }
            }

            7 -> {
                EventLogger.logEvent("gallery_click_share", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_share", null)
                val pos = gallery.binding.pager.currentItem
                val mediaData = gallery.dataFactory.list.getOrNull(pos) as MediaData?
                if (mediaData != null) {
                    val parse = Uri.parse(mediaData.path)
                    val context = gallery.activity
                    w1_2.B(context, parse)
                    if (LoggerRegistry.logger.isLoggable()) {
                        var message: String? = null
                        // As in the other log loops, only the first loggable tree builds the
                        // message, and trees before it are called with null.
                        for (tree in LoggerRegistry.loggers) {
                            if (message == null && tree.isLoggable()) {
                                message = "shareMedia: mediaData: $mediaData"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    // The request is filled in step by step. When getFileUri returns null it is
                    // still shared with enabled set, but with no uris or mime type.
                    val shareRequest = ShareRequest(0)
                    val uri: Uri? = MediaPermissionHelper.getFileUri(
                        context,
                        context.packageName + ".fileProvider",
                        mediaData.path
                    )
                    if (uri != null) {
                        if (LoggerRegistry.logger.isLoggable()) {
                            var message: String? = null
                            for (tree in LoggerRegistry.loggers) {
                                if (message == null && tree.isLoggable()) {
                                    message = "shareMedia: uri: $uri"
                                }
                                tree.log(3, message, null)
                            }
                        }
                        shareRequest.uris = arrayListOf(uri)
                        shareRequest.mimeType = mediaData.mimeType
                    }
                    shareRequest.enabled = true
                    shareRequest.flag = false
                    MediaPermissionHelper.shareFiles(context, shareRequest, ShareHelper(16))
                }
            }

            8 -> {
                EventLogger.logEvent("gallery_click_edit", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_edit", null)
                val pos = gallery.binding.pager.currentItem
                val mediaData = gallery.dataFactory.list.getOrNull(pos) as MediaData?
                if (mediaData != null) {
                    // Editing is handed off with the current item; a missing item does nothing
                    // beyond the logged event.
                    com.bumptech.glide.CommonUtils.openMediaEditor(gallery.activity, mediaData)
                }
            }

            else -> {
                EventLogger.logEvent("gallery_click_more", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.logEvent("gallery_click_more", null)
                val pos = gallery.binding.pager.currentItem
                val mediaData = gallery.dataFactory.list.getOrNull(pos) as MediaData?
                if (mediaData != null) {
                    val pop = gallery.menuHelper
                    // A popup that is still showing is dismissed before gallery.menuHelper is
                    // replaced.
                    if (pop != null) pop.dismiss()
                    // The hide entry is never offered for folderType 0. Elsewhere it is offered
                    // unless pageType is 5 or the "is_hide_normal_enter" preference is true.
                    val showHidden = if (gallery.dataFactory.folderType == 0) {
                        false
                    } else {
                        gallery.dataFactory.pageType != 5
                                && !(StorageUtil.getPref(false, "is_hide_normal_enter") as Boolean)
                    }
                    val mediaResultPath = mediaData.resultAbsolutePath
                    val context = gallery.activity
                    // True when the file lies outside the trash, secret and app-private folders
                    val notPrivate = ((mediaResultPath == null
                            || !mediaResultPath.contains(FolderType.TRASH.folderName))
                            && (mediaResultPath == null
                            || !mediaResultPath.contains(FolderType.SECRET.folderName))
                            && (mediaResultPath == null
                            || !mediaResultPath.contains(context.packageName)))
                    // A null resultAbsolutePath passes all three checks, so such an item still
                    // gets the wallpaper option.
                    val showWallpaper = notPrivate
                    // This flag depends only on pageType, either 3 or 7, and not on the file's
                    // path.
                    val showWallpaperAction = gallery.dataFactory.pageType == 3 || gallery.dataFactory.pageType == 7
                    val isImage = mediaData.isImage
                    // Entries chosen from the popup go to GalleryActionHandler kind 1 with this
                    // item.
                    gallery.menuHelper = FileActionPopup(
                        gallery.activity,
                        showHidden,
                        showWallpaper,
                        showWallpaperAction,
                        isImage,
                        GalleryActionHandler(gallery, mediaData, 1)
                    )
                    // The popup is anchored below the clicked button.
                    gallery.menuHelper?.showAsDropDown(view)
                }
            }
        }
    }
}

/** The name the controller sets the gallery buttons' listener under. */
typealias GalleryClickAction = GalleryClickListener
