package app.appstate;

import com.brisafen.secret.R;

import java.util.HashMap;

/**
 * The tag -> layout id table that getLayoutId reads ("layout/<name>_0" on each layout's root).
 */
public abstract class DataBindingTagLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(8);

    static {
        layoutIds.put("layout/prevent_uninstall_dialog_0", R.layout.prevent_uninstall_dialog);
        layoutIds.put("layout/secret_activity_0", R.layout.secret_activity);
        layoutIds.put("layout/secret_enter_hide_dialog_0", R.layout.secret_enter_hide_dialog);
        layoutIds.put("layout/secret_folder_selected_activity_0", R.layout.secret_folder_selected_activity);
        layoutIds.put("layout/secret_media_list_activity_0", R.layout.secret_media_list_activity);
        layoutIds.put("layout/secret_media_list_dialog_more_0", R.layout.secret_media_list_dialog_more);
        layoutIds.put("layout/secret_more_option_popup_0", R.layout.secret_more_option_popup);
        layoutIds.put("layout/secret_setting_layout_0", R.layout.secret_setting_layout);
    }
}
