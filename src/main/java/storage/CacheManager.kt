package storage

import android.os.SystemClock

/**
 * The two sessions the remove-background screen opens when it is built; the media one is closed
 * when the screen releases its resources. Each keeps when it was started and whether it is open.
 */
object CacheManager {
    val mediaCache = Session()
    val diskCache = Session()

    open class Session {
        var startTime = 0L
        var active = false

        fun start() {
            startTime = SystemClock.elapsedRealtime()
            active = true
        }

        fun stop() {
            active = false
        }
    }
}
