// Stand-in for the client log of the Google Mobile Ads SDK (play-services-ads, not served here).
package diagnostics

import android.util.Log

object Logger {
    @JvmStatic
    fun warn(message: String?) {
        Log.w("Ads", message ?: "")
    }

    @JvmStatic
    fun error(message: String?, error: Throwable?) {
        Log.e("Ads", message, error)
    }
}
