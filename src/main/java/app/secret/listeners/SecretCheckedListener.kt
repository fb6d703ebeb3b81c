/*
 * Reacts to a checked-state change. Type 0 treats the target as a settings holder and toggles
 * hiding of the normal entry. Any other type passes the change on to the Chip's i callback, if one
 * is set. For type 0 it logs an analytics event and saves the flag to preferences. On check it
 * shows a countdown dialog that cannot be dismissed; on uncheck it calls the optional hide
 * listener.
 */
package app.secret.listeners

import android.widget.CompoundButton
import app.action.ActionDispatcher
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.dialogs.CountdownDialog
import app.secret.setting.SecretSettingHolder
import app.util.Escaper
import com.google.android.gms.internal.ads.GH
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.material.chip.Chip
import com.brisafen.secret.ui.SecretActivity
import app.core.event.EventLogger

class SecretCheckedListener(private val type: Int, private val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                if (isChecked) {
                    EventLogger.logEvent("secret_setting_click_lock_hide", null, LoggerRegistry)
                    AndroidUtils.analytics?.let { it.logEvent("secret_setting_click_lock_hide", null) }
                } else {
                    EventLogger.logEvent("secret_setting_click_lock_show", null, LoggerRegistry)
                    AndroidUtils.analytics?.let { it.logEvent("secret_setting_click_lock_show", null) }
                }
                // Pairing type 0 with any target that is not a SecretSettingHolder throws
                // ClassCastException here.
                val holder = target as SecretSettingHolder
                // Build the log message once and hand it to every registered delegate
                if (DelegateHolder.hasLoggers()) {
                    // The message is built on the first delegate and reused for the rest.
                    // hasLoggers is checked again inside the loop before building it.
                    var message: String? = null
                    LoggerRegistry.delegates.forEach { delegate ->
                        if (message == null && DelegateHolder.hasLoggers()) {
                            message = GH.h("Secret - SettingHelper:: setHideSecretEnter: ", isChecked)
                        }
                        delegate.logMessage(3, message, null)
                    }
                }
                // The flag is saved in both branches, before any dialog is shown.
                StorageUtil.putPref(isChecked, "is_hide_normal_enter")
                if (isChecked) {
                    // use_times defaults to 0. Zero picks the first string resource and leaves
                    // isRepeat false. Any other count picks the second string and sets isRepeat
                    // true.
                    val times = StorageUtil.getPref(0, "use_times") as Int
                    val title = (holder.host as SecretActivity).resources
                        .getString(if (times == 0) 2131952007 else 2131952020)
                    holder.dialog = CountdownDialog((holder.host as SecretActivity)).apply {
                        message = title
                        isRepeat = times != 0
                        listener = ActionDispatcher(17, holder)
                    }
                    // Turning off both cancel paths means back presses and outside touches cannot
                    // close the dialog.
                    holder.dialog!!.setCancelable(false)
                    holder.dialog?.setCanceledOnTouchOutside(false)
                    // 显示出来
                    holder.dialog?.let { C1_2.q(it) }
                } else {
                    // This runs only on uncheck, so the listener receives 3; a null listener is
                    // skipped.
                    Escaper.hideListener?.invoke(if (isChecked) 2 else 3)
                }
            }
            else -> {
                (target as Chip).i?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
