package app.helper

import ads.ConsentManager
import ads.monitor.ScreenStateMonitor
import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Lifecycle callbacks chosen by kind. Kind 2 serves the consent monitor (ScreenStateMonitor mode
 * 2) and follows only the activity stored in its receiver: initialized is true while that activity
 * is paused, a form load that finished meanwhile (enabled) is shown on its next resume, and its
 * destruction unregisters these callbacks.
 */
open class ActivityCallbacks(val kind: Int, val owner: Any?) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        val monitor = owner as ScreenStateMonitor
        if (activity !== monitor.receiver) return
        monitor.initialized = false
        if (monitor.enabled) {
            monitor.enabled = false
            ConsentManager.instance?.showConsentForm(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val monitor = owner as ScreenStateMonitor
        if (activity === monitor.receiver) monitor.initialized = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        val monitor = owner as ScreenStateMonitor
        if (activity === monitor.receiver) monitor.clearActivity()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
