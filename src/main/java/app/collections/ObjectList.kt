package app.collections

/** A growable list that is trimmed to its size and marked modified once it is handed out. */
class ObjectList(capacity: Int) : ArrayList<Any?>(capacity) {
    var modified = false

    fun compact() = trimToSize()

    companion object {
        @JvmField
        val EMPTY = ObjectList(0)
    }
}
