package app.media.action

import android.app.Activity

/** Run on the main thread when copyMediaCoroutine is done (kind 0): the callback gets whether anything was copied. */
class DrawerLayoutParams(val callback: (Any?) -> Unit, val success: Boolean, val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() = callback(success)

    companion object {
        /** Whether this start is the first open on the install's first day; read by LimitLogMessage's log line. */
        @JvmField var isFirstDayFirstOpen = false
    }
}
