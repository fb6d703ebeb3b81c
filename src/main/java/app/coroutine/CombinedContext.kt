/*
 * Represents a coroutine context as a chain of nodes, each with one element and the rest of the
 * context; the last rest is a single element. get searches from the outer node inward, and fold
 * processes rest first, so this node's element is applied last. minusKey rebuilds only the nodes
 * in front of the removed element and returns the same instance when no key matched. equals first
 * compares element counts, then looks up each element in the other context.
 */
package app.coroutine

import app.function.BiCallback
import app.lock2.LockTextProvider
import java.io.Serializable

internal class CombinedContext(
    val element: ContextElement,
    val rest: CoroutineContext
) : CoroutineContext, Serializable {

    override fun get(key: ContextKey): ContextElement? {
        var current = this
        while (true) {
            // A match in this node's element is returned before anything in rest is searched.
            current.element.get(key)?.let { return it }
            val next = current.rest
            if (next is CombinedContext) {
                current = next
            } else {
                // The tail is not a node, so its own get finishes the search.
                return next.get(key)
            }
        }
    }

    override fun fold(initial: Any?, operation: BiCallback): Any? =
        operation.invoke(rest.fold(initial, operation), element)

    override fun minusKey(key: ContextKey): CoroutineContext {
        // If this node's element has the key, dropping it leaves exactly rest.
        element.get(key)?.let { return rest }
        val newRest = rest.minusKey(key)
        return when {
            // Unchanged rest returns this without allocating; a rest reduced to empty leaves the
            // lone element as the whole context.
            newRest === rest -> this
            newRest === EmptyContext -> element
            else -> CombinedContext(element, newRest)
        }
    }

    /**
     * Adding the empty context returns this as is; otherwise each element of context is folded
     * into this one with the LockTextProvider(15) operation.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this
        else context.fold(this, LockTextProvider(15)) as CoroutineContext

    // Equal when both hold the same number of elements and every element of this is found in other
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Counting starts at 2 for the node's element plus its tail; e.g. two nodes ending in an
        // element count 3.
        var otherSize = 2
        var current: CombinedContext = other
        while (true) {
            current = current.rest as? CombinedContext ?: break
            otherSize++
        }

        var size = 2
        current = this
        while (true) {
            current = current.rest as? CombinedContext ?: break
            size++
        }
        if (otherSize != size) return false

        var node: CombinedContext = this
        while (true) {
            if (other.get(node.element.key) != node.element) return false
            val next = node.rest
            if (next is CombinedContext) {
                node = next
            } else {
                // The final tail is taken as an element and checked like the others.
                val last = next as ContextElement
                return other.get(last.key) == last
            }
        }
    }

    /**
     * A sum does not depend on element order, which matches equals ignoring order.
     */
    override fun hashCode(): Int = rest.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + (fold("", LockTextProvider(14)) as String?) + "]"
}
