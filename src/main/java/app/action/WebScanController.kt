package app.action

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Waits for the result of a web page scan. The scan's result listener (ActionDispatcher kind 6)
 * cancels [timeoutRunnable] and hands the result to [onResult] on the UI thread.
 */
class WebScanController(val activity: Activity, val onResult: (String) -> Unit, val timeoutRunnable: Runnable) {
    val handler = Handler(Looper.getMainLooper())
}
