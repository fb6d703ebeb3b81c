/*
 * Keeps AppUtils.activities in step with the activity lifecycle and, when DelegateHolder reports
 * logging as enabled, logs the created, started and destroyed events to every registered logger
 * tree. Created and started add the activity to the set, destroyed removes it, and pause, resume,
 * save-state and stop change nothing. Because the set is a hash set, adding the same activity on
 * both create and start still leaves one entry.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logger.LoggerRegistry
import app.core.logging.DelegateHolder

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (DelegateHolder.isLoggable()) {
            // The message is built once, and only when logging is enabled
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = "onActivityCreated: activity: $activity"
                }
                // Each tree receives the same message at priority 3 with no throwable.
                tree.log(3, message, null)
            }
        }
        // A later add from onActivityStarted keeps the single entry made here.
        AppUtils.activities += activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = "onActivityDestroyed: activity: $activity"
                }
                tree.log(3, message, null)
            }
        }
        // The activity leaves the set only here, so a stopped activity stays tracked until it is
        // destroyed.
        AppUtils.activities -= activity
    }

    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = "onActivityStarted: activity: $activity"
                }
                tree.log(3, message, null)
            }
        }
        AppUtils.activities += activity;
    }

    override fun onActivityStopped(activity: Activity) = Unit;
}
