package app.ui.widget;

import java.util.WeakHashMap;

/**
 * Holds a static WeakHashMap whose entries vanish once their keys become unreachable.
 */
public abstract class InstanceRegistry {
    public static final WeakHashMap instances = new WeakHashMap();
}
