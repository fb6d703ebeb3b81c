/*
 * Routes clicks on the image editor's controls by type: 0 and 1 both log a back click and show the
 * exit confirmation, 2 handles save, and any other value logs a VIP click and shows the unlock
 * prompt. Save first checks whether the current filter is locked and, if so, shows the unlock
 * prompt instead of saving. Otherwise it stores a PNG flag in activity.isInitialized, which
 * SaveBitmapAction later reads to pick the file format, and opens an ActionSheetDialog wired to a
 * SaveBitmapAction of type 1.
 */
package image.edit.listeners

import android.view.View
import app.contextutil.ConvertHelper
import app.core.firebase.AndroidUtils
import app.edit.save.ActionSheetDialog
import app.logging.LoggerRegistry
import com.brinelin.image.ImageEditActivity
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.common.media.data.MediaData
import app.events.EventLogger

class ImageEditClickListener(activity: ImageEditActivity, type: Int) : View.OnClickListener {
    val activity: ImageEditActivity = activity
    val type: Int = type

    override fun onClick(view: View?) {
        var isPng = false
        when (this.type) {
            0 -> {
                EventLogger.logEvent("image_edit_click_back", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("image_edit_click_back", null)
                }
                activity.showExitConfirm()
            }
            1 -> {
                EventLogger.logEvent("image_edit_click_back", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("image_edit_click_back", null)
                }
                activity.showExitConfirm()
            }
            2 -> {
                EventLogger.logEvent("image_edit_click_save", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("image_edit_click_save", null)
                }
                ConvertHelper.markFirstCoreFunction("ImageEdit")
                if (activity.filterConfig.isCurrentFilterLocked) {
                    activity.showUnlockPrompt()
                } else {
                    // Keep PNG output when the source is a PNG, by file name or by MIME type
                    val mediaData: MediaData? = ImageEditActivity.mediaData
                    val path: String? = mediaData?.path
                    // Both checks ignore case: a path a.PNG gives true, a.jpg with MIME type
                    // image/png gives true, and a null path with a null MIME type gives false.
                    if ((path == null || !path.lowercase().endsWith(".png")) &&
                        ImageEditActivity.mediaData?.mimeType?.lowercase()?.contains("png") != true
                    ) {
                        isPng = false
                    } else {
                        isPng = true
                    }
                    activity.isInitialized = isPng
                    val previous = activity.eventReceiver
                    if (previous != null) {
                        C1_2.p(previous)
                    }
                    // Type 1 sends the dialog's result down SaveBitmapAction's non-zero branch,
                    // which casts it to SaveMode.
                    val dialog = ActionSheetDialog(activity, SaveBitmapAction(activity, 1))
                    activity.eventReceiver = dialog
                    C1_2.q(dialog)
                }
            }
            else -> {
                EventLogger.logEvent("image_edit_vip_click", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("image_edit_vip_click", null)
                }
                activity.showUnlockPrompt()
            }
        }
    }
}
