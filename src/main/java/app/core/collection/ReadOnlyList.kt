/*
 * Gives read-only lists the List behaviour of equality, hashing, searching, iteration and sublist
 * views. It builds all of these from size and get, which subclasses supply.
 */
package app.core.collection

abstract class ReadOnlyList: ReadOnlyCollection(), List<Any?> {

 override fun equals(other: Any?): Boolean {
      if (other === this) {
          return true
      }
      if (other !is List<*>) {
          return false
      }
      // Lists of different sizes are unequal at once; otherwise the elements are compared pairwise
      // with ==.
      if (size != other.size) {
          return false
      }
      val iterator1 = other.iterator()
      val iterator2 = iterator()
      while (iterator2.hasNext()) {
          val e1 = iterator2.next()
          val e2 = iterator1.next()
          if (e1 != e2) {
              return false
          }
      }
      return true
  }

 override fun hashCode(): Int {
      var result = 1
      for (e in iterator()) {
          // Uses the java.util.List hash formula, with 0 for null elements, so [1, 2] hashes to 31
          // * (31 * 1 + 1) + 2 = 994.
          result = 31 * result + (e?.hashCode() ?: 0)
      }
      return result
  }

 override fun indexOf(element: Any?): Int {
      var index = 0
      for (e in iterator()) {
          if (e == element) {
              return index
          }
          index++
      }
      return -1
  }

 override fun iterator(): Iterator<Any?> {
      return ReadOnlyIterator(this)
  }

 override fun lastIndexOf(element: Any?): Int {
      val iterator = listIterator(size)
      while (iterator.hasPrevious()) {
          if (iterator.previous() == element) {
              // After previous(), nextIndex() is the index of the element just returned.
              return iterator.nextIndex()
          }
      }
      return -1
  }

 override fun listIterator(): ListIterator<Any?> {
      return ReadOnlyListIterator(this, 0)
  }

 override fun listIterator(index: Int): ListIterator<Any?> {
      return ReadOnlyListIterator(this, index)
  }

 override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
      // Returns a view that reads through this list rather than a copy.
      return ReadOnlySubList(this, fromIndex, toIndex)
  }

  companion object {
      private const val maxArraySize = Int.MAX_VALUE - 8
  }
}
