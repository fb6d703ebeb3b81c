/*
 * Stand-ins for Glide's disk cache write locks (DiskCacheWriteLocker.WriteLock and WriteLockPool,
 * package-private in glide): a reference-counted lock and the pool that takes freed ones back.
 */
package lock

import java.util.ArrayDeque
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class LockEntry {
    @JvmField val lock: Lock = ReentrantLock()
    @JvmField var interestedThreads = 0
}

class LockPool {
    private val pool = ArrayDeque<LockEntry>()

    /** Keeps at most 10 freed locks for reuse. */
    fun recycle(entry: LockEntry?) {
        synchronized(pool) {
            if (entry != null && pool.size < 10) pool.offer(entry)
        }
    }
}
