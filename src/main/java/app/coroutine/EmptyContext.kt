package app.coroutine


import java.io.Serializable

/**
 * Neutral element: plus returns the other context and fold returns initial, so combining with it
 * changes nothing.
 */
internal object EmptyContext : CoroutineContext, Serializable {
    override fun get(key: ContextKey): ContextElement? = null
    override fun fold(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = initial
    override fun minusKey(key: ContextKey): CoroutineContext = this
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
