package config

import android.util.Log

/**
 * Reads a config value: the activated cache first, then the defaults cache.
 */
class ConfigGetHandler(@JvmField val activatedCache: Cache, @JvmField val defaultsCache: Cache) {

    /** One store of config values, key to value. */
    class Cache(private val configs: Map<String, String>) {
        fun getBlocking(): Map<String, String> = configs
    }

    fun getString(key: String): String {
        val activated = getStringFromCache(activatedCache, key)
        if (activated != null) {
            callListeners(key, activatedCache.getBlocking())
            return activated
        }
        return getStringFromCache(defaultsCache, key) ?: "".also { logMissingValue(key, "String") }
    }

    /** Records that an activated value was read. */
    fun callListeners(key: String, configs: Map<String, String>) {
        Log.d(TAG, "Activated value read for '$key' (${configs.size} activated)")
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"

        @JvmStatic
        fun getStringFromCache(cache: Cache, key: String): String? = cache.getBlocking()[key]

        @JvmStatic
        fun logMissingValue(key: String, type: String) {
            Log.w(TAG, "No value of type '$type' exists for parameter key '$key'.")
        }
    }
}
