/*
 * Runs pop and release of SimplePool under one shared lock; push is not overridden and runs
 * without it.
 */
package pool

class SynchronizedPool<T : Any>(maxPoolSize: kotlin.Int) : SimplePool<T>(maxPoolSize) {
    @JvmField
    val lock = Any()
    override fun pop(): T? {
        synchronized(lock) {
            return super.pop()
        }
    }
    override fun release(instance: T): kotlin.Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
