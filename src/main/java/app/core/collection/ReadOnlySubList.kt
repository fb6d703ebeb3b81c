/*
 * Views the index range from offset up to toIndex of a source list without copying; get checks the
 * index against the view's size, then adds offset, so with offset 2, get(0) reads source[2].
 */
package app.core.collection

import java.util.RandomAccess

class ReadOnlySubList(private val source: ReadOnlyList, private val offset: Int, toIndex: Int) : ReadOnlyList(), RandomAccess {

    init {
        checkRangeIndexes(offset, toIndex, source.size)
    }

    override val size: Int = toIndex - offset

    override fun get(index: Int): Any? {
        checkElementIndex(index, size)
        return source[offset + index]
    }

}
