/*
 * Builds a lookup table indexed by Mode ordinal, where ordinals 0 to 3 map to switch labels 1 to 4
 * and any other slot stays 0.
 */
package app.listener;

import app.mode.Mode;

public abstract class ActionSwitchMap {

	/* Maps Mode ordinals to switch case labels. */
	public static final int[] $SwitchMap$app$mode$Mode;

	static {
		int[] map = new int[Mode.values().length];
		try {
			map[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[3] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$mode$Mode = map;
	}
}
