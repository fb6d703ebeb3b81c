package cache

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

    /** A screen's session under the names each screen calls it by. */
    class ScreenSession : storage.CacheManager.Session() {
        fun open() = start()
        fun close() = stop()
        fun set() = start()
        fun record() = start()
        fun init() = start()
        fun startQuery() = start()
        fun clear() = stop()
        fun cancelAll() = stop()
        fun release() = stop()
        fun stopQuery() = stop()
    }
}
