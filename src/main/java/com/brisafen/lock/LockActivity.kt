/*
 * Verifies the user before unlocking. initContent builds the layout and constructs the biometric,
 * switch and forced-lock helpers, then hands them to l1_2. It also registers result handlers and
 * screen-state callbacks and refreshes the title visibility. Later calls from the helpers drive
 * the outcome. onVerifySuccess either sends a first-time user without a recovery email to
 * EmailChooseActivity or closes the screen. onVerifyFailed opens the forgot-password dialog.
 * Red-dot updates and screen-state changes re-run updateMoreVisibility for as long as the activity
 * lives.
 */
package com.brisafen.lock

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.l1_2
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import androidx.biometric.BiometricManager
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import app.databinding.ItemHeaderBinding
import app.dialogs.CountdownDialog
import events.EventLogger
import lock.ListRefresher
import lock.ForcedLockTimer
import lock.LockSwitchHelper
import logging.LoggerRegistry
import model.LockStatus
import app.lock.dialog.ForgotPasswordDialog
import app.lock.listeners.LockResultHandler
import app.prompt.ImageDialog
import reddot.RedDotState
import trace.TraceLog
import app.core.firebase.AndroidUtils
import analytics.AnalyticsHolder

//解锁验证界面
class LockActivity : BaseActivity() {

    lateinit var switchLayoutAssist: LockSwitchHelper
    lateinit var lockForceAssist: ForcedLockTimer
    private lateinit var biometricLayoutHelper: ListRefresher
    private lateinit var passwordHelper: CountdownDialog
    /**
     * Set from the "is_from_restart_tag" extra; when true, the email prompt after verification is
     * skipped.
     */
    private var fromRestart = false

    //验证失败，显示忘记密码
    fun onVerifyFailed(passwordType: Int) {
        // Values of 0 or 1 only report the failure without showing the dialog.
        if (passwordType >= 2) {
            EventLogger.logEvent("password_error_tip", null, LoggerRegistry.logger)//埋点
            AnalyticsHolder.firebaseAnalytics?.logEvent("password_error_tip", null)
            showForgetDialog()
        }
    }
    //验证成功，进行相应跳转
    fun onVerifySuccess(type: String, isVerifyPassword: Boolean) {
        val bundle = c_2.d()
        bundle.putString("type", type)
        EventLogger.logEvent("lock_verify_success", bundle, LoggerRegistry.logger)//埋点
        AnalyticsHolder.firebaseAnalytics?.logEvent("lock_verify_success", bundle)
        // The email prompt appears only when all three conditions hold. The early return keeps
        // this screen open while EmailChooseActivity runs.
        if (fromRestart.not() && !isVerifyPassword
            && B_2.c.email.isNullOrEmpty()
        ) {
            resultLauncher.launch(Intent(this, EmailChooseActivity::class.java))
            overridePendingTransition(0, 0)
            return
        }
        c_2.a_4?.invoke(this)
        // super.finish is called directly, so the overridden finish and its c_2.c callback are
        // skipped here. c_2.a_4 is invoked instead.
        super.finish()
        overridePendingTransition(0, 0)
    }
    fun getSwitchLayoutId(): Int {
        return switchLayoutAssist.layoutId
    }
    private lateinit var binding: ItemHeaderBinding
    //更新密码输入切换布局
    fun updateMoreVisibility() {
        val lockStatus = B_2.c.passwordType
        val isPinSupport =
            lockStatus == LockStatus.ONLY_PIN_PASSWORD
                    || lockStatus == LockStatus.HAS_BOTH_PASSWORD
        val isGestureSupport =
            lockStatus == LockStatus.ONLY_GESTURE_PASSWORD
                    || lockStatus == LockStatus.HAS_BOTH_PASSWORD
        val isBiometricGranted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isPinSupport) {
                true
            } else {
                if (isGestureSupport) {
                    //缓存结果为 -1 或 11 时重新检测
                    if (e_2.a_4 == -1 || e_2.a_4 == 11) {
                        // The cached value is refreshed only when it is -1 or 11, so other results
                        // are reused across calls. The option counts as granted for 0 or 11.
                        e_2.a_4 = BiometricManager.from(this).canAuthenticate(32768)
                    }
                    e_2.a_4 == 0 || e_2.a_4 == 11
                } else {
                    false
                }
            }
        val isAtLeastSixCount =
            RedDotState.showBiometricRed && isBiometricGranted || RedDotState.showGestureRed || RedDotState.showQuestionRed
        LoggerRegistry.logger.debug {
            "SecretUser:: updateMoreVisibility: " +
                    "isNeedShowBiometric: $isBiometricGranted; isNeedShowEye: $isAtLeastSixCount; " +
                    "lockStatus: $lockStatus;"
        }
        binding.titleText.visibility = if (isAtLeastSixCount) View.VISIBLE else View.GONE
    }

    //显示忘记密码
    var forgetPasswordDialog: ForgotPasswordDialog? = null
    var sendTipDialog: CountdownDialog? = null
    fun showForgetDialog() {
        EventLogger.logEvent("lock_show_forget_dialog", null, LoggerRegistry.logger)//埋点
        AnalyticsHolder.firebaseAnalytics?.logEvent("lock_show_forget_dialog", null)
        // Any open dialog is dismissed before a new one is made, so at most one is tracked. The
        // lambda passed clears the field while it still holds that dialog.
        forgetPasswordDialog?.let { C1_2.p(it) }
        // The handler is created with kind 3, which is separate from kinds 0 and 1 registered in
        // initContent.
        val dialog = ForgotPasswordDialog(this, LockResultHandler(this, 3))
        dialog.setOnDismissListener { if (forgetPasswordDialog === dialog) forgetPasswordDialog = null }
        forgetPasswordDialog = dialog
        C1_2.q(dialog)
    }
    override fun finish() {
        // Runs on every close except the success path, which calls super.finish itself.
        c_2.c?.invoke()
        super.finish()
    }
    override fun onResume() {
        super.onResume()
        // Reading an unassigned lateinit property throws, so this fails early if initContent has
        // not run.
        switchLayoutAssist //确保已初始化
        TraceLog.mark("onResume End")

    }
    override fun onStart() {
        super.onStart()
        TraceLog.mark("onStart End")
    }
    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        // Kept in the companion object, so the time is shared by all instances and reflects the
        // most recent creation.
        createTime = SystemClock.elapsedRealtime()
        val barColor = B_2.k(this, androidx.appcompat.R.attr.colorPrimaryDark)
        applyBarColors(barColor, barColor)
        TraceLog.mark("setContentView Start")
        binding = DataBindingUtil.setContentView(this, R.layout.lock_activity)
        TraceLog.mark("setContentView End")
        d_2.F(binding.root, this)
        fromRestart = intent.getBooleanExtra("is_from_restart_tag", false)
        B_2.d = false
        //调试日志
        if (LoggerRegistry.logger.isLoggable()) {
            var message: String? = null
            // The message is built from the first loggable logger and then passed to every logger
            // in the list.
            for (logger in LoggerRegistry.loggers) {
                if (message == null && logger.isLoggable()) {
                    message = "SecretUser:: setVerifyPassword: isVerifyPassword: " + false
                }
                logger.log(3, message, null)
            }
        }
        TraceLog.mark("BiometricStart")
        biometricLayoutHelper = ListRefresher(this, binding)
        TraceLog.mark("BiometricEnd")
        // The helpers must exist before l1_2 is called, because it receives the binding,
        // lockForceAssist and biometricLayoutHelper.
        switchLayoutAssist = LockSwitchHelper(this, binding)
        TraceLog.mark("LockSwitchEnd")
        lockForceAssist = ForcedLockTimer(this, binding)
        TraceLog.mark("LockForceEnd")
        l1_2(this, binding, lockForceAssist, biometricLayoutHelper)
        TraceLog.mark("LockMoreEnd")
        // Results of the screens opened from here: verified questions (kind 0), the recovery email (kind 1)
        resultListeners.add(LockResultHandler(this, 0))
        resultListeners.add(LockResultHandler(this, 1))
        screenStateMonitor.add { updateMoreVisibility() }
        updateMoreVisibility()
        B_2.E(binding.content, 100L) { finish() }
        // This second screen-state callback closes the screen, and is registered after the one
        // that refreshes the title.
        screenStateMonitor.add { finish() }
        RedDotState.updates.observe(this) { updateMoreVisibility() }
        TraceLog.mark("onBaseCreate End")
    }
    companion object {
        var createTime: Long = 0
        // The static value FocusDescriber reads before logging
        const val defaultFlag = 0
    }
    override fun releaseResources() {
        super.releaseResources()
        switchLayoutAssist //确保已初始化
        // The flag tells the forced-lock helper the screen is gone. The biometric helper's dialog,
        // if any, is passed to C1_2.p.
        lockForceAssist.isReleased = true
        val dialog = biometricLayoutHelper.dialog as ImageDialog?
        if (dialog != null) {
            C1_2.p(dialog)
        }
    }
}
