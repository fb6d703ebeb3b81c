package app.delayed

import android.app.Application
import app.recreate.RecreateCallback

/**
 * The two steps posted around an activity relaunch (DispatchTask kind 2): kind 2 hands the token to
 * the callback before the relaunch, kind 3 unregisters the callback from the application after it.
 */
class DelayedTask(val target: Any, val kind: Int, val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as RecreateCallback).setCurrentlyRecreatingToken(value)
            else -> (target as Application).unregisterActivityLifecycleCallbacks(value as RecreateCallback)
        }
    }
}
