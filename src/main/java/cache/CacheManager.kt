package cache

/**
 * Process-wide caches. HomeActivity clears them once, when the home screen is first built.
 */
object CacheManager {
    val cache1 = HashMap<Any?, Any?>()
    val cache2 = HashMap<Any?, Any?>()
    val cache3 = HashMap<Any?, Any?>()
    val cache4 = HashMap<Any?, Any?>()
    val cache5 = HashMap<Any?, Any?>()
}
