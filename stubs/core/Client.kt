// Stand-in for the service registry of the Google Mobile Ads SDK (zzu, play-services-ads, not served
// here): only the members the app names.
package core

import ads.AdUtils
import android.util.Log

class Client {
    val utils = AdUtils

    val errorReporter = ErrorReporter()

    class ErrorReporter {
        fun record(where: String, error: Throwable) {
            Log.e("Ads", where, error)
        }
    }

    companion object {
        @JvmField
        val shared = Client()
    }
}
