/*
 * Runs lock-screen actions chosen by the mode fixed at construction. Mode 1 handles a LockMoreItem
 * picked from the more menu; the other modes are callbacks handed to helper.g or helper.f together
 * with PIN or gesture dialog styles. Several menu items build a fresh LockMenuAction with mode 2,
 * 3 or 4 as that callback. Most menu items log one event name to EventLogger and to
 * AndroidUtils.analytics before acting. The clearing modes zero the unforced time in memory and in
 * prefs, the same pair of writes ForcedTimerAction mode 0 makes.
 */
package lock

import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.appcompat.widget.l1_2
import app.core.firebase.AndroidUtils
import app.helper.MultiTypeFactory
import app.lock.dialog.LockMoreItem
import app.lock2.PasswordVerifyDialog
import app.listener.PasscodeDialog
import androidx.biometric.BiometricManager
import app.task.MediaHelper
import lock.ListRefresher
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.feedback.FeedbackActivity
import com.brisafen.lock.LockActivity
import com.brisafen.lock.LockSecurityActivity
import password.LockStatus
import app.core.prefs.StorageUtil
import app.contextutil.ToastUtils
import com.bumptech.glide.e_2
import app.core.base.LoggerRegistry
import app.core.base.EventLogger

/**
 * For mode 1 the input must be a LockMoreItem; for every other mode it must be a Boolean, or the
 * cast throws ClassCastException.
 */
class LockMenuAction(private val helper: l1_2, private val mode: Int) :
    (Any) -> kotlin.Unit {
    override operator fun invoke(input: Any) {
        when (mode) {
            0 -> {
                input as Boolean
                helper.b(true)
            }

            1 -> {
                // Items are matched by ordinal, so reordering the LockMoreItem entries changes
                // which branch runs. Any ordinal above 8 reaches the throwing else branch.
                val index = (input as LockMoreItem).ordinal

                when (index) {
                    0 -> {
                        val lockActivity = helper.a as LockActivity
                        // The check result is stored in e_2.a_4 and then tested. Only 0,
                        // BiometricManager's success code, opens the toggle flow; any other result
                        // refreshes the ListRefresher instead.
                        e_2.a_4 = BiometricManager.from(lockActivity).canAuthenticate(32768)
                        if (e_2.a_4 == 0) {
                            // legacyMode is true only on API 30 or later with useBiometric set,
                            // and always false below API 30. It picks the dialog styles and is
                            // passed on to LockToggleHandler.
                            val legacyMode =
                                if (Build.VERSION.SDK_INT >= 30) B_2.c.useBiometric else false
                            val verifyCallback = LockToggleHandler(helper, legacyMode)
                            val passwordType: LockStatus = B_2.c.passwordType

                            // With no password there is nothing to verify, so the toggle callback
                            // runs at once with false.
                            if (passwordType == LockStatus.NO_PASSWORD) {

                                verifyCallback.invoke(false)
                            } else {

                                val layout = lockActivity.getSwitchLayoutId()

                                // Layout 1 shows the PIN pad, unless only a gesture is set
                                var isPin = if (layout == 1) {
                                    passwordType != LockStatus.ONLY_GESTURE_PASSWORD
                                } else {
                                    if (layout != 0) {
                                        false
                                    } else {
                                        passwordType == LockStatus.ONLY_PIN_PASSWORD
                                    }
                                }

                                if (isPin) {
                                    val digitStyle =
                                        if (legacyMode) PasscodeDialog.digitStyle7 else PasscodeDialog.digitStyle6
                                    helper.g(
                                        verifyCallback,
                                        PasscodeDialog.digitStyle1,
                                        digitStyle,
                                        false
                                    )
                                } else {
                                    val crop =
                                        if (legacyMode) PasswordVerifyDialog.CROP_PAINT_UPDATER else PasswordVerifyDialog.CROP_RECT_UPDATER
                                    helper.f(
                                        verifyCallback,
                                        PasswordVerifyDialog.GESTURE_RADIUS_UPDATER,
                                        crop,
                                        false
                                    )
                                }
                            }
                        } else {
                            (helper.c as ListRefresher).refresh()
                        }
                    }

                    1 -> {
                        // Items 1 to 8 each log one event name twice: to EventLogger, and to
                        // AndroidUtils.analytics when that is non-null.
                        EventLogger.track(
                            "lock_more_switch_pin",
                            null,
                            LoggerRegistry
                        )
                        AndroidUtils.analytics?.logEvent(
                            "lock_more_switch_pin",
                            null
                        )

                        helper.e()
                    }

                    2 -> {
                        EventLogger.track(
                            "lock_more_switch_gesture",
                            null,
                            LoggerRegistry
                        )
                        AndroidUtils.analytics?.logEvent(
                            "lock_more_switch_gesture",
                            null
                        )
                        helper.d()
                    }

                    3 -> {

                        EventLogger.track(
                            "lock_more_forget_psd",
                            null,
                            LoggerRegistry
                        )
                        AndroidUtils.analytics?.logEvent(
                            "lock_more_forget_psd",
                            null
                        )
                        (helper.a as LockActivity).showForgetDialog()
                    }

                    4 -> {

                        EventLogger.track(
                            "lock_more_clear_psd",
                            null,
                            LoggerRegistry
                        )
                        AndroidUtils.analytics?.logEvent(
                            "lock_more_clear_psd",
                            null
                        )
                        // Clearing needs the current password first. Layout 1 verifies with the
                        // PIN pad and calls back into mode 2; any other layout uses the gesture
                        // dialog and calls back into mode 3. Unlike items 0 and 6, this branch
                        // does not look at the password type.
                        val layout = (helper.a as LockActivity).getSwitchLayoutId()

                        if (layout == 1) {
                            helper.g(
                                LockMenuAction(helper, 2),
                                PasscodeDialog.digitStyle3,
                                PasscodeDialog.digitStyle4,
                                false
                            )
                        } else {
                            helper.f(
                                LockMenuAction(helper, 3),
                                PasswordVerifyDialog.SLIDE_UPDATER,
                                PasswordVerifyDialog.TOOLBAR_ELEVATION_UPDATER,
                                false
                            )
                        }
                    }

                    5 -> {

                        EventLogger.track(
                            "lock_more_force_clear",
                            null,
                            LoggerRegistry
                        )
                        AndroidUtils.analytics?.logEvent(
                            "lock_more_force_clear",
                            null
                        )
                        // now is the synced clock advanced by the time elapsed since the sync, or
                        // 0 before any sync. Example: syncedTime 1,000,000, syncedElapsed 500 and
                        // elapsedRealtime 2,500 give now = 2,000 + 1,000,000 = 1,002,000.
                        val acc = MediaHelper.syncedTime
                        val now = if (acc == 0L) 0L else SystemClock.elapsedRealtime() - MediaHelper.syncedElapsed + acc

                        val userInfo = B_2.c
                        // While the deadline is still ahead of now, the countdown dialog is shown;
                        // at or past it, the force-clear dialog opens. A stored unforcedTime of 0
                        // always leads to force clear, because 0 - now is never positive.
                        if (userInfo.unforcedTime - now > 0) {
                            (helper.b as ForcedLockTimer).showCountdownDialog()
                        } else {
                            (helper.b as ForcedLockTimer).showForceClearDialog()
                        }
                    }

                    6 -> {

                        EventLogger.track(
                            "lock_more_question",
                            null,
                            LoggerRegistry
                        )
                        AndroidUtils.analytics?.logEvent(
                            "lock_more_question",
                            null
                        )
                        // The mode 4 handler launches LockSecurityActivity. It runs directly when
                        // there is no password; otherwise it runs after the PIN or gesture check,
                        // chosen by the same layout rule as item 0.
                        val handler = LockMenuAction(helper, 4)
                        val passwordType = B_2.c.passwordType

                        if (passwordType == LockStatus.NO_PASSWORD) {

                            handler.invoke(false)
                        } else {
                            val layout =
                                (helper.a as LockActivity).getSwitchLayoutId()

                            var isPin = if (layout == 1) {
                                passwordType != LockStatus.ONLY_GESTURE_PASSWORD
                            } else {
                                if (layout != 0) {
                                    false
                                } else {
                                    passwordType == LockStatus.ONLY_PIN_PASSWORD
                                }
                            }

                            if (isPin) {
                                helper.g(
                                    handler,
                                    PasscodeDialog.digitStyle1,
                                    PasscodeDialog.digitStyle5,
                                    false
                                )
                            } else {
                                helper.f(
                                    handler,
                                    PasswordVerifyDialog.GESTURE_RADIUS_UPDATER,
                                    PasswordVerifyDialog.QUESTION_UPDATER,
                                    false
                                )
                            }
                        }
                    }

                    7 -> {

                        EventLogger.track(
                            "lock_more_feedback",
                            null,
                            LoggerRegistry
                        )
                        AndroidUtils.analytics?.logEvent(
                            "lock_more_feedback",
                            null
                        )
                        val lockActivity = helper.a as LockActivity
                        val intent =
                            Intent(
                                lockActivity,
                                FeedbackActivity::class.java
                            )
                        // is_from_help is false here, while item 8 reaches feedback through
                        // MultiTypeFactory.startFeedback instead.
                        intent.putExtra("is_from_help", false)
                        lockActivity.startActivity(intent)
                    }

                    8 -> {

                        EventLogger.track(
                            "lock_more_help",
                            null,
                            LoggerRegistry
                        )
                        AndroidUtils.analytics?.logEvent(
                            "lock_more_help",
                            null
                        )
                        MultiTypeFactory.startFeedback(
                            6,
                            helper.a as LockActivity,
                            false
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {

                input as Boolean

                EventLogger.track(
                    "lock_psd_clear_success",
                    null,
                    LoggerRegistry
                )
                AndroidUtils.analytics?.logEvent(
                    "lock_psd_clear_success",
                    null
                )
                // Mode 2 is the callback after item 4's PIN check, and mode 3 after its gesture
                // check. Each calls its own B_2 routine and then rereads passwordType.
                B_2.D()
                val passwordType = B_2.m().passwordType
                // If no password remains, the forced-unlock deadline is zeroed in memory and in
                // prefs, so a countdown set earlier does not outlive the password.
                if (passwordType == LockStatus.NO_PASSWORD) {
                    B_2.m().unforcedTime = 0L
                    StorageUtil.putPrefAsync(0L, "unforced_time")
                }
                val s = (helper.a as LockActivity).getString(2131951716)
                ToastUtils.show(s)

                val lockActivity = helper.a as LockActivity
                // onReady is skipped when convertHelper is null, and updateMoreVisibility runs in
                // either case.
                lockActivity.switchLayoutAssist.convertHelper?.onReady()

                lockActivity.updateMoreVisibility()
            }

            3 -> {

                input as Boolean

                // Same sequence as mode 2, but it calls B_2.B() instead of B_2.D() and shows a
                // different string resource.
                B_2.B()
                val passwordType = B_2.m().passwordType
                if (passwordType == LockStatus.NO_PASSWORD) {
                    B_2.m().unforcedTime = 0L
                    StorageUtil.putPrefAsync(0L, "unforced_time")
                }
                val s = (helper.a as LockActivity).getString(2131951713)
                ToastUtils.show(s)

                val lockActivity = helper.a as LockActivity
                lockActivity.switchLayoutAssist.convertHelper?.onReady()

                lockActivity.updateMoreVisibility()
            }

            4 -> {
                input as Boolean
                val lockActivity = helper.a as LockActivity
                val launcher = lockActivity.resultLauncher
                val intent = Intent(helper.a as LockActivity, LockSecurityActivity::class.java)
                // The request code travels as the extra request_code_tag with the value 101,
                // because resultLauncher.launch takes only the intent.
                intent.putExtra("request_code_tag", 101)
                launcher.launch(intent)
            }

            else -> {

                // Every mode other than 0 to 4 lands here and passes false to helper.b, where mode
                // 0 passes true.
                input as Boolean
                helper.b(false)
            }
        }
    }
}
