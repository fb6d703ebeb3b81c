/*
 * Adapts a Comparator to Ordering by delegating comparison, equality, hashing and text to it.
 */
package comparison;

import java.io.Serializable;
import java.util.Comparator;

/**
 * An ordering that uses an explicit comparator.
 */
public final class ComparatorOrdering extends Ordering implements Serializable {
	public final Comparator comparator;

	public ComparatorOrdering(Comparator comparator) {
		this.comparator = comparator;
	}

	@Override
	public int compare(Object a, Object b) {
		return comparator.compare(a, b);
	}

	/**
	 * Two orderings are equal when their comparators are equal, which keeps equals consistent with
	 * hashCode.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof ComparatorOrdering) {
			ComparatorOrdering that = (ComparatorOrdering) object;
			return this.comparator.equals(that.comparator);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return comparator.hashCode();
	}

	@Override
	public String toString() {
		return comparator.toString();
	}
}
