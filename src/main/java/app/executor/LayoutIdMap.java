/*
 * Builds a static lookup from layout tag strings such as "layout/dialog_score_0" to integer ids,
 * filled once when the class is first initialized. The class is abstract and has no members
 * besides the static map.
 */
package app.executor;

import com.applovin.impl.E_2;

import java.util.HashMap;

public abstract class LayoutIdMap {
   /**
    * The initial capacity 33 equals the number of names below: 16 paired calls of two names each,
    * plus the single direct put.
    */
   public static final HashMap layoutIds = new HashMap(33);

   static {
      // Each call gets the map together with two id and name pairs, in the order id, map, name,
      // id, name.
      E_2.t(2131558432, layoutIds, "layout/activity_permission_0", 2131558435, "layout/activity_webview_0");
      E_2.t(2131558449, layoutIds, "layout/banner_self_0", 2131558475, "layout/common_edit_top_layout_0");
      E_2.t(2131558476, layoutIds, "layout/common_exit_dialog_0", 2131558477, "layout/common_search_top_layout_0");
      E_2.t(2131558479, layoutIds, "layout/confirm_dialog_0", 2131558500, "layout/dialog_media_permission_0");
      E_2.t(2131558501, layoutIds, "layout/dialog_permission_reject_0", 2131558502, "layout/dialog_progress_0");
      E_2.t(2131558503, layoutIds, "layout/dialog_reward_0", 2131558504, "layout/dialog_score_0");
      E_2.t(2131558505, layoutIds, "layout/dialog_submit_success_0", 2131558506, "layout/dialog_success_tips_0");
      E_2.t(2131558512, layoutIds, "layout/edit_dialog_0", 2131558521, "layout/edit_more_popup_0");
      E_2.t(2131558524, layoutIds, "layout/exit_home_dialog_0", 2131558537, "layout/feedback_activity_0");
      E_2.t(2131558548, layoutIds, "layout/gallery_set_as_dialog_0", 2131558552, "layout/helper_activity_0");
      E_2.t(2131558555, layoutIds, "layout/home_dialog_columns_0", 2131558557, "layout/home_dialog_sort_0");
      E_2.t(2131558570, layoutIds, "layout/language_dialog_0", 2131558571, "layout/language_layout_item_0");
      E_2.t(2131558572, layoutIds, "layout/layout_item_advert_0", 2131558574, "layout/layout_premium_dialog_0");
      E_2.t(2131558576, layoutIds, "layout/layout_premium_tip_dialog_0", 2131558577, "layout/layout_vip_bar_0");
      E_2.t(2131558578, layoutIds, "layout/layout_vip_lock_0", 2131558719, "layout/native_screen_activity_0");
      E_2.t(2131558737, layoutIds, "layout/offline_tip_dialog_0", 2131558788, "layout/vip_discount_once_dialog_0");
      // The last name has no partner, so it is put on its own, with the name as key and the id as
      // value.
      layoutIds.put("layout/wallpaper_activity_0", 2131558789);
   }
}
