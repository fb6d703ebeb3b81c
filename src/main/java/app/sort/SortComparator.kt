/*
 * Orders values by their natural order, ascending for order 0 and descending for any other value;
 * reversed returns the shared instance that sorts the opposite way.
 */
package app.sort

class SortComparator(val order: Int) :
    Comparator<Any?> {
    override fun reversed(): Comparator<Any?> {
        return when (order) {
            0 -> DESCENDING

            else -> ASCENDING
        }
    }

    override fun compare(a: Any?, b: Any?): Int {
        // Both arguments must be non-null and mutually Comparable, otherwise the cast or compareTo
        // throws.
        val compareA: Comparable<Any> = a as Comparable<Any>
        val compareB: Comparable<Any> = b as Comparable<Any>
        return when (order) {
            0 -> compareA.compareTo(compareB)
            else -> compareB.compareTo(compareA)
        }
    }

    companion object {
        val ASCENDING: SortComparator =
            SortComparator(0)
        val DESCENDING: SortComparator =
            SortComparator(1)
    }
}
