/*
 * A fixed-capacity stack of reusable instances stored in an array: pop takes the top entry, while
 * push and release store at the top. When the array is full, push drops the instance silently and
 * release returns false. release throws if the same instance, compared by identity, is already
 * held.
 */
package pool

open class SimplePool<T : Any> @JvmOverloads constructor(maxPoolSize: kotlin.Int = 256) {
    init {
        // A capacity of zero or less is rejected before the array is allocated.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }
    @JvmField
    val elements = arrayOfNulls<Any?>(maxPoolSize)
    @JvmField
    var size: kotlin.Int = 0
    open fun pop(): T? {
        val lastIndex = size - 1
        if (lastIndex < 0) return null
        val result = elements[lastIndex] as T
        // The slot is cleared because release scans the whole array by identity, so a popped
        // instance left here would make a later release of it throw.
        elements[lastIndex] = null
        size--
        return result
    }
    open fun push(instance: T?) {
        val s = size
        if (s < elements.size) {
            elements[s] = instance
            size = s + 1
        }
    }
    open fun release(instance: T): kotlin.Boolean {
        val alreadyInPool = elements.any { it === instance } // finding element with identity
        if (alreadyInPool) {
            error("Already in the pool!")
        }
        val s = size
        return if (s < elements.size) {
            elements[s] = instance
            size = s + 1
            true
        } else {
            false
        }
    }
}
