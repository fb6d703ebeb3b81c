package lock

import android.os.SystemClock
import android.view.View
import app.core.prefs.StorageUtil
import app.databinding.ItemHeaderBinding
import app.dialogs.CountdownDialog
import app.dispatch2.ClickDispatcher
import app.task.MediaHelper
import com.brisafen.lock.LockActivity
import com.brisafen.lock.R
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import logging.LoggerRegistry

/**
 * The forced clear of a forgotten password: asked for, it clears the passwords 48 hours later
 * (deadline B_2.c.unforcedTime on the synced clock). Shows the time left under the lock screen's
 * title, where a click offers to cancel it.
 */
class ForcedLockTimer(private val activity: LockActivity, private val binding: ItemHeaderBinding) {

    /** True while a deadline is ahead and the countdown thread runs. */
    @Volatile
    var running = false

    /** Set when the screen goes away; the countdown thread then stops without finishing. */
    @Volatile
    var cancelled = false

    var isReleased: Boolean
        get() = cancelled
        set(value) {
            cancelled = value
        }

    private var dialog: CountdownDialog? = null

    init {
        B_2.E(binding.subtitleText, 100L, ClickDispatcher(5, this))
        if (timeLeft() > 0) startCountdown()
        refreshViews()
    }

    /** Time left to the deadline on the synced clock, 0 or less when none is pending. */
    private fun timeLeft(): Long {
        val acc = MediaHelper.syncedTime
        val now = if (acc == 0L) 0L else SystemClock.elapsedRealtime() - MediaHelper.syncedElapsed + acc
        return B_2.c.unforcedTime - now
    }

    fun startCountdown() {
        if (running) return
        running = true
        Thread { ForcedTimerLoop(this).run() }.start()
    }

    /** Shows the time left under the title while the countdown runs, and hides it otherwise. */
    fun refreshViews() {
        val left = timeLeft()
        val view = binding.subtitleText
        if (running && left > 0) {
            val seconds = left / 1000
            view.text = activity.getString(
                R.string.lock_force_clear_left,
                String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            )
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /** Posted once a second by the countdown thread. */
    fun onPrimaryAction() = refreshViews()

    /** Posted when the countdown ends: at the deadline both passwords are cleared; a cancelled wait clears nothing. */
    fun onSecondaryAction() {
        if (B_2.c.unforcedTime == 0L) {
            refreshViews()
            return
        }
        LoggerRegistry.logger.debug { "LockTT:: forced clear: deadline reached" }
        B_2.B()
        B_2.D()
        B_2.c.unforcedTime = 0L
        StorageUtil.putPrefAsync(0L, "unforced_time")
        refreshViews()
        if (!isReleased) {
            activity.switchLayoutAssist.refreshLayout()
            activity.updateMoreVisibility()
        }
    }

    /** Tells how long the pending clear still waits. */
    fun showCountdownDialog() {
        val seconds = timeLeft() / 1000
        show(
            activity.getString(R.string.lock_force_clear_title),
            activity.getString(
                R.string.lock_force_clear_left,
                String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            ),
            null
        )
    }

    /** Asks to start the 48-hour wait that ends with the passwords cleared. */
    fun showForceClearDialog() {
        show(
            activity.getString(R.string.lock_force_clear_title),
            activity.getString(R.string.lock_force_clear_message),
            ForcedTimerAction(this, 1)
        )
    }

    // The names the forgot-password sheet calls
    fun showForceLocked() = showCountdownDialog()
    fun startForceUnlock() = showForceClearDialog()

    /** Asks to cancel the pending clear. */
    fun cancel() {
        show(
            activity.getString(R.string.lock_force_clear_title),
            activity.getString(R.string.lock_force_clear_cancel),
            ForcedTimerAction(this, 0)
        )
    }

    private fun show(title: String, message: String, listener: ((Boolean) -> Unit)?) {
        dialog?.let { C1_2.p(it) }
        val next = CountdownDialog(activity)
        next.title = title
        next.message = message
        next.listener = listener
        dialog = next
        C1_2.q(next)
    }
}
