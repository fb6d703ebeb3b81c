/*
 * Polls the forced-lock deadline once a second on behalf of a ForcedLockTimer. Each pass posts
 * ActionInvoker mode 0 to the main thread, sleeps, and then stores in timer.running whether
 * unforcedTime is still ahead of the synced clock. When the deadline passes, it posts mode 1. A
 * cancel while the timer is still running ends the loop without that final post.
 */
package lock

import android.os.SystemClock
import app.scope.MainThreadRunner
import app.task.MediaHelper
import com.google.android.gms.internal.play_billing.B_2

class ForcedTimerLoop(private val timer: ForcedLockTimer) {

    /**
     * Blocks for the whole countdown, one second per pass, so calling it on the main thread would
     * stall that thread until the deadline.
     */
    fun run() {
        var running: Boolean
        while (true) {
            running = timer.running
            if (!running || timer.cancelled) {
                break
            }
            MainThreadRunner.runOnMain(ActionInvoker(timer, 0))
            Thread.sleep(1000)

            // Re-check elapsed to decide whether to continue
            val notifyTime = B_2.c.unforcedTime
            val acc = MediaHelper.syncedTime
            var base = 0L
            if (acc != 0L) {
                base = SystemClock.elapsedRealtime() - MediaHelper.syncedElapsed
            }
            timer.running = (notifyTime - (base + acc)) > 0
        }
        if (!running) {
            MainThreadRunner.runOnMain(ActionInvoker(timer, 1))
        }
    }
}
