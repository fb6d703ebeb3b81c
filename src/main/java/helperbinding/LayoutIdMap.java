package helperbinding;

import java.util.HashMap;

/**
 * The tag -> layout id table that getLayoutId reads ("layout/<name>_0" on each layout's root).
 */
public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layouts = new HashMap<>(0);
}
