/*
 * Applies a change to a forced-lock timer. Mode 0 clears the stored unlock deadline and stops the
 * timer. Any other mode sets a deadline 48 hours past the synced clock and starts the countdown.
 * Both modes then refresh the timer's views.
 */
package lock

import android.os.SystemClock
import app.core.prefs.StorageUtil
import app.task.MediaHelper
import com.google.android.gms.internal.play_billing.B_2

internal class ForcedTimerAction(
    private val timer: ForcedLockTimer,
    private val mode: Int
) : (Boolean) -> kotlin.Unit {
    override operator fun invoke(input: Boolean) {
        when (mode) {
            0 -> {
                B_2.c.unforcedTime = 0L
                StorageUtil.putPrefAsync(0L, "unforced_time")
                timer.running = false
                timer.refreshViews()
            }
            else -> {
                val acc = MediaHelper.syncedTime
                // Before any sync acc is 0, so base is 0 too and the deadline becomes just
                // 172,800,000 ms.
                val base = if (acc == 0L) 0L else SystemClock.elapsedRealtime() - MediaHelper.syncedElapsed
                // Unlock time is 48 hours from the current synced time
                val endMs = base + acc + 172800000L
                B_2.c.unforcedTime = endMs
                StorageUtil.putPrefAsync(endMs, "unforced_time")
                timer.startCountdown()
                timer.refreshViews()
            }
        }
    }
}
