package app.cache

import app.db.ResourceHolder
import java.io.File

// Glide's DiskLruCache as the optimizer copied it into the app, with app.db.ResourceHolder as its editor;
// only the members the editor uses.
class DiskCache(@JvmField val directory: File, @JvmField val valueCount: Int) {

    class CacheEntry(@JvmField val cleanFiles: Array<File>, @JvmField val dirtyFiles: Array<File>) {
        @JvmField
        var readable = false

        @JvmField
        var currentEditor: ResourceHolder? = null
    }

    companion object {
        // A successful edit turns the dirty files into the clean ones; a failed one deletes them.
        @JvmStatic
        fun completeEdit(cache: DiskCache, editor: ResourceHolder, success: Boolean) = synchronized(cache) {
            val entry = editor.first as CacheEntry
            check(entry.currentEditor === editor)
            for (i in 0 until cache.valueCount) {
                val dirty = entry.dirtyFiles[i]
                if (success && dirty.exists()) dirty.renameTo(entry.cleanFiles[i]) else dirty.delete()
            }
            if (success) entry.readable = true
            entry.currentEditor = null
        }
    }
}
