/*
 * Keeps an elapsed-time counter per tag and schedules offline checks against it. The running total
 * is savedOffset, restored from preferences under tag when the checker resumes, plus the realtime
 * since startTime. computeElapsed reads that total and restartTiming zeroes it. Each checkOffline
 * call re-arms a one-second main-thread task. For a resumed non-premium user it also launches the
 * check as a coroutine on the checker's own single-thread executor, while premium users only get
 * their timing reset. The companion holds the app-wide watchers, creates the primary one once, and
 * shows the tip dialog when onLimitReached is called.
 */
package app.offline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.core.prefs.StorageUtil
import app.media.actions.DispatchTask
import billing.SubscriptionManager
import java.util.concurrent.Executors
import app.core.logging.DelegateHolder
import logregistry.LoggerRegistry
import kotlinx.coroutines.launch
import logger.Logger
import app.actions.ActionDispatcher
import app.core.base.BaseActivity
import app.media.actions.AdConfigSupplier
import app.scope.MainThreadRunner
import com.brisafen.common.BaseApplication
import com.google.android.gms.internal.measurement.C1_2

/**
 * Constructor values are stored as given; start() passes limitStartTime as limitTime and
 * offlineLimitMs as checkInterval.
 */
class OfflineChecker(
    tag: String,
    limitTime: Long,
    checkInterval: Long,
    currentTime: Function0<Any?>,
    offsetProvider: Function1<*, Any?>
) {
    @JvmField
    val tag: String
    /**
     * computeElapsed reports 0 until the wall clock passes this value; 0 means the counter counts
     * from the start.
     */
    @JvmField
    val limitTime: Long
    @JvmField
    val checkIntervalMs: Long
    @JvmField
    val config: Function0<Any?>
    @JvmField
    val callback: Function1<*, Any?>

    /**
     * Bound to the main looper, so checkRunnable always runs on the UI thread.
     */
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    val scope: CoroutineScope

    @JvmField
    var offsetCheckPending = false
    /**
     * Elapsed milliseconds carried over from earlier runs, read back from preferences on each
     * resume.
     */
    @JvmField
    var savedOffset: Long
    /**
     * elapsedRealtime at the latest resume or restart; the time since then is added to
     * savedOffset.
     */
    @JvmField
    var startTime: Long = 0
    /**
     * While false, checkOffline returns before launching the check, but it has already re-posted
     * checkRunnable.
     */
    @JvmField
    var resumed = false

    @JvmField
    val checkRunnable: DispatchTask = DispatchTask(3, this)

    init {
        this.tag = tag
        this.limitTime = limitTime
        this.checkIntervalMs = checkInterval
        this.config = currentTime
        this.callback = offsetProvider
        this.savedOffset = 0
        // A one-thread pool, so the checks this checker launches run one at a time, in launch
        // order.
        val executor = Executors.newFixedThreadPool(1)
        val dispatcher =
            executor.asCoroutineDispatcher()
        this.scope = CoroutineScope(dispatcher)
        // Runs after the property initializers above, so handler, checkRunnable and scope already
        // exist when this first resume posts and launches.
        updateResumed(true)
    }

    fun checkOffline(forceRestart: Boolean) {
        // Removing first keeps at most one post pending. Repeated calls within a second push the
        // run back instead of queueing several.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, 1000L)
        // Premium users never reach the coroutine; with forceRestart their counter is also reset
        // to zero.
        if (SubscriptionManager.hasPremium) {
            // Builds the message once, on the first logger, and sends it at level 3 to every
            // registered logger.
            if (Logger.isEnabled()) {
                var message: String? = null
                for (entry in LoggerRegistry.loggers) {
                    if (message == null) {
                        if (Logger.isEnabled()) {
                            message = (("OfflineTT:: " + tag) + ", checkOffline: isInVip")
                        }
                    }
                    entry.log(3, message, null)
                }
            }
            if (forceRestart) {
                restartTiming()
            }
            return
        }
        if (!resumed) {
            if (Logger.isEnabled()) {
                var message: String? = null
                for (entry in LoggerRegistry.loggers) {
                    if (message == null) {
                        if (Logger.isEnabled()) {
                            message = (("OfflineTT:: " + tag) + ", checkOffline: isInResume false")
                        }
                    }
                    entry.log(3, message, null)
                }
            }
            return
        }
        // The check runs on scope's single worker thread, off the main thread.
        scope.launch(block = CheckOfflineCoroutine(
                this,
                null
            ))
    }

    fun restartTiming() {
        // Zeroes the carried total and restarts the clock, so computeElapsed gives about 0
        // (exactly 0 before limitTime). That value is passed with tag to StorageUtil.putPrefAsync.
        savedOffset = 0
        startTime = SystemClock.elapsedRealtime()
        val offset: Long = computeElapsed()
        StorageUtil.putPrefAsync(offset, tag)
    }

    /**
     * Example: savedOffset 5000, startTime 100000 and realtime now 103000 give 8000. That value is
     * returned only once currentTimeMillis exceeds limitTime; before then the result is 0.
     */
    fun computeElapsed(): Long {
        var total = savedOffset
        val now =
            total + SystemClock.elapsedRealtime() - startTime
        return if (System.currentTimeMillis() > limitTime) now else 0
    }

    fun updateResumed(state: Boolean) {
        resumed = state
        Logger.debug(OfflineLogMessage(this, state, 0))
        if (state) {
            startTime = SystemClock.elapsedRealtime()
            // The stored total becomes the new savedOffset; the cast expects getPref to return a
            // Long for the 0L default.
            savedOffset = StorageUtil.getPref(0L, tag) as Long
            // Passing true means a premium user's counter is reset on every resume.
            checkOffline(true)
        } else {
            // Pausing only cancels the pending task; savedOffset and startTime keep their values.
            handler.removeCallbacks(checkRunnable)
        }
    }

    /**
     * The app's two watchers. Foreground changes reach them only once started is set; a watcher's
     * limit callback calls onLimitReached.
     */
    companion object {
        /**
         * Set by start(), whose later calls return at once, so start() creates the primary watcher
         * at most once.
         */
        @JvmField
        var started = false
        @JvmField
        var primaryWatcher: OfflineChecker? = null
        @JvmField
        var secondaryWatcher: OfflineChecker? = null
        @JvmField
        var isOfflineLimit = false

        /** The host the network check reaches; a run points it elsewhere through offline.ping.host. */
        @JvmField
        var pingHost: String = System.getProperty("offline.ping.host") ?: "www.baidu.com"

        /** Offline use a free user gets before the tip, counted from limitStartTime (wall clock, 0: at once). */
        @JvmField
        var offlineLimitMs = 30 * 60_000L
        @JvmField
        var limitStartTime = 0L

        private var tipDialog: OfflineTipDialog? = null

        /** Starts the offline watch once, from the home screen. */
        @JvmStatic
        fun start() {
            if (started) return
            // Both time arguments are read from the companion vars at this call; later changes to
            // those vars do not reach the watcher.
            primaryWatcher = OfflineChecker("offline_time", limitStartTime, offlineLimitMs, AdConfigSupplier(1), ActionDispatcher(1))
            started = true
        }

        /** The watch has seen the free user offline past the limit: the tip goes over the screen in front, once at a time. */
        @JvmStatic
        fun onLimitReached() {
            // Set before the switch to the main thread, so the flag holds even when no dialog can
            // be shown.
            isOfflineLimit = true
            MainThreadRunner.runOnMain {
                // A tip needs a BaseActivity in front; any other screen, or none, means no dialog.
                val screen = BaseApplication.activityListener.value as? BaseActivity
                // isShowing != true is also true when tipDialog is null. A dismissed or
                // never-created dialog therefore lets a new one through, while a visible one
                // blocks a second.
                if (screen != null && !SubscriptionManager.hasPremium && tipDialog?.isShowing != true) {
                    tipDialog = OfflineTipDialog(screen).also { C1_2.q(it) }
                }
            }
        }
    }
}
