/*
 * Provides the empty coroutine context: it holds no elements, so lookups find nothing, fold
 * returns the initial value, removing a key changes nothing and adding a context yields that
 * context.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import java.io.Serializable

internal object EmptyContext : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun plus(context: CoroutineContext): CoroutineContext = context
    /**
     * Zero adds nothing to a summed hash such as CombinedContext's.
     */
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
