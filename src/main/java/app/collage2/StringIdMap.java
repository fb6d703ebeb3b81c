package app.collage2;

import com.callevex.collage.R;

import java.util.HashMap;

/**
 * The tag -> layout id table that getLayoutId reads ("layout/<name>_0" on each layout's root).
 */
public abstract class StringIdMap {
    public static final HashMap<String, Integer> keys = new HashMap<>(13);

    static {
        keys.put("layout/activity_collage_0", R.layout.activity_collage);
        keys.put("layout/collage_background_color_layout_0", R.layout.collage_background_color_layout);
        keys.put("layout/collage_background_gradient_layout_0", R.layout.collage_background_gradient_layout);
        keys.put("layout/collage_background_image_layout_0", R.layout.collage_background_image_layout);
        keys.put("layout/collage_background_layout_0", R.layout.collage_background_layout);
        keys.put("layout/collage_border_layout_0", R.layout.collage_border_layout);
        keys.put("layout/collage_custom_ratio_dialog_0", R.layout.collage_custom_ratio_dialog);
        keys.put("layout/collage_edit_layout_0", R.layout.collage_edit_layout);
        keys.put("layout/collage_layout_layout_0", R.layout.collage_layout_layout);
        keys.put("layout/collage_margin_layout_0", R.layout.collage_margin_layout);
        keys.put("layout/collage_ratio_layout_0", R.layout.collage_ratio_layout);
        keys.put("layout/collage_save_activity_0", R.layout.collage_save_activity);
        keys.put("layout/collage_save_layout_0", R.layout.collage_save_layout);
    }
}
