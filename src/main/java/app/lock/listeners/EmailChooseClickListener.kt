/*
 * Turns each tap on the email screen into an analytics event plus an action on the owning
 * EmailChooseActivity, so one listener class can serve several buttons, with the kind value fixed
 * at construction choosing the action. Each branch logs its event to EventLogger and to
 * AndroidUtils.analytics before acting, and the second call is skipped while analytics is null.
 */
package app.lock.listeners

import android.view.View
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.lock.EmailChooseActivity
import events.EventLogger
import logging.LoggerRegistry

/**
 * kind picks the button: 0 autofills, 1 submits the typed text, 2 and 3 close the screen, 4
 * confirms the selected address, and any other value brings the input layout back.
 */
class EmailChooseClickListener(
    @JvmField val activity: EmailChooseActivity,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = this.activity
        when (kind) {
            0 -> {
                EventLogger.logEvent("email_set_click_auto", null, LoggerRegistry.instance)
                AndroidUtils.analytics?.logEvent("email_set_click_auto", null)
                activity.autoFillEmail()
            }
            1 -> {
                EventLogger.logEvent("email_set_click_next", null, LoggerRegistry.instance)
                AndroidUtils.analytics?.logEvent("email_set_click_next", null)
                activity.submitEmail(activity.binding.etEmail.text.toString())
            }
            2 -> {
                EventLogger.logEvent("email_set_click_back", null, LoggerRegistry.instance)
                AndroidUtils.analytics?.logEvent("email_set_click_back", null)
                activity.finish()
            }
            3 -> {
                EventLogger.logEvent("email_set_click_skip", null, LoggerRegistry.instance)
                AndroidUtils.analytics?.logEvent("email_set_click_skip", null)
                activity.finish()
            }
            4 -> {
                val email = activity.selectedEmail
                // With no selected address the tap does nothing: no event is logged and the screen
                // stays open.
                if (email != null) {
                    EventLogger.logEvent("email_set_click_complete", null, LoggerRegistry.instance)
                    AndroidUtils.analytics?.logEvent("email_set_click_complete", null)
                    B_2.c.email = email
                    // The address is stored both on B_2.c and in the "save_email" preference
                    // before the screen closes.
                    StorageUtil.putPref(email, "save_email")
                    activity.finish()
                }
            }
            else -> {
                EventLogger.logEvent("email_set_click_go_back", null, LoggerRegistry.instance)
                AndroidUtils.analytics?.logEvent("email_set_click_go_back", null)
                // Unlike kinds 2 and 3, this case keeps the screen open and only switches its
                // layout back to the input view.
                activity.inputLayoutVisible = true
                activity.updateLayoutVisibility()
            }
        }
    }
}
