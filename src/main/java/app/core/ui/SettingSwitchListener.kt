/*
 * Handles two settings switches by mode. Mode 0 toggles the home folder option and restarts
 * HomeActivity in a fresh task. Other modes toggle hiding the normal entry, which logs, may send a
 * debug line to every logger, stores the choice and, when turned on, shows a non-cancelable
 * countdown dialog.
 */
package app.core.ui

import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import app.dialogs.CountdownDialog
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.prefs.StorageUtil
import app.media4.RuleConfig
import callbacks.Escaper
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.home.R
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.activity.SettingActivity
import events.EventLogger
import loggers.LoggerRegistry

class SettingSwitchListener(
    private val activity: SettingActivity,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("custom_param", if (isChecked) "open" else "close")
                EventLogger.logEvent(
                    "more_click_switch_home_folder",
                    bundle,
                    LoggerRegistry.primary
                )
                AndroidUtils.analytics?.logEvent("more_click_switch_home_folder", bundle)

                // 开关后，需要刷新 HomeActivity 界面
                RuleConfig.dirty = isChecked
                StorageUtil.putPref(isChecked, "home_folder")
                // NEW_TASK together with CLEAR_TASK clears the current task, this settings screen
                // included, before HomeActivity starts.
                activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                // Zero enter and exit animations make the restart happen without a visible
                // transition.
                activity.overridePendingTransition(0, 0)
            }
            else -> {
                EventLogger.logEvent("more_click_lock_hide", null, LoggerRegistry.primary)
                AndroidUtils.analytics?.logEvent("more_click_lock_hide", null)

                // debug log to every registered logger, message built once
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        // The message is built at most once, for the first logger, and reused for
                        // the rest; each logger gets level 3.
                        if (message == null && DelegateHolder.isLoggable()) {
                            message = "setHideSecretEnter: $isChecked"
                        }
                        logger.log(3, message, null)
                    }
                }
                StorageUtil.putPref(isChecked, "is_hide_normal_enter")
                // 隐藏快捷键应该弹窗提示
                if (isChecked) {
                    // use_times defaults to 0, and the cast throws if the stored value is not an
                    // Int.
                    val count = StorageUtil.getPref(0, "use_times") as Int
                    activity.dialog = CountdownDialog(activity).apply {
                        title = activity.resources.getString(
                            if (count == 0) R.string.vault_hidden_text_desc_1 else R.string.vault_hidden_text_desc_2
                        )
                        // Example: with count 0 the dialog shows desc_1 with a 0 ms duration, and
                        // with any other count it shows desc_2 with 200 ms.
                        durationMillis = if (count != 0) 200L else 0L
                        callback = SettingDialogCallback(activity, 1)
                    }
                    activity.dialog?.setCancelable(false)
                    activity.dialog?.setCanceledOnTouchOutside(false)
                    activity.dialog?.let { C1_2.q(it) }
                } else {
                    // This branch is reached only when unchecked, so the callback always receives
                    // 3 here.
                    Escaper.escaperCallback?.invoke(if (isChecked) 2 else 3)
                }
            }
        }
    }

}
