/*
 * Handles what LockActivity gets back from the screens it launched, a visibility refresh, and the
 * option picked in the forgot-password dialog, with kind selecting which and the untyped value
 * cast to match. A successful result either reports a verify success to the activity or clears
 * B_2.m().unforcedTime and the "unforced_time" preference and then resets the switch layout's
 * views. A forgot option does one of three things. It can hand an email to SendMailTask, throttled
 * to one send per minute on the server clock, or open email selection or security verification. It
 * can also show or start the force-lock flow.
 */
package app.lock.listeners

import android.content.Intent
import android.os.SystemClock
import androidx.activity.result.ActivityResult
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import app.dialogs.CountdownDialog
import app.lock.dialog.ForgotOption as PasswordFind
import callbacks.ActivityCallback
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.lock.EmailChooseActivity
import com.brisafen.lock.LockActivity
import com.brisafen.lock.LockSecurityVerifyActivity
import events.EventLogger
import logging.LoggerRegistry
import mail.MailSender
import mail.SendMailTask
import model.LockStatus
import app.core.logging.DelegateHolder
import printing.LogPrinter
import time.ServerClock

/**
 * kind 0 and 1 expect an ActivityResult, kind 2 ignores the value, and any other kind expects a
 * ForgotOption. A wrong type throws ClassCastException.
 */
class LockResultHandler(
    @JvmField val activity: LockActivity,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // This stands in as the current time when no server time has been synced.
        val defaultTime = 0L
        when (kind) {
            0 -> {
                val result = value as ActivityResult
                debugLog { "LockTT:: resultLauncher: result.resultCode: ${result.resultCode}" }
                val activity = this.activity
                val data = result.data
                val resultCode = result.resultCode
                if (resultCode == 201) {
                    // A missing Intent gives null and a missing extra gives 101, and both match no
                    // branch that acts.
                    val requestCode = data?.getIntExtra("request_back_code_tag", 101)
                    debugLog { "LockTT:: resultLauncher: requestCode: $requestCode" }
                    when (requestCode) {
                        101 -> Unit
                        102 -> activity.onVerifySuccess("QuestionFinish", true)
                        103 -> {
                            val questions = B_2.c.questions as List<*>?
                            if (questions != null && questions.isNotEmpty()) {
                                EventLogger.recordEvent(null, "password_fill_clear_input_success")
                                AndroidUtils.analytics?.logEvent("password_fill_clear_input_success", null)
                                // This reset matches the 301 branch step for step. Both zero
                                // B_2.m().unforcedTime and "unforced_time", then clear both views before
                                // refreshing the layout.
                                B_2.B()
                                B_2.D()
                                B_2.m().unforcedTime = 0L
                                StorageUtil.putPref(0L, "unforced_time")
                                val switchLayoutAssist = activity.switchLayoutAssist
                                switchLayoutAssist.primaryView?.onRelease()
                                switchLayoutAssist.secondaryView?.onRelease()
                                switchLayoutAssist.refreshLayout()
                            }
                        }
                    }
                } else if (resultCode == 301) {
                    // A missing Intent counts as not verified.
                    val isVerifySuccess = data != null && data.getBooleanExtra("is_verify_success", false)
                    debugLog { "LockTT:: resultLauncher: isVerifySuccess: $isVerifySuccess" }
                    if (isVerifySuccess) {
                        EventLogger.recordEvent(null, "password_verify_clear_input_success")
                        AndroidUtils.analytics?.logEvent("password_verify_clear_input_success", null)
                        B_2.B()
                        B_2.D()
                        B_2.m().unforcedTime = 0L
                        StorageUtil.putPref(0L, "unforced_time")
                        val switchLayoutAssist = activity.switchLayoutAssist
                        switchLayoutAssist.primaryView?.onRelease()
                        switchLayoutAssist.secondaryView?.onRelease()
                        switchLayoutAssist.refreshLayout()
                    }
                }
            }
            1 -> {
                val result = value as ActivityResult
                debugLog { "initListener: activityForResultListener resultCode: ${result.resultCode}" }
                // Any other result code is ignored.
                if (result.resultCode == 4097) {
                    activity.onVerifySuccess("EmailFinish", true)
                }
            }
            2 -> {
                activity.updateMoreVisibility()
            }
            else -> {
                val passwordFind = value as PasswordFind
                // The bundle carries the chosen option's enum name as "type" and goes to both
                // loggers.
                val bundle = c_2.d()
                bundle.putString("type", passwordFind.name)
                EventLogger.logEvent("lock_forget_dialog_confirm", bundle, LoggerRegistry.instance)
                AndroidUtils.analytics?.logEvent("lock_forget_dialog_confirm", bundle)
                val activity = this.activity
                // Switching on ordinal ties these branches to the enum's declaration order, and an
                // ordinal above 2 throws.
                when (passwordFind.ordinal) {
                    0 -> {
                        val email = B_2.c.email as String?
                        if (email != null && email.length != 0) {
                            // Time since the last mail was sent, measured on the server clock
                            val serverTime = ServerClock.serverTime
                            // The server clock is estimated as the synced server time plus the
                            // realtime elapsed since the sync. For example, server time 1,000,000
                            // synced at elapsed 5,000 and read at elapsed 8,000 gives 1,003,000.
                            val sinceLastSend = (if (serverTime != 0L) SystemClock.elapsedRealtime() - ServerClock.syncElapsedRealtime + serverTime else defaultTime) - MailSender.lastSendTime
                            // Within 60 s of the last send a countdown dialog is shown instead: a
                            // gap of 15,500 ms gives 60 − 15 = 45 seconds.
                            if (sinceLastSend < 60000L) {
                                val remainingSeconds = 60 - (sinceLastSend / 1000).toInt()
                                val shownDialog = activity.sendTipDialog
                                // Any earlier tip dialog is passed to C1_2.p before the new one
                                // replaces it in sendTipDialog.
                                if (shownDialog != null) {
                                    C1_2.p(shownDialog)
                                }
                                val dialog = CountdownDialog(activity)
                                dialog.title = activity.getString(2131951895, remainingSeconds)
                                dialog.message = activity.getString(2131951894)
                                dialog.setCancelable(false)
                                activity.sendTipDialog = dialog
                                C1_2.q(dialog)
                            } else {
                                activity.showProgress(activity.getString(2131951892), true)
                                val userInfo = B_2.c
                                // the password of the lock that is set: the PIN when only a PIN is set, else the gesture
                                val password = (if (userInfo.passwordType == LockStatus.ONLY_PIN_PASSWORD) userInfo.pin else userInfo.password) as String?
                                val userId = userInfo.userId
                                val callback = ActivityCallback(activity, 7, email)
                                // The send is handed to MailSender.executor together with an
                                // ActivityCallback that carries the address.
                                MailSender.executor.execute(SendMailTask(email, password, activity, userId, callback))
                            }
                        } else {
                            activity.resultLauncher.launch(Intent(activity, EmailChooseActivity::class.java))
                            activity.overridePendingTransition(0, 0)
                        }
                    }
                    1 -> {
                        activity.resultLauncher.launch(Intent(activity, LockSecurityVerifyActivity::class.java))
                    }
                    2 -> {
                        val forceLockEndTime = B_2.c.forceLockEndTime
                        val serverTime = ServerClock.serverTime
                        // Unlike the email branch, an unsynced clock gives now = 0 here, so any
                        // positive end time counts as still locked.
                        val now = if (serverTime == 0L) 0L else SystemClock.elapsedRealtime() - ServerClock.syncElapsedRealtime + serverTime
                        // A positive remainder means the force lock has not ended yet: an end of
                        // 1,003,500 against now 1,003,000 leaves 500 ms.
                        if (forceLockEndTime - now > 0L) {
                            activity.lockForceAssist.showForceLocked()
                        } else {
                            activity.lockForceAssist.startForceUnlock()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

// Builds the message lazily, only once a printer is enabled, and hands it to every printer.
private inline fun debugLog(message: () -> String) {
    // The message lambda runs at most once per call, for the first printer, and that same text
    // goes to every printer at level 3.
    if (LogPrinter.isEnabled()) {
        var text: String? = null
        for (printer in LoggerRegistry.printers) {
            if (text == null && LogPrinter.isEnabled()) {
                text = message()
            }
            printer.log(3, text, null)
        }
    }
}
