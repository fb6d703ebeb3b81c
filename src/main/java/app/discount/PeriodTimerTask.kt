/*
 * Timer task that, on each tick, recomputes the discount countdown through
 * VipTimer.updateRemaining, passing the shared trigger-time reference's value, the period and the
 * callback.
 */
package app.discount

import logging.LoggerRegistry.logger
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class PeriodTimerTask(
    val triggerTimeRef: Ref.LongRef,
    val period: Long,
    val callback: (timeMills: Long) -> Unit
) : TimerTask() {
    override fun run() {
        logger.d { "run: onPeriodGet" }
        VipTimer.updateRemaining(triggerTimeRef.element, period, callback)
    }
}
