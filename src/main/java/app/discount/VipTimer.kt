/*
 * Keeps process-wide state for the discount countdown. startTimer loads or records a trigger time
 * under a preference key built from the theme and limit. It replaces any existing Timer with one
 * that fires a PeriodTimerTask every second, then computes the first remaining value. Each tick
 * goes through updateRemaining, which stores remainingMillis and calls the callback. Once the
 * window has passed, or the clock reads earlier than the trigger time, updateRemaining clears
 * running, posts 0 to triggerTimeStore and cancels the timer; showIfEnabled opens the dialog only
 * while running is true.
 */
package app.discount

import app.actions.BindingIncludes
import app.core.base.BaseActivity
import logging.LoggerRegistry.logger
import app.core.prefs.StorageUtil
import billing.BillingFlow
import com.google.android.gms.internal.measurement.C1_2
import java.util.Timer
import kotlin.jvm.internal.Ref

object VipTimer {
    var timer: Timer? = null
    @JvmField
    var running = false
    var paused = false
    var expired = false
    var remainingMillis = 0L

    val triggerTimeStore = BindingIncludes(11)
    val limitTimeStore = BindingIncludes(11)

    var timerState: PeriodTimerTask? = null

    fun startTimer(
        limitTime: Int,
        loopTime: Long,
        theme: String,
        immediate: Boolean,
        onGetTime: (Long) -> Unit
    ): Boolean {
        val triggerTimeRef = Ref.LongRef()
        triggerTimeRef.element = StorageUtil.getPref(-1L, "limit_trigger_time_${theme}_$limitTime")
        if (triggerTimeRef.element == -1L) {
            // With immediate and no stored time, the callback gets 0 and false is returned,
            // without storing a time or starting a timer.
            if (immediate) {
                onGetTime.invoke(0)
                return false
            } else {
                triggerTimeRef.element = System.currentTimeMillis()
                StorageUtil.putPref(triggerTimeRef.element, "limit_trigger_time_${theme}_$limitTime")
            }
        }
        logger.d { "startTimer: triggerTime: ${triggerTimeRef.element}" }

        timer?.cancel()
        timer = Timer()
        timer?.schedule(
            PeriodTimerTask(
                triggerTimeRef,
                loopTime,
                onGetTime
            ),
            1000,  // delay 1s
            1000    // period 1s
        )

        return updateRemaining(triggerTimeRef.element, loopTime, onGetTime)
    }

    fun updateRemaining(
        triggerTime: Long,
        loopTime: Long,
        onGetTime: (Long) -> Unit
    ): Boolean {
        // 判断时间是否过去 loopTime 时间 和 是否时间倒退
        val currentTime = System.currentTimeMillis()
        var remaining = loopTime - (currentTime - triggerTime)
        // For example, loopTime 60,000 with a trigger 15,000 ms ago gives 45,000; a trigger 1,000
        // ms in the future gives 61,000, which is above loopTime, so the countdown resets.
        if (remaining < 0 || remaining > loopTime) {
            running = false
            triggerTimeStore.postValue(0L)
            timer?.cancel()
            remaining = 0L
        }
        remainingMillis = remaining

        onGetTime.invoke(remaining)
        return remaining != 0L
    }

    fun hasSku(sku: String): Boolean {
        return BillingFlow.purchases?.any { it.productId == sku } == true
    }

    fun showIfEnabled(activity: BaseActivity): Boolean {
        if (running) {
            C1_2.q(VipDiscountDialog(activity))
            return true
        }
        return false
    }

    // editor group: the parsed one_time_discount_config, cached by AppStateObserver
    var oneTimeConfig: DiscountConfig? = null
}
