// Stand-in for the video-cache callback types of the Pangle ads SDK (not served here).
package app.loading

/** Loads cache entries. */
interface CacheLoader

/** Told about one cache entry. */
interface CacheEntryListener
