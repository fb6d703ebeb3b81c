// Stand-in for the video-cache types of the Pangle ads SDK (not served here): an entry per cache key and
// the listeners told about it.
package app.cache

import android.content.Context
import app.loading.CacheEntryListener
import com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2

class CacheEntry(val context: Context, val params: a_2) {
    val listeners = ArrayList<CacheEntryListener>()

    fun addListener(listener: CacheEntryListener?) {
        if (listener != null) listeners.add(listener)
    }
}

object CacheRegistry {
    @JvmField
    val entries = HashMap<String?, CacheEntry>()
}
