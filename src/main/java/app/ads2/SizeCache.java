/*
 * Holds one mutable float size next to a static map shared process-wide.
 */
package app.ads2;

import java.util.HashMap;

public final class SizeCache {
    public static final HashMap cache = new HashMap();
    public float size;

    public SizeCache(float size) {
        this.size = size;
    }
}
