/*
 * Steps from start toward end by step, in either direction, and returns each value boxed. hasNext
 * is false from the start when the sign of step points away from end.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {
    public final int step;
    public boolean hasNext;
    public final int end;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        // With a positive step, start must not exceed end; with a zero or negative step, start
        // must be at least end.
        this.hasNext = step > 0 ? start <= end : start >= end;
        // With no elements, next is set to end, so the n == end check in next() throws at once.
        this.next = hasNext ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final Object next() {
        int n = next;
        // Example: start 1, end 7, step 3 yields 1, 4 and 7. Returning 7 clears hasNext, and any
        // further call throws.
        if (n == end) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return n;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
