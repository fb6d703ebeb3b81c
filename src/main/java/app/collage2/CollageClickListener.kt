/*
 * Handles taps on the collage screen's controls, with the constructor's action code choosing the
 * behaviour: 0 and 2 both log a back click and open the exit dialog, 1 logs a pro click and opens
 * the unlock prompt, and every other code runs the save flow. Each tracked event goes to
 * EventLogger and, when FirebaseHolder.analytics is set, to Firebase as well. The save flow builds
 * the save view once, keeps it in the activity's exitDialog, paints a blurred snapshot of its
 * parent view into it and adds it back to that parent.
 */
package app.collage2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import app.collage.actions.CollageSaveView
import app.core.blur.BlurHelper
import com.callevex.collage.CollageActivity
import app.core.firebase.AndroidUtils
import events.EventLogger
import app.core.logging.LoggerRegistry
import app.core.firebase.FirebaseHolder

class CollageClickListener(
    val activity: CollageActivity,
    val action: Int,
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val activity = activity
        when (action) {
            2 -> {
                EventLogger.logEvent("collage_click_back", null, LoggerRegistry)
                val analytics = FirebaseHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("collage_click_back", null)
                }
                activity.showExitDialog()
            }

            1 -> {
                EventLogger.logEvent("collage_vip_pro_click", null, LoggerRegistry)
                val analytics = FirebaseHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("collage_vip_pro_click", null)
                }
                activity.showUnlockPrompt()
            }

            0 -> {
                EventLogger.logEvent("collage_click_back", null, LoggerRegistry)
                val analytics = FirebaseHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("collage_click_back", null)
                }
                activity.showExitDialog()
            }

            else -> {
                // When the collage needs VIP, saving ends here with the unlock prompt, and no save
                // event is logged.
                if (activity.collageData.isVipRequired()) {
                    activity.showUnlockPrompt()
                } else {
                    EventLogger.logEvent("collage_click_save", null, LoggerRegistry)
                    val analytics = FirebaseHolder.analytics
                    if (analytics != null) {
                        analytics.logEvent("collage_click_save", null)
                    }
                    val data = activity.collageData
                    data.selectItem(null)
                    // With a null binding the click only clears the selection and logs the save
                    // click.
                    activity.binding?.also { binding ->
                        if (activity.exitDialog == null) {
                            activity.exitDialog =
                                CollageSaveView(activity, binding.rootLayout, data, binding)
                        }
                        EventLogger.log(null, "collage_save_dialog_show")
                        val dialogAnalytics = FirebaseHolder.analytics
                        if (dialogAnalytics != null) {
                            dialogAnalytics.logEvent("collage_save_dialog_show", null)
                        }
                        val dialog = activity.exitDialog
                        if (dialog != null) {
                            val parent = dialog.parentView
                            val view = dialog.rootView
                            (view.parent as? ViewGroup)?.removeView(view)
                            try {
                                // The exception is caught below, so without a blur helper the
                                // stack trace is printed and the view is still shown, just without
                                // a new background image.
                                if (BlurHelper.instance == null) {
                                    throw RuntimeException("BlurKit not initialized!")
                                }
                                // Blur a downscaled snapshot of the container and scale it back up as the dialog background
                                val config = Bitmap.Config.ARGB_8888
                                // For example, a 1080 by 1920 parent gives a 129 by 230 bitmap,
                                // because toInt truncates; a parent with width or height 0 makes
                                // createBitmap throw, and the catch skips the background.
                                val small = Bitmap.createBitmap(
                                    (parent.width * 0.12f).toInt(),
                                    (parent.height * 0.12f).toInt(),
                                    config
                                )
                                val smallCanvas = Canvas(small)
                                val scale = Matrix()
                                scale.preScale(0.12f, 0.12f)
                                smallCanvas.setMatrix(scale)
                                parent.draw(smallCanvas)
                                val blur = BlurHelper.blur(small, 25)
                                val b = Bitmap.createBitmap(
                                    parent.width, parent.height, config
                                )
                                val c = Canvas(b)
                                val m = Matrix()
                                // 129 times 8.403361 is about 1084, so the blurred bitmap covers
                                // all 1080 pixels of width and the excess is cut off at the bitmap
                                // edge.
                                m.postScale(8.403361f, 8.403361f)
                                c.drawBitmap(blur, m, null)
                                dialog.binding?.imageView?.setImageBitmap(b)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            dialog.activity.applyBarColors(-11253386, -11253386)
                            // addView without an index appends the view as the parent's last
                            // child, so it is drawn above the other children.
                            parent.addView(view)
                            dialog.isShowing = true
                        }
                    }
                }
            }
        }

    }
}
