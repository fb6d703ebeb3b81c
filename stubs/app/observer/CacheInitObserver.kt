// Stand-in for the cache observer type of the Pangle ads SDK (not served here).
package app.observer

interface CacheInitObserver {
    fun onCacheInitialized()
}
