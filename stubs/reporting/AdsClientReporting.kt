/*
 * Stand-in for the Mobile Ads SDK's internal client reporting and logging (gms ads internals, not
 * served here), which the decompiled NoAdsDialog calls: the no-ads fallback event goes nowhere and
 * errors go to the log.
 */
package reporting

import android.content.Context
import android.os.Bundle
import android.util.Log

class Analytics {
    val logger: Any? = null
    val config = Config()

    class Config {
        val eventName: String? = null
    }

    companion object {
        @JvmStatic
        val instance = Analytics()
    }
}

object EventLogger {
    @JvmStatic
    fun logEvent(context: Context, eventName: String?, params: Bundle, callback: Any?) {
    }
}

object ReportLog {
    @JvmStatic
    fun error(message: String, e: Throwable) {
        Log.e("Ads", message, e)
    }
}
