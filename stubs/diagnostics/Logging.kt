// Stand-in for the log helper of Google's datatransport runtime (its tag helper is private there): tags
// carry the "TRuntime." prefix.
package diagnostics

import android.util.Log

object Logging {
    @JvmStatic
    fun getTag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(getTag(tag), message, error)
    }

    @JvmStatic
    fun debug(tag: String, format: String, arg: Any?) {
        val fullTag = getTag(tag)
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, arg))
    }
}
