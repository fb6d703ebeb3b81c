/*
 * Stand-in for the logger of Google Analytics for Firebase's measurement service (internal to
 * play-services-measurement): one level object per priority, writing to logcat.
 */
package app.helper

import android.util.Log

class Logger2 {
    @JvmField
    val verbose = Level(Log.VERBOSE)

    @JvmField
    val warning = Level(Log.WARN)

    class Level(private val priority: Int) {
        fun logValue(value: Any?, message: String) {
            Log.println(priority, "FA", "$message $value")
        }

        fun logValues(first: Any?, second: Any?, message: String) {
            Log.println(priority, "FA", "$message $first $second")
        }
    }
}
