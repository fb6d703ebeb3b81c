package sorting

/** Orders map entries by their Int key; kind only names the caller. */
class KeyComparator(val kind: Int) : Comparator<Map.Entry<Int, *>> {
    override fun compare(a: Map.Entry<Int, *>, b: Map.Entry<Int, *>): Int = a.key.compareTo(b.key)
}
