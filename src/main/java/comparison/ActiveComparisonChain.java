/*
 * A comparison chain step that still decides the outcome: each compare returns the chain for that
 * single comparison, and result reports 0.
 */
package comparison;

import java.util.Comparator;

public final class ActiveComparisonChain extends ComparisonChain {
	public static ComparisonChain resultOf(int result) {
		// Only the sign matters: any negative value gives LESS, any positive value GREATER, and
		// zero EQUAL.
		return result < 0 ? LESS : (result > 0 ? GREATER : EQUAL);
	}

	@Override
	public ComparisonChain compareInts(int left, int right) {
		return resultOf(left < right ? -1 : (left > right ? 1 : 0));
	}

	@Override
	public ComparisonChain compareWith(Object left, Object right, Comparator comparator) {
		return resultOf(comparator.compare(left, right));
	}

	@Override
	public ComparisonChain compareBooleans(boolean left, boolean right) {
		// false orders before true; the reversed form swaps the arguments, so true comes first.
		return resultOf(Boolean.compare(left, right));
	}

	@Override
	public ComparisonChain compareBooleansReversed(boolean left, boolean right) {
		return resultOf(Boolean.compare(right, left));
	}

	@Override
	public int result() {
		return 0;
	}
}
