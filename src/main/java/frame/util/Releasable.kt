package frame.util

/** Something that frees what it holds when asked. */
interface Releasable {
    fun release()
}
