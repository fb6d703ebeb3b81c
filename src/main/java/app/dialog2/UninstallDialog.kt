/*
 * Shows a dialog whose turn-on button and caption switch on whether WallpaperHelper.isDeviceAdmin
 * reports the activity active. The caption holds the app name as a kind-0 ClickableLink, which
 * opens a CountdownDialog kept in confirmDialog. While that state is still active and checkCount
 * is below 5, checkToOff posts DispatchTask(27, this) 100 ms later; otherwise it logs
 * uninstall_close and refreshes the view. show and dismiss set and clear the shared flags
 * Escaper.dialogShowing and AdTypeResolver.loaded.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import app.dialogs.CountdownDialog
import app.dispatch2.ClickDispatcher
import app.logging.LoggerRegistry
import app.media.actions.DispatchTask
import app.util.Escaper
import app.wallpaper.util.WallpaperHelper
import ads.AdTypeResolver
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.secret.ui.SecretActivity
import ui.binding.AbstractTitleBinding
import app.analytics.EventLogger

/** The turn-on button of the layout (its subtitle view), under the name the dialog uses. */
val AbstractTitleBinding.tvTurnOn: android.widget.TextView get() = subtitleView

class UninstallDialog(@JvmField val activity: SecretActivity) :
    Dialog(activity, R.style.TranslucentNotitleDialogTheme) {

    @JvmField
    val binding: AbstractTitleBinding = DataBindingUtil.inflate(layoutInflater, 2131558755, null, false)
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Counts the delayed re-checks posted by checkToOff and is never reset here, so each instance
     * posts at most five.
     */
    @JvmField
    var checkCount = 0
    @JvmField
    var confirmDialog: CountdownDialog? = null

    /**
     * In each logging loop the message is built once, by the first enabled logger, and loggers
     * before that one receive null.
     */
    fun checkToOff() {
        val logger = LoggerRegistry.logger
        if (logger.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isEnabled()) {
                    message = "checkToOff: checkTimes: $checkCount"
                }
                tree.log(3, message, null)
            }
        }
        // Re-checks a few times while the device admin is still active
        if (WallpaperHelper.isDeviceAdmin(activity) && checkCount < 5) {
            // Example: from 0, calls made while active post re-checks with counts 1 to 5; the next
            // call finds 5 and falls through to logging and refreshState even if the state is
            // still active.
            checkCount++
            handler.postDelayed(DispatchTask(27, this), 100L)
            return
        }
        EventLogger.logEvent("uninstall_close", null, logger)
        val analytics = AndroidUtils.analytics
        if (analytics != null) {
            analytics.logEvent("uninstall_close", null)
        }
        refreshState()
    }

    /**
     * Opposite booleans go to B_2.M for the two views, so the turn-on button follows the inactive
     * state and the caption follows the active state.
     */
    fun refreshState() {
        val isActive = WallpaperHelper.isDeviceAdmin(activity)
        if (LoggerRegistry.logger.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isEnabled()) {
                    message = "refreshActivityState: isActive: $isActive"
                }
                tree.log(3, message, null)
            }
        }
        binding.tvTurnOn.visibility = B_2.M(!isActive)
        binding.captionView.visibility = B_2.M(isActive)
    }

    override fun dismiss() {
        super.dismiss()
        Escaper.dialogShowing = false
        AdTypeResolver.loaded = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Writes false under is_auto_uninstall_dialog every time the dialog is created.
        StorageUtil.putPref(false, "is_auto_uninstall_dialog")

        val title = String.format(activity.getString(R.string.title_template),
            activity.resources.getString(R.string.sub_title_text))
        binding.titleView.text = title

        val name = activity.getString(R.string.app_name)
        val ath = String.format(activity.getString(R.string.do_uninstall_content), name)
        val spannableString = SpannableString(ath)
        val clickableLink = ClickableLink(0, this)
        // indexOf takes the first occurrence of the app name; if the formatted text lacks it,
        // start is -1 and setSpan throws IndexOutOfBoundsException.
        val start = ath.indexOf(name)
        spannableString.setSpan(clickableLink, start, start + name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.captionView.apply {
            text = spannableString
            // LinkMovementMethod routes taps to the ClickableLink; without it the span would draw
            // but not respond.
            movementMethod = LinkMovementMethod.getInstance()
            autoLinkMask = Linkify.WEB_URLS
        }

        // Applied once at creation, so the visibility matches the current state before the first
        // show.
        refreshState()

        B_2.E(binding.tvTurnOn, 100L, ClickDispatcher(22, this))
    }

    override fun onStart() {
        super.onStart()
        if (LoggerRegistry.logger.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isEnabled()) {
                    message = "onStart: "
                }
                tree.log(3, message, null)
            }
        }
        window?.let {
            // A fixed dialog_width is used here, unlike the screen-relative width of other
            // dialogs, and the height wraps content.
            val width = activity.resources.getDimension(R.dimen.dialog_width).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun show() {
        super.show()
        Escaper.dialogShowing = true
        AdTypeResolver.loaded = true
    }
}
