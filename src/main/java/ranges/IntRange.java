/*
 * An inclusive integer range built on IntProgression; any range whose first bound is greater than
 * its last is empty.
 */
package ranges;

public final class IntRange extends IntProgression {
    /**
     * first 1 and last 0, which makes it empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // All empty ranges are equal to each other whatever their bounds, and they all hash to
            // -1 to stay consistent with this.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            // Only the bounds are compared; the step plays no part in equality.
            return first == intRange.first && last == intRange.last;
        }
        return false;
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
