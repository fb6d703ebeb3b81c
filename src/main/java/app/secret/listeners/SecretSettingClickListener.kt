/*
 * Handles clicks in the secret settings panel and reaches the activity through the holder's host.
 * Types 0, 2 and 3 hide the panel, 1 opens help feedback, and 4 toggles a switch gated by a
 * premium dialog. Type 5 launches email selection, 6 shows the uninstall dialog, 7 opens the
 * security question screen, and any other type opens feedback. Every type except 0, 2 and 4 logs
 * an event to EventLogger and to analytics when present.
 */
package app.secret.listeners

import android.content.Intent
import android.view.View
import app.action.TaskInvoker
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.dialog2.PremiumDialog
import app.dialog2.UninstallDialog
import app.helper.MultiTypeFactory
import app.secret.setting.SecretSettingHolder
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.common.feedback.FeedbackActivity
import com.brisafen.lock.EmailChooseActivity
import com.brisafen.lock.LockSecurityActivity
import com.brisafen.secret.ui.SecretActivity
import ui.binding.AbstractSecretSettingBinding
import app.core.event.EventLogger

class SecretSettingClickListener(private val holder: SecretSettingHolder, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                holder.setShown(false)
            }
            1 -> {
                EventLogger.logEvent("secret_setting_click_help", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_setting_click_help", null) }
                // The host must be a SecretActivity, or this cast and the later ones throw.
                MultiTypeFactory.startFeedback(6, holder.host as SecretActivity, false)
            }
            2 -> {
                holder.setShown(false)
            }
            3 -> {
                EventLogger.logEvent("secret_setting_click_back", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_setting_click_back", null) }
                holder.setShown(false)
            }
            4 -> {
                // When the switch is on, the click turns it off directly. When it is off, the
                // switch is left unchanged here and a premium dialog is shown, with TaskInvoker 22
                // bound to the holder.
                if ((holder.binding as AbstractSecretSettingBinding).includedLayout.switchButton.isChecked) {
                    (holder.binding as AbstractSecretSettingBinding).includedLayout.switchButton.isChecked = false
                } else {
                    val task = TaskInvoker(22, holder)
                    C1_2.q(PremiumDialog(holder.host as SecretActivity, task))
                }
            }
            5 -> {
                EventLogger.logEvent("secret_setting_click_email_modify", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_setting_click_email_modify", null) }
                val helperActivity = holder.host as SecretActivity
                val launcher = helperActivity.resultLauncher
                val intent = Intent(helperActivity, EmailChooseActivity::class.java)
                // Launching through the result launcher sends the chosen result to the callback
                // registered with that launcher.
                launcher.launch(intent)
                // A zero transition removes the enter and exit animations for this launch.
                helperActivity.overridePendingTransition(0, 0)
            }
            6 -> {
                EventLogger.logEvent("secret_setting_click_uninstall_protect", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_setting_click_uninstall_protect", null) }
                // The dialog is stored in uninstallHelper and then shown, matching the
                // device-admin branch of SecretClickListener.
                C1_2.q(UninstallDialog(holder.host as SecretActivity).also { (holder.host as SecretActivity).uninstallHelper = it })
            }
            7 -> {
                EventLogger.logEvent("secret_setting_click_security_question", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_setting_click_security_question", null) }
                (holder.host as SecretActivity).startActivity(Intent(holder.host as SecretActivity, LockSecurityActivity::class.java))
            }
            else -> {
                EventLogger.logEvent("secret_setting_click_feedback", null, LoggerRegistry)
                AndroidUtils.analytics?.let { it.logEvent("secret_setting_click_feedback", null) }
                val helperActivity = holder.host as SecretActivity
                val intent = Intent(helperActivity, FeedbackActivity::class.java)
                // The extra is set to false for this entry point.
                intent.putExtra("is_from_help", false)
                helperActivity.startActivity(intent)
            }
        }
    }
}
