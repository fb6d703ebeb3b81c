package cache

import android.os.SystemClock
import billing.BillingFlow

/**
 * Process-wide caches. HomeActivity clears them once, when the home screen is first built.
 */
object CacheManager {
    val cache1 = HashMap<Any?, Any?>()
    val cache2 = HashMap<Any?, Any?>()
    val cache3 = HashMap<Any?, Any?>()
    val cache4 = HashMap<Any?, Any?>()
    val cache5 = HashMap<Any?, Any?>()

    /** Sessions the screens open when they are built and close when they release their resources. */
    val flipState = ScreenSession()
    val startTime = ScreenSession()
    val asyncLoader = ScreenSession()
    val preloader = ScreenSession()
    val storeHelper = ScreenSession()
    val imageCache = ScreenSession()
    val bitmapPool = ScreenSession()

    /** The collage screen refreshes the purchases when it opens. */
    object purchaseHelper {
        fun queryAllPurchases() = BillingFlow.refreshPurchases()
    }

    /** When a screen's session was opened and whether it still is; each screen names the calls its own way. */
    class ScreenSession {
        var openedAt = 0L
        var active = false

        fun open() {
            openedAt = SystemClock.elapsedRealtime()
            active = true
        }

        fun close() {
            active = false
        }

        fun set() = open()
        fun record() = open()
        fun init() = open()
        fun startQuery() = open()
        fun clear() = close()
        fun cancelAll() = close()
        fun release() = close()
        fun stopQuery() = close()
    }
}
