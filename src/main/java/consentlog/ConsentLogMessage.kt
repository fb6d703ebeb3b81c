package consentlog

import ads.monitor.ScreenStateMonitor

/**
 * The debug line HomeActivity logs once the consent listeners are attached. It is built only when
 * a logger asks for it.
 */
class ConsentLogMessage(val monitor: ScreenStateMonitor) : () -> Any? {
    override fun invoke(): Any? {
        return "observe: isPaused: " + monitor.initialized + ", isPendingShow: " + monitor.enabled
    }
}
