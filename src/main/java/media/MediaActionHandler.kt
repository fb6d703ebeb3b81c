/*
 * Runs per-item actions on a media entry for one BaseActivity: printing, sharing, renaming,
 * hiding, opening and showing details. The rename ConfirmDialog is kept in a field, so a new
 * dialog replaces the old one. Hiding goes through a premium check and a confirmation step before
 * it hands off to MediaActionLambda or DeferredAction. Dialog and toast texts are read from the
 * activity's resources.
 */
package media

import android.webkit.MimeTypeMap
import app.core.base.BaseActivity
import app.dialogs.ConfirmDialog
import app.dialogs.CountdownDialog
import app.logging.LoggerRegistry
import app.media.action.MediaActionFunction
import app.media.action.MediaActionHelper
import app.media.action.MediaActions
import app.actionmenu.MediaInfoDialog
import app.media.action.MediaUtils
import billing.SubscriptionManager
import app.media.actions.DeferredAction
import app.media.actions.MediaActionLambda
import androidx.print.PrintHelper as NotificationBuilder
import app.core.toast.ToastUtils
import app.share.Escaper
import app.text.StringFormatter
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import app.core.events.EventLogger

class MediaActionHandler(override val activity: BaseActivity) : MediaActionHelper {
    var dialog: ConfirmDialog? = null

    fun saveToGallery(selected: MediaData?) {
        val data = selected ?: return

        // Nothing happens without a selected item or an attached context.
        val context = activity.attachedContext ?: return

        NotificationBuilder(context).run {
            scaleMode = 1

            val resultAbsolutePath = data.resultAbsolutePath
            // The return inside run exits saveToGallery itself, so a null here ends the whole call
            // without printing.
            var scaledBitmap = d_2.w(resultAbsolutePath)

            if (scaledBitmap == null) {
                // Do nothing if bitmap is null
                return
            }

            scaledBitmap = d_2.h(resultAbsolutePath, scaledBitmap)

            // The bitmap is passed to PrintHelper.printBitmap, with the file name as the job name.
            printBitmap(data.fileName, scaledBitmap)
        }
    }

    fun shareMedia(mediaData: MediaData) {
        // The MIME type is taken from the stored value, then guessed from the path's extension,
        // then set to image/jpeg. Any exception along the way also ends in image/jpeg.
        val 유형 = try {
            mediaData.mimeType
                ?: MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(mediaData.path))
                ?: "image/jpeg"
        } catch (e: Exception) {
            e.printStackTrace()
            "image/jpeg"
        }
        val 링크 = mediaData.path
        val 활동 = activity

        Escaper.share(
            링크,
            활동,
            유형,
            EventLogger.buildAuthority(활동.packageName, ".fileProvider"),
            활동.getString(2131951711),
            활동.getString(2131952330),
        )
    }

    fun showRenameDialog(mediaData: MediaData, 별칭: FolderData?, roller: (() -> Unit)?) {
        // Any dialog already open is closed first, so the field holds at most one rename dialog.
        dialog?.dismiss()
        val name = e_2.w(mediaData.fileName)
        // The message is built once and handed to every registered logger
        if (LoggerRegistry.root.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && tree.isEnabled()) {
                    message = StringFormatter.concat("showRenameDialog: fileName: ", name)
                }
                tree.log(3, message, null)
            }
        }
        val 활동 = activity
        dialog = ConfirmDialog(활동).apply {
            title = 활동.getString(2131952401)
            hint = 활동.getString(2131952127)
            content = name
            // The confirm listener receives the handler, the item, the target folder and the
            // roller callback.
            listener = MediaActionFunction(
                roller = roller,
                handler = this@MediaActionHandler,
                mediaData = mediaData,
                folderData = 별칭,
            )
        }
        dialog?.show()
    }

    /**
     * Images go straight to the hide confirmation. Videos need premium (SubscriptionManager.hasPremium) and
     * then go through a countdown dialog.
     */
    fun confirmHide(mediaData: MediaData, roller: (() -> Unit)?) {
        val 활동 = activity
        if (mediaData.isVideo) {
            if (!SubscriptionManager.hasPremium) {
                // Videos can't be hidden here: tell the user and stop
                ToastUtils.show(
                    활동.getString(2131952675)
                )
                return
            }
        }
        // Reaching this point means the item is either an image or a video with premium, and
        // images skip the countdown.
        if (!mediaData.isVideo) {
            showHideDialog(mediaData, roller)
            return
        }
        val countdownDialog = CountdownDialog(활동).apply {
            title = 활동.getString(2131952365)
            message = 활동.getString(2131952438)
            buttonText = 활동.getString(2131952499)
            // Videos with premium get a countdown dialog whose listener is a MediaActionLambda
            // with kind 9.
            listener = MediaActionLambda(this@MediaActionHandler, mediaData, roller, 9)
        }
        C1_2.q(countdownDialog)
    }

    fun showHideDialog(data: MediaData, roller: (() -> Unit)?) {
        // One of two resource strings, chosen by isVideo, is formatted into the confirmation text.
        val 별칭 = if (data.isVideo) 2131952516 else 2131952506
        val 활동 = activity
        val 텍스트 = 활동.getString(2131952698, 활동.getString(별칭))
        // The DeferredAction is passed to runWithConfirmation together with the text and the tag
        // secret_wallpaper.
        활동.runWithConfirmation(
            DeferredAction(data, this@MediaActionHandler, roller, 10),
            텍스트,
            "secret_wallpaper"
        )
    }

    /**
     * A new MediaActions is built on each call.
     */
    fun openWith(mediaData: MediaData) = MediaActions(activity).openWith(mediaData)

    // The vault selection menu's details, without the file path
    fun showDetails(mediaData: MediaData) = C1_2.q(MediaInfoDialog(activity, false).apply { setMediaData(mediaData) })
}
