/*
 * Walks one of three sources, fixed by the constructor and recorded in kind. A read-only list and
 * an array are read by index. A sequence iterator first skips the DropSequence's count of leading
 * elements, lazily on the first hasNext or next.
 */
package app.core.collection

import app.core.sequence.DropSequence

class ReadOnlyIterator: Iterator<Any?> {

    private val source: Any
    private var position: Int

    // 0: read-only list, 1: array, 2: sequence iterator with leading elements still to skip
    private val kind: Int

    private constructor(kind: Int, source: Any, position: Int) : super() {
        this.kind = kind
        this.source = source
        this.position = position
    }

    constructor(list: ReadOnlyList) : this(kind = 0, source = list, position = 0) {
    }

    constructor(array: Array<Any?>) : this(kind = 1, source = array, position = 0) {
    }

    /**
     * For this kind, position is the number of elements still to skip, not an index.
     */
    constructor(sequence: DropSequence) : this(kind = 2, source = sequence.sequence.iterator(), position = sequence.count) {
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> position < (source as ReadOnlyList).size
            1 -> {
                position < (source as Array<*>).size
            }
            else -> {
                val iterator = source as Iterator<*>
                // Skipping brings position to zero, so later calls skip nothing. Dropping 2 from
                // a, b, c makes the first next return c.
                while (position > 0 && iterator.hasNext()) {
                    iterator.next()
                    position--
                }
                iterator.hasNext()
            }
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> {
                // The list branch checks bounds first. The array branch instead catches the index
                // exception and steps position back, so it stays at size after a failed call.
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                (source as ReadOnlyList)[position++]
            }
            1 -> {
                try {
                    (source as Array<*>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
            else -> {
                val iterator = source as Iterator<*>
                while (position > 0 && iterator.hasNext()) {
                    iterator.next()
                    position--
                }
                // An exhausted source iterator throws from this call itself.
                iterator.next()
            }
        }
    }
}
