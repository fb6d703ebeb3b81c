// Stands in for Guava's package-private ImmutableSet internals that the optimizer inlined
// (ImmutableSet.Builder, ImmutableSet.construct, SingletonImmutableSet, RegularImmutableSet.EMPTY).
package comparison

import com.google.common.collect.ImmutableSet

typealias FrozenSetBuilder<E> = ImmutableSet.Builder<E>

object FrozenSet {
    @Suppress("UNCHECKED_CAST")
    fun construct(n: Int, contents: Array<Any?>): ImmutableSet<Int> = ImmutableSet::class.java
        .getDeclaredMethod("construct", Int::class.javaPrimitiveType, Array<Any>::class.java)
        .apply { isAccessible = true }.invoke(null, n, contents) as ImmutableSet<Int>
}

fun SingleElementSet(element: Any?): ImmutableSet<Int> = ImmutableSet.of(element as Int)

object ArrayFrozenSet {
    val EMPTY: ImmutableSet<Int> = ImmutableSet.of()
}
