/*
 * Turns user actions on a single MediaData into Android calls for one BaseActivity: system print,
 * share and chooser intents, a rename dialog and a confirmed wallpaper change. The methods read
 * the item's path, result path, file name and MIME type. Rename and wallpaper report completion
 * through the callbacks the caller passes.
 */
package app.media.action

import android.content.Intent
import android.webkit.MimeTypeMap
import app.core.base.BaseActivity
import billing.SubscriptionManager
import app.core.logging.LoggerRegistry
import androidx.print.PrintHelper as NotificationBuilder
import app.core.toast.ToastUtils
import app.core.share.Escaper
import app.dialogs.ConfirmDialog
import com.bumptech.glide.d_2
import app.actionmenu.MediaInfoDialog
import com.google.android.gms.internal.measurement.C1_2
import com.bumptech.glide.e_2
import com.brisafen.common.media.data.MediaData

class MediaActions(override val activity: BaseActivity) : MediaActionHelper {
    var renameDialog: ConfirmDialog? = null

    public fun notifyImageSaved(mediaData: MediaData?) {
        if (mediaData != null) {
            val context = activity.attachedContext
            if (context != null) {
                // NotificationBuilder is androidx PrintHelper under an alias, so this sends the
                // image to the system print flow, and scale mode 1 fits the whole bitmap on the
                // page.
                val notificationBuilder = NotificationBuilder(context)
                notificationBuilder.scaleMode = 1
                val resultAbsolutePath = mediaData.resultAbsolutePath
                val bitmap = d_2.w(resultAbsolutePath)
                // Without a bitmap nothing is printed and the caller is not told; a null mediaData
                // or a missing context are ignored the same way.
                if (bitmap == null) {
                    return
                }
                notificationBuilder.printBitmap(
                    mediaData.fileName,
                    d_2.h(resultAbsolutePath, bitmap)
                )
            }
        }
    }

    fun shareMedia(mediaData: MediaData) {
        var type = "image/jpeg" // Default to image/jpeg
        try {
            val mimeType = mediaData.mimeType
            // The stored MIME type wins, then the type guessed from the result path's extension,
            // then image/jpeg. A path ending in .png with no stored type gives image/png, and an
            // exception leaves image/jpeg.
            type = if (mimeType == null) {
                // Get the extension from the URL
                val extension = MimeTypeMap.getFileExtensionFromUrl(mediaData.resultAbsolutePath)
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    ?: "image/jpeg" // Default fallback
            } else {
                mimeType
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // The FileProvider authority is the package name plus .fileProvider, the same one openWith
        // passes to MediaUtils.
        Escaper.share(
            mediaData.resultAbsolutePath,
            activity,
            type,
            "${activity.packageName}.fileProvider",
            activity.getString(R.string.share_image),
            activity.getString(R.string.alert_share_because_exceed_image)
        )
    }

    fun showRenameDialog(mediaData: MediaData, onRenameCompleted: () -> Unit) {
        // Dismissing the previous dialog first keeps at most one rename dialog from this instance
        // open.
        this.renameDialog?.dismiss()
        val baseName = e_2.w(mediaData.fileName)
        // The dialog is prefilled with the name alone, and the extension goes to
        // MediaActionFunction along with the completion callback.
        val fileExtension = e_2.u(mediaData.resultAbsolutePath)
        if (LoggerRegistry.root.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && tree.isEnabled()) {
                    message = "showRenameDialog: fileName: $baseName"
                }
                tree.log(3, message, null)
            }
        }

        this.renameDialog = ConfirmDialog(activity).apply {
            title = activity.getString(R.string.rename_file)
            hint = activity.getString(R.string.file_name)
            content = baseName
            listener = MediaActionFunction(
                fileExtension,
                onRenameCompleted,
                mediaData,
                this@MediaActions
            )
            show()
        }
    }

    fun setAsWallpaper(mediaData: MediaData, onWallpaperSet: () -> Unit) {
        // Only videos need premium; images and premium videos still go through the confirmation,
        // whose message names video or image.
        if (mediaData.isVideo && !SubscriptionManager.hasPremium) {
            ToastUtils.show(activity.getString(R.string.requires_premium))
            return
        }

        val confirmationMsg = activity.getString(
            R.string.want_to_process_all_files,
            activity.getString(if (mediaData.isVideo) R.string.video else R.string.image)
        )

        activity.runWithConfirmation(
            {
                // A null result path skips the wallpaper call, so this method never invokes
                // onWallpaperSet in that case.
                mediaData.resultAbsolutePath?.let {
                    activity.setWallpaper(it, onWallpaperSet)
                }
            },
            confirmationMsg,
            "action_wallpaper"
        )
    }

    /** Offers the file to the apps that can show its type. */
    fun openWith(mediaData: MediaData) {
        // A path that MediaUtils cannot turn into a uri ends the action silently; the read grant
        // lets the chosen app open the provider uri.
        val uri = MediaUtils.getFileUri(activity, activity.packageName + ".fileProvider", mediaData.path) ?: return
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mediaData.mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    // The selection menu's details
    fun showDetails(mediaData: MediaData) = C1_2.q(MediaInfoDialog(activity, true).apply { setMediaData(mediaData) })
}
