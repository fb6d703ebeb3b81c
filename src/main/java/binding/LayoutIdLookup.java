package binding;

import java.util.HashMap;

/**
 * The tag -> layout id table that getLayoutId reads ("layout/<name>_0" on each layout's root).
 */
public abstract class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(0);
}
