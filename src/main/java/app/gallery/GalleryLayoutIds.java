/*
 * Static lookup from four gallery and player layout tag strings to integer ids, sized 4 and filled
 * once at class initialization.
 */
package app.gallery;

import com.applovin.impl.E_2;

import java.util.HashMap;

public abstract class GalleryLayoutIds {
   public static final HashMap galleryLayoutIds = new HashMap(4);

   static {
      E_2.t(2131558543, galleryLayoutIds, "layout/gallery_activity_0", 2131558546, "layout/gallery_media_info_dialog_0");
      E_2.t(2131558547, galleryLayoutIds, "layout/gallery_more_popup_0", 2131558738, "layout/player_control_layout_0");
   }
}
