/*
 * Stand-in for the Google Mobile Ads SDK's internal logger, which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package adlogging

import android.util.Log

object AdLog {
    private const val TAG = "Ads"

    @JvmStatic fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic fun warn(message: String?, t: Throwable?) {
        Log.w(TAG, message, t)
    }

    @JvmStatic fun error(message: String?, t: Throwable?) {
        Log.e(TAG, message, t)
    }
}
