package app.album.listener;

import com.applovin.impl.E_2;

import java.util.HashMap;

public abstract class LayoutMapper {
    /**
     * Filled once, by the static block, with four layout-id entries.
     */
    public static final HashMap layouts = new HashMap(4);

    // Registers two layout ids with their binding tags per call
    static {
        E_2.t(2131558437, layouts, "layout/album_activity_0", 2131558442, "layout/album_repeat_activity_0");
        E_2.t(2131558445, layouts, "layout/album_view_0", 2131558539, "layout/folder_selected_activity_0");
    }
}
