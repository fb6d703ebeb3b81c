package image.edit.listeners;

import com.brinelin.image.R;

import java.util.HashMap;

/**
 * The tag -> layout id table that getLayoutId reads ("layout/<name>_0" on each layout's root).
 */
public abstract class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(10);

    static {
        layoutIds.put("layout/activity_image_edit_0", R.layout.activity_image_edit);
        layoutIds.put("layout/edit_adjust_layout_0", R.layout.edit_adjust_layout);
        layoutIds.put("layout/edit_beauty_layout_0", R.layout.edit_beauty_layout);
        layoutIds.put("layout/edit_crop_layout_0", R.layout.edit_crop_layout);
        layoutIds.put("layout/edit_filter_layout_0", R.layout.edit_filter_layout);
        layoutIds.put("layout/edit_frame_layout_0", R.layout.edit_frame_layout);
        layoutIds.put("layout/edit_front_layout_0", R.layout.edit_front_layout);
        layoutIds.put("layout/edit_image_add_0", R.layout.edit_image_add);
        layoutIds.put("layout/edit_save_activity_0", R.layout.edit_save_activity);
        layoutIds.put("layout/edit_save_dialog_0", R.layout.edit_save_dialog);
    }
}
