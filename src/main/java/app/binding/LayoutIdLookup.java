package app.binding;

import com.brisafen.welcome.R;

import java.util.HashMap;

/**
 * The tag -> layout id table that getLayoutId reads ("layout/<name>_0" on each layout's root).
 */
public abstract class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
        sKeys.put("layout/welcome_activity_0", R.layout.welcome_activity);
    }
}
