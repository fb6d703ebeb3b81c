/*
 * At class load, creates a static map of capacity 2 and passes it to E_2.t with two id-name pairs.
 */
package app.removebg.handlers;

import com.applovin.impl.E_2;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds;

    static {
        HashMap hashMap = new HashMap(2);
        layoutIds = hashMap;
        E_2.t(2131558433, hashMap, "layout/activity_remove_bg_0", 2131558761, "layout/remove_save_activity_0");
    }
}
