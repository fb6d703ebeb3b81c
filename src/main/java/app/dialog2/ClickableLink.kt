/*
 * A clickable text span whose click action and text colour depend on kind: 0 expects an
 * UninstallDialog as target, and any other value expects a HelperActivity. The kind and target
 * pair fixed at construction decides which cast succeeds in both onClick and updateDrawState.
 */
package app.dialog2

import android.app.Dialog
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.action.ActionDispatcher
import app.chat.HelpDismissListener
import app.core.dialog.InstructionsDialog
import app.core.firebase.AndroidUtils
import app.dialogs.CountdownDialog
import app.logging.LoggerRegistry
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.feedback.HelperActivity
import app.analytics.EventLogger

/**
 * kind selects the branch in both overrides, and target must be of the type that branch casts to,
 * or the cast throws ClassCastException at click or draw time.
 */
class ClickableLink(@JvmField val kind: Int, @JvmField val target: Any) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val dialog = target as UninstallDialog
                // Dismisses any confirmation still open from an earlier tap before replacing it,
                // so repeated taps leave only the newest dialog tracked in confirmDialog.
                dialog.confirmDialog?.dismiss()
                val alertDialog = CountdownDialog(dialog.activity)
                alertDialog.title = dialog.activity.getString(R.string.do_uninstall_t)
                alertDialog.message = dialog.activity.getString(R.string.do_uninstall_m)
                alertDialog.listener = ActionDispatcher(20, dialog)
                dialog.confirmDialog = alertDialog
                C1_2.q(alertDialog)
            }

            else -> {
                // The help_enter event goes to the logger route first, then to analytics only when
                // AndroidUtils.analytics is set.
                EventLogger.logEvent("help_enter", null, LoggerRegistry.logger)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("help_enter", null)
                }
                val helperActivity = target as HelperActivity
                val dialog: Dialog = InstructionsDialog(helperActivity, "Instructions")
                dialog.setOnDismissListener(HelpDismissListener(helperActivity, 2))
                C1_2.q(dialog)
            }
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        when (kind) {
            0 -> {
                // super applies the default link styling, including the underline, and only the
                // colour is then replaced with the value B_2.k returns for sub_title_color.
                super.updateDrawState(paint)
                paint.color = B_2.k(
                    (target as UninstallDialog).activity,
                    R.attr.sub_title_color
                )
            }

            else -> {
                super.updateDrawState(paint)
                paint.color = B_2.k(
                    target as HelperActivity,
                    R.attr.sub_title_color
                )
            }
        }
    }
}
