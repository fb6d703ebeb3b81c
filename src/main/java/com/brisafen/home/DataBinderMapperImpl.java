/*
 * Turns an inflated layout into its generated binding object for this module's layouts. A static
 * table maps each R.layout id to a local case number from 1 to 20. getDataBinder looks up that
 * number and requires the root view's tag to equal the layout's exact tag string. It then collects
 * the layout's views with BindingAccess.mapBindings, casts them by index and builds the matching
 * binding. Finally it marks the binding dirty, clears the root's tag, attaches the binding to the
 * view and invalidates it. Layout ids missing from the table yield null, collectDependencies
 * returns the mappers of eight other packages, and getLayoutId resolves a tag string to an id
 * through LayoutIdLookup.
 */
package com.brisafen.home;

import app.text.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ActivityBindingImpl;
import app.binding2.ActivityMainBindingImpl;
import app.binding2.ActivityMenuBindingImpl;
import app.binding2.AlphaGridBinding;
import app.binding2.AppBarPageBinding;
import app.binding2.ItemCardBindingImpl;
import app.binding2.ItemDetailBindingImpl;
import app.binding2.ItemHeaderBindingImpl;
import app.binding2.ItemMenuBindingImpl;
import app.binding2.ItemSearchBindingImpl;
import app.binding2.MoveRelativeBinding;
import app.binding2.ProfileHeaderBindingImpl;
import app.binding2.ProgressPanelBinding;
import app.binding2.RefreshListBindingImpl;
import app.binding2.SearchHomeContentBinding;
import app.binding2.SearchTopBindingImpl;
import app.binding2.SettingsDetailBinding;
import app.binding2.ToggleCardBinding;
import app.binding2.TripleLinearBindingImpl;
import app.binding2.VipCardsBindingImpl;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;
import com.brisafen.common.view.CustomRecyclerView;
import com.brisafen.common.view.CustomTextView;
import com.brisafen.common.view.MoveRelativeLayout;
import com.brisafen.common.view.VipBarView;
import com.brisafen.home.ui.view.AnimProgressBar;

import frame.view.InterceptViewPager;
import frame.view.RtlAutoCompleteTextView;
import frame.view.RtlEditView;
import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.ScreenScaleFrameLayout;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaLinearLayout;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.check.CheckImageView;

import lookup.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * As a DataBinderMapper subclass, its overrides are called by the data binding runtime. Its only
 * state is the static lookup table, which is shared by all instances, so any instance behaves the
 * same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers for the switch in getDataBinder. Each value from 1 to 20 is used once and 0
   * is never used, so the 0 that SparseIntArray.get returns for a missing key can mean "not a
   * layout of this mapper". The number, not the constant's name, decides which case runs:
   * media_option_layout is stored under LAYOUT_ACTIVITYBINDINGIMPL (15).
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYBINDINGIMPL = 15;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYMAINBINDINGIMPL = 16;

  private static final int LAYOUT_ACTIVITYMENUBINDINGIMPL = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final int LAYOUT_CHATACTIVITY = 4;

  private static final int LAYOUT_DEVELOPACTIVITY = 5;

  private static final int LAYOUT_HOMEDIALOGMORE = 6;

  private static final int LAYOUT_HOMELAYOUTALBUM = 7;

  private static final int LAYOUT_HOMELAYOUTMEDIA = 8;

  private static final int LAYOUT_HOMELAYOUTPLAY = 9;

  private static final int LAYOUT_HOMELAYOUTRECOMMEND = 10;

  private static final int LAYOUT_HOMEMEDIAMOREPOPUP = 11;

  private static final int LAYOUT_ITEMDETAILBINDINGIMPL = 20;

  private static final int LAYOUT_ITEMMENUBINDINGIMPL = 17;

  private static final int LAYOUT_LAYOUTITEMRECOMMEND = 12;

  private static final int LAYOUT_MEDIALISTACTIVITY = 13;

  private static final int LAYOUT_RECOMMENDMOREDIALOG = 18;

  private static final int LAYOUT_RECOMMENDSEARCHACTIVITY = 19;

  /**
   * Keyed by R.layout id, valued by local case number. The initial capacity of 20 matches the 20
   * entries put in the static block. The table is filled once when the class initializes, before
   * any instance method can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs one layout resource with one case number. A layout left out here is never
    // built by getDataBinder, even if a case exists for it. A new layout needs three things: a new
    // unused constant, an entry here and a matching case in the switch. A number with no case
    // falls through the switch, and null is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_activity, LAYOUT_CHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.develop_activity, LAYOUT_DEVELOPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_dialog_more, LAYOUT_HOMEDIALOGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_album, LAYOUT_HOMELAYOUTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_media, LAYOUT_HOMELAYOUTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_play, LAYOUT_HOMELAYOUTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_recommend, LAYOUT_HOMELAYOUTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_media_more_popup, LAYOUT_HOMEMEDIAMOREPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_recommend, LAYOUT_LAYOUTITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_activity, LAYOUT_MEDIALISTACTIVITY);
    // From here the numbers no longer follow the constants' declaration order.
    // media_list_dialog_more gets 14, media_option_layout 15, preview_activity 16,
    // preview_more_popup 17, recommend_more_dialog 18, recommend_search_activity 19 and
    // theme_choose_dialog 20.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_dialog_more, LAYOUT_ACTIVITYMENUBINDINGIMPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_option_layout, LAYOUT_ACTIVITYBINDINGIMPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_activity, LAYOUT_ACTIVITYMAINBINDINGIMPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_more_popup, LAYOUT_ITEMMENUBINDINGIMPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_more_dialog, LAYOUT_RECOMMENDMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_search_activity, LAYOUT_RECOMMENDSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_choose_dialog, LAYOUT_ITEMDETAILBINDINGIMPL);
  }

  /**
   * Builds a new list with fresh mapper instances on each call. The initial capacity of 8 matches
   * the eight adds. The data binding runtime merges these mappers with this one, so layouts of
   * those packages are resolved by their own mappers. A package left off this list is not reached
   * through this mapper.
   */
  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brinelin.image.DataBinderMapperImpl());
    result.add(new com.brisafen.album.DataBinderMapperImpl());
    result.add(new com.brisafen.common.DataBinderMapperImpl());
    result.add(new com.brisafen.gallery.DataBinderMapperImpl());
    result.add(new com.brisafen.secret.DataBinderMapperImpl());
    result.add(new com.callevex.collage.DataBinderMapperImpl());
    result.add(new com.callevex.removebg.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view into its binding. An unknown layout id returns null without
   * reading the tag. A known id with a null tag throws RuntimeException. A known id with any other
   * wrong tag throws IllegalArgumentException, and that message includes the received tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and 0 fails the > 0 test. So a layout from
    // one of the dependency packages returns null here and is left to the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts may
      // have no tag at all.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case that calls mapBindings follows the same steps. It checks the tag string, then
      // calls mapBindings with the layout's slot count and the binding class's id table. It casts
      // the slots by index and calls the constructor. Last comes the dirty/root/invalidate
      // sequence.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTACTIVITY: {
          // The comparison is exact: a tag that differs in any character, including the trailing
          // suffix, goes to the throw below.
          if ("layout/about_activity_0".equals(tag)) {
            // The 8 requested slots give indices 0 to 7. The casts read slots 1 to 7, and the root
            // is at 0. A cast throws ClassCastException if the view at that index is of a
            // different class. Changing a view's class in the layout therefore means changing its
            // cast here too.
            Object[] bindings = BindingAccess.mapBindings(view, 8, null, ItemCardBindingImpl.sViewsWithIds);
            RtlImageView boundView2 = (RtlImageView) bindings[2];
            ImageView boundView4 = (ImageView) bindings[4];
            RelativeLayout boundView1 = (RelativeLayout) bindings[1];
            CustomTextView boundView7 = (CustomTextView) bindings[7];
            CustomTextView boundView5 = (CustomTextView) bindings[5];
            TextView boundView3 = (TextView) bindings[3];
            CustomTextView boundView6 = (CustomTextView) bindings[6];
            // Views are passed in the constructor's parameter order, not in index order. Swapping
            // two arguments of the same type still compiles but wires those views to the wrong
            // fields.
            ItemCardBindingImpl binding = new ItemCardBindingImpl(null, view, boundView2, boundView1, boundView7,
                boundView3, boundView6);
            // Setting -1L turns on all 64 bits, so every flag starts dirty. Then the root at index
            // 0 has its tag set to null. Every case keeps this order: dirty flags, root tag
            // cleared, setRootTag with the root, then invalidateAll just before returning.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // setRootTag receives the view passed in, not the array entry. When bindings[0] is
            // that same view, its tag is now null, and a second getDataBinder call with it would
            // reach the "view must have a tag" exception.
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // Reached only for a non-null tag that is not the exact expected string. The message is
          // built from the received tag and the layout name.
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for about_activity is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYHOME: {
          // The case is chosen by the table's number 2, and this string then confirms that the
          // view really came from activity_home.
          if ("layout/activity_home_0".equals(tag)) {
            // There are 19 slots, 0 to 18. The root at 0 is cast to RelativeLayout further down,
            // so a different root class in the layout throws ClassCastException there. Several
            // slots are Space and LinearLayout, so their order matters just as much as their type.
            Object[] bindings = BindingAccess.mapBindings(view, 19, null, MoveRelativeBinding.sViewsWithIds);
            FrameLayout boundView1 = (FrameLayout) bindings[1];
            AppCompatImageView boundView14 = (AppCompatImageView) bindings[14];
            AppCompatImageView boundView6 = (AppCompatImageView) bindings[6];
            AppCompatImageView boundView4 = (AppCompatImageView) bindings[4];
            AppCompatImageView boundView11 = (AppCompatImageView) bindings[11];
            AppCompatImageView boundView8 = (AppCompatImageView) bindings[8];
            LinearLayout boundView2 = (LinearLayout) bindings[2];
            LinearLayout boundView5 = (LinearLayout) bindings[5];
            LinearLayout boundView3 = (LinearLayout) bindings[3];
            LinearLayout boundView10 = (LinearLayout) bindings[10];
            LinearLayout boundView7 = (LinearLayout) bindings[7];
            LinearLayout boundView15 = (LinearLayout) bindings[15];
            MoveRelativeLayout boundView13 = (MoveRelativeLayout) bindings[13];
            Space boundView12 = (Space) bindings[12];
            Space boundView9 = (Space) bindings[9];
            TextView boundView16 = (TextView) bindings[16];
            TextView boundView17 = (TextView) bindings[17];
            TextView boundView18 = (TextView) bindings[18];
            // The constructor's parameter order sets which field each view goes to. For example,
            // bindings[14] is passed second and bindings[6] third.
            MoveRelativeBinding binding = new MoveRelativeBinding(null, view, boundView1, boundView14, boundView6,
                boundView4, boundView11, boundView8, boundView2, boundView5, boundView3, boundView10, boundView7,
                boundView13, boundView12, boundView9, boundView16, boundView17, boundView18);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // Same failure path as the other cases: a wrong but non-null tag for activity_home ends
          // here.
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for activity_home is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            // The 34 slots run from 0 to 33, and the highest index read is 33. The four
            // SwitchCompat views sit at 8, 11, 14 and 17. The root at 0 is cast to
            // ConstraintLayout.
            Object[] bindings = BindingAccess.mapBindings(view, 34, null, SettingsDetailBinding.sViewsWithIds);
            ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
            FrameLayout boundView7 = (FrameLayout) bindings[7];
            AppCompatImageView boundView10 = (AppCompatImageView) bindings[10];
            RtlImageView boundView2 = (RtlImageView) bindings[2];
            AppCompatImageView boundView20 = (AppCompatImageView) bindings[20];
            AppCompatImageView boundView13 = (AppCompatImageView) bindings[13];
            AppCompatImageView boundView6 = (AppCompatImageView) bindings[6];
            AppCompatImageView boundView16 = (AppCompatImageView) bindings[16];
            AlphaSelfLinearLayout boundView32 = (AlphaSelfLinearLayout) bindings[32];
            LinearLayout boundView29 = (LinearLayout) bindings[29];
            LinearLayout boundView18 = (LinearLayout) bindings[18];
            LinearLayout boundView19 = (LinearLayout) bindings[19];
            AlphaSelfLinearLayout boundView33 = (AlphaSelfLinearLayout) bindings[33];
            AlphaSelfLinearLayout boundView25 = (AlphaSelfLinearLayout) bindings[25];
            LinearLayout boundView4 = (LinearLayout) bindings[4];
            AlphaSelfLinearLayout boundView26 = (AlphaSelfLinearLayout) bindings[26];
            AlphaSelfLinearLayout boundView22 = (AlphaSelfLinearLayout) bindings[22];
            AlphaSelfLinearLayout boundView31 = (AlphaSelfLinearLayout) bindings[31];
            AlphaSelfLinearLayout boundView28 = (AlphaSelfLinearLayout) bindings[28];
            AlphaSelfLinearLayout boundView30 = (AlphaSelfLinearLayout) bindings[30];
            LinearLayout boundView27 = (LinearLayout) bindings[27];
            RelativeLayout boundView9 = (RelativeLayout) bindings[9];
            RelativeLayout boundView12 = (RelativeLayout) bindings[12];
            RelativeLayout boundView5 = (RelativeLayout) bindings[5];
            RelativeLayout boundView15 = (RelativeLayout) bindings[15];
            SwitchCompat boundView11 = (SwitchCompat) bindings[11];
            SwitchCompat boundView14 = (SwitchCompat) bindings[14];
            SwitchCompat boundView8 = (SwitchCompat) bindings[8];
            SwitchCompat boundView17 = (SwitchCompat) bindings[17];
            RtlImageView boundView24 = (RtlImageView) bindings[24];
            RtlTextView boundView23 = (RtlTextView) bindings[23];
            RtlTextView boundView21 = (RtlTextView) bindings[21];
            RtlTextView boundView3 = (RtlTextView) bindings[3];
            // Many arguments share the AlphaSelfLinearLayout or SwitchCompat type, so the compiler
            // cannot catch a misordered pair. Each position must match the constructor's parameter
            // list.
            SettingsDetailBinding binding = new SettingsDetailBinding(null, view, boundView1, boundView7, boundView2,
                boundView32, boundView19, boundView33, boundView25, boundView26, boundView22, boundView31,
                boundView28, boundView30, boundView27, boundView5, boundView11, boundView14, boundView8,
                boundView17, boundView23, boundView21);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for activity_setting is invalid. Received: "));
        }
        case  LAYOUT_CHATACTIVITY: {
          if ("layout/chat_activity_0".equals(tag)) {
            // The 13 slots run from 0 to 12. Slot 4 is cast only to View, so any view class there
            // passes the cast. Slot 8 has to be the module's own AnimProgressBar.
            Object[] bindings = BindingAccess.mapBindings(view, 13, null, ProgressPanelBinding.sViewsWithIds);
            LinearLayout boundView6 = (LinearLayout) bindings[6];
            FrameLayout boundView5 = (FrameLayout) bindings[5];
            RtlImageView boundView2 = (RtlImageView) bindings[2];
            ImageView boundView10 = (ImageView) bindings[10];
            AppCompatImageView boundView7 = (AppCompatImageView) bindings[7];
            LinearLayout boundView9 = (LinearLayout) bindings[9];
            RelativeLayout boundView1 = (RelativeLayout) bindings[1];
            AnimProgressBar boundView8 = (AnimProgressBar) bindings[8];
            TextView boundView11 = (TextView) bindings[11];
            TextView boundView12 = (TextView) bindings[12];
            TextView boundView3 = (TextView) bindings[3];
            View boundView4 = (View) bindings[4];
            // The constructor receives bindings[6] first and bindings[5] second, so index order is
            // not parameter order here either.
            ProgressPanelBinding binding = new ProgressPanelBinding(null, view, boundView6, boundView5, boundView2,
                boundView7, boundView9, boundView8, boundView12, boundView3, boundView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for chat_activity is invalid. Received: "));
        }
        case  LAYOUT_DEVELOPACTIVITY: {
          if ("layout/develop_activity_0".equals(tag)) {
            // There are 11 slots, 0 to 10. This is the only case whose root is cast to ScrollView,
            // so changing the root class of develop_activity means changing that cast as well.
            Object[] bindings = BindingAccess.mapBindings(view, 11, null, ToggleCardBinding.sViewsWithIds);
            RtlImageView boundView2 = (RtlImageView) bindings[2];
            LinearLayout boundView1 = (LinearLayout) bindings[1];
            RelativeLayout boundView9 = (RelativeLayout) bindings[9];
            RelativeLayout boundView8 = (RelativeLayout) bindings[8];
            RelativeLayout boundView10 = (RelativeLayout) bindings[10];
            RelativeLayout boundView7 = (RelativeLayout) bindings[7];
            RelativeLayout boundView6 = (RelativeLayout) bindings[6];
            SwitchCompat boundView5 = (SwitchCompat) bindings[5];
            SwitchCompat boundView4 = (SwitchCompat) bindings[4];
            TextView boundView3 = (TextView) bindings[3];
            ToggleCardBinding binding = new ToggleCardBinding(null, view, boundView2, boundView1, boundView9,
                boundView8, boundView10, boundView7, boundView6, boundView5, boundView4, boundView3);
            // The rest follows the shared order: dirty flags, root tag cleared, setRootTag, then
            // invalidateAll.
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for develop_activity is invalid. Received: "));
        }
        case  LAYOUT_HOMEDIALOGMORE: {
          if ("layout/home_dialog_more_0".equals(tag)) {
            // The 12 slots run from 0 to 11. Slots 1 to 9 are all AlphaSelfLinearLayout, so a
            // reordering in the layout would pass every cast and still wire the wrong rows.
            Object[] bindings = BindingAccess.mapBindings(view, 12, null, AlphaGridBinding.sViewsWithIds);
            MaterialCardView boundView10 = (MaterialCardView) bindings[10];
            FrameLayout boundView11 = (FrameLayout) bindings[11];
            AlphaSelfLinearLayout boundView5 = (AlphaSelfLinearLayout) bindings[5];
            AlphaSelfLinearLayout boundView7 = (AlphaSelfLinearLayout) bindings[7];
            AlphaSelfLinearLayout boundView6 = (AlphaSelfLinearLayout) bindings[6];
            AlphaSelfLinearLayout boundView3 = (AlphaSelfLinearLayout) bindings[3];
            AlphaSelfLinearLayout boundView2 = (AlphaSelfLinearLayout) bindings[2];
            AlphaSelfLinearLayout boundView9 = (AlphaSelfLinearLayout) bindings[9];
            AlphaSelfLinearLayout boundView4 = (AlphaSelfLinearLayout) bindings[4];
            AlphaSelfLinearLayout boundView8 = (AlphaSelfLinearLayout) bindings[8];
            AlphaSelfLinearLayout boundView1 = (AlphaSelfLinearLayout) bindings[1];
            // Of the AlphaSelfLinearLayouts, bindings[5] comes first, then 7, 6, 3 and 2. This
            // order has to track the constructor, not the index.
            AlphaGridBinding binding = new AlphaGridBinding(null, view, boundView11, boundView5, boundView7,
                boundView6, boundView3, boundView2, boundView9, boundView4, boundView8, boundView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for home_dialog_more is invalid. Received: "));
        }
        case  LAYOUT_HOMELAYOUTALBUM: {
          if ("layout/home_layout_album_0".equals(tag)) {
            // The 24 slots run from 0 to 23. Here bindings[0] is cast as boundView0 and given to
            // the constructor, and the root's tag is later cleared through a field of the binding
            // rather than through the array.
            Object[] bindings = BindingAccess.mapBindings(view, 24, null, SearchHomeContentBinding.sViewsWithIds);
            ScreenScaleFrameLayout boundView19 = (ScreenScaleFrameLayout) bindings[19];
            AppBarLayout boundView13 = (AppBarLayout) bindings[13];
            Barrier boundView11 = (Barrier) bindings[11];
            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
            ConstraintLayout boundView14 = (ConstraintLayout) bindings[14];
            CommonEditTopView boundView9 = (CommonEditTopView) bindings[9];
            CommonSearchTopView boundView10 = (CommonSearchTopView) bindings[10];
            FrameLayout boundView20 = (FrameLayout) bindings[20];
            CoordinatorLayout boundView12 = (CoordinatorLayout) bindings[12];
            AlphaImageView boundView7 = (AlphaImageView) bindings[7];
            AlphaImageView boundView6 = (AlphaImageView) bindings[6];
            AlphaImageView boundView8 = (AlphaImageView) bindings[8];
            AlphaImageView boundView23 = (AlphaImageView) bindings[23];
            LinearLayout boundView15 = (LinearLayout) bindings[15];
            AlphaLinearLayout boundView16 = (AlphaLinearLayout) bindings[16];
            AlphaLinearLayout boundView18 = (AlphaLinearLayout) bindings[18];
            AlphaLinearLayout boundView17 = (AlphaLinearLayout) bindings[17];
            LinearLayout boundView1 = (LinearLayout) bindings[1];
            FastScrollRecyclerView boundView22 = (FastScrollRecyclerView) bindings[22];
            SwipeRefreshLayout boundView21 = (SwipeRefreshLayout) bindings[21];
            TextView boundView3 = (TextView) bindings[3];
            TextView boundView4 = (TextView) bindings[4];
            TextView boundView5 = (TextView) bindings[5];
            View boundView2 = (View) bindings[2];
            // boundView0 is the third argument. The contentViewGroup field used just below has to
            // be set by the time the constructor returns, or the next setTag call throws
            // NullPointerException.
            SearchHomeContentBinding binding = new SearchHomeContentBinding(null, view, boundView19, boundView13,
                boundView0, boundView14, boundView9, boundView10, boundView20, boundView12, boundView7, boundView6,
                boundView8, boundView23, boundView15, boundView16, boundView18, boundView17, boundView1,
                boundView22, boundView21, boundView3, boundView4, boundView5, boundView2);
            binding.mDirtyFlags = -1L;
            // These cases reach the root through rootLayout instead of index 0, and they store the
            // binding on the view under the fixed key 2131362062 instead of calling setRootTag. All five
            // such cases use that same key, so it must not be reused for another tag on these
            // roots.
            binding.contentViewGroup.setTag(null);
            // Tags the root view with its binding.
            view.setTag(2131362062, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for home_layout_album is invalid. Received: "));
        }
        case  LAYOUT_HOMELAYOUTMEDIA: {
          if ("layout/home_layout_media_0".equals(tag)) {
            // There are 13 slots, 0 to 12. This case passes AppBarPageBinding.sViewIds as the id
            // table, while most other cases pass a field named sViewsWithIds.
            Object[] bindings = BindingAccess.mapBindings(view, 13, null, AppBarPageBinding.sViewIds);
            AppBarLayout boundView2 = (AppBarLayout) bindings[2];
            Barrier boundView10 = (Barrier) bindings[10];
            CoordinatorLayout boundView1 = (CoordinatorLayout) bindings[1];
            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
            ConstraintLayout boundView3 = (ConstraintLayout) bindings[3];
            RtlEditView boundView5 = (RtlEditView) bindings[5];
            AlphaImageView boundView8 = (AlphaImageView) bindings[8];
            AlphaImageView boundView9 = (AlphaImageView) bindings[9];
            AlphaImageView boundView7 = (AlphaImageView) bindings[7];
            AppCompatImageView boundView4 = (AppCompatImageView) bindings[4];
            AlphaImageView boundView6 = (AlphaImageView) bindings[6];
            RecyclerView boundView12 = (RecyclerView) bindings[12];
            SwipeRefreshLayout boundView11 = (SwipeRefreshLayout) bindings[11];
            AppBarPageBinding binding = new AppBarPageBinding(null, view, boundView2, boundView1, boundView0,
                boundView3, boundView5, boundView8, boundView9, boundView7, boundView4, boundView6, boundView12,
                boundView11);
            binding.mDirtyFlags = -1L;
            // Like the album case, this clears the tag through contentViewGroup and then stores
            // the binding under the fixed key instead of calling setRootTag.
            binding.contentViewGroup.setTag(null);
            // Tags the root view with its binding.
            view.setTag(2131362062, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for home_layout_media is invalid. Received: "));
        }
        case  LAYOUT_HOMELAYOUTPLAY: {
          if ("layout/home_layout_play_0".equals(tag)) {
            // The 15 slots run from 0 to 14. The root at 0 is cast to NestedScrollView, and four
            // MaterialCardViews sit at 4, 6, 8 and 11.
            Object[] bindings = BindingAccess.mapBindings(view, 15, null, VipCardsBindingImpl.sViewIds);
            MaterialCardView boundView11 = (MaterialCardView) bindings[11];
            MaterialCardView boundView6 = (MaterialCardView) bindings[6];
            MaterialCardView boundView4 = (MaterialCardView) bindings[4];
            MaterialCardView boundView8 = (MaterialCardView) bindings[8];
            FrameLayout boundView14 = (FrameLayout) bindings[14];
            TextView boundView1 = (TextView) bindings[1];
            LinearLayout boundView2 = (LinearLayout) bindings[2];
            LinearLayout boundView10 = (LinearLayout) bindings[10];
            LinearLayout boundView13 = (LinearLayout) bindings[13];
            Space boundView5 = (Space) bindings[5];
            Space boundView9 = (Space) bindings[9];
            Space boundView7 = (Space) bindings[7];
            Space boundView3 = (Space) bindings[3];
            VipBarView boundView12 = (VipBarView) bindings[12];
            // The Space views at 3, 5, 7 and 9 are cast but do not appear among the constructor
            // arguments. Only the views listed here reach the binding's fields.
            VipCardsBindingImpl binding = new VipCardsBindingImpl(null, view, boundView11, boundView6, boundView4,
                boundView8, boundView14, boundView1, boundView2, boundView10, boundView13, boundView12);
            binding.mDirtyFlags = -1L;
            ((NestedScrollView) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for home_layout_play is invalid. Received: "));
        }
        case  LAYOUT_HOMELAYOUTRECOMMEND: {
          if ("layout/home_layout_recommend_0".equals(tag)) {
            // The 12 slots run from 0 to 11, with RefreshListBindingImpl.sViewIds as the id table.
            // bindings[0] is cast as ConstraintLayout.
            Object[] bindings = BindingAccess.mapBindings(view, 12, null, RefreshListBindingImpl.sViewIds);
            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
            RelativeLayout boundView10 = (RelativeLayout) bindings[10];
            FrameLayout boundView1 = (FrameLayout) bindings[1];
            ImageView boundView5 = (ImageView) bindings[5];
            AppCompatImageView boundView11 = (AppCompatImageView) bindings[11];
            ImageView boundView3 = (ImageView) bindings[3];
            LinearLayout boundView8 = (LinearLayout) bindings[8];
            ConstraintLayout boundView2 = (ConstraintLayout) bindings[2];
            SwipeRefreshLayout boundView6 = (SwipeRefreshLayout) bindings[6];
            CustomRecyclerView boundView7 = (CustomRecyclerView) bindings[7];
            TextView boundView9 = (TextView) bindings[9];
            RtlTextView boundView4 = (RtlTextView) bindings[4];
            RefreshListBindingImpl binding = new RefreshListBindingImpl(null, view, boundView2, boundView10,
                boundView1, boundView5, boundView11, boundView3, boundView8, boundView6, boundView7, boundView9,
                boundView4);
            binding.mDirtyFlags = -1L;
            // The tag is cleared through the binding's rootLayout field, which has to be non-null
            // after construction, or this line throws NullPointerException.
            binding.rootLayout.setTag(null);
            // Tags the root view with its binding.
            view.setTag(2131362062, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for home_layout_recommend is invalid. Received: "));
        }
        case  LAYOUT_HOMEMEDIAMOREPOPUP: {
          if ("layout/home_media_more_popup_0".equals(tag)) {
            // With 4 slots, only indices 1 to 3 hold children. All three are AlphaSelfLinearLayout
            // and go to the constructor in reverse index order: 3, 2, 1.
            Object[] bindings = BindingAccess.mapBindings(view, 4, null, TripleLinearBindingImpl.sViewIds);
            AlphaSelfLinearLayout boundView3 = (AlphaSelfLinearLayout) bindings[3];
            AlphaSelfLinearLayout boundView2 = (AlphaSelfLinearLayout) bindings[2];
            AlphaSelfLinearLayout boundView1 = (AlphaSelfLinearLayout) bindings[1];
            TripleLinearBindingImpl binding = new TripleLinearBindingImpl(null, view, boundView3, boundView2,
                boundView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for home_media_more_popup is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTITEMRECOMMEND: {
          if ("layout/layout_item_recommend_0".equals(tag)) {
            // This case builds its binding from the view alone. It calls no mapBindings, sets no
            // dirty flags, clears no root tag and calls no invalidateAll here, so whatever setup
            // happens is left to that constructor.
            return new ProfileHeaderBindingImpl(view);
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for layout_item_recommend is invalid. Received: "));
        }
        case  LAYOUT_MEDIALISTACTIVITY: {
          if ("layout/media_list_activity_0".equals(tag)) {
            // The 19 slots run from 0 to 18, with SearchTopBindingImpl.sViewIds as the id table.
            // bindings[0] is a ConstraintLayout and is passed to the constructor.
            Object[] bindings = BindingAccess.mapBindings(view, 19, null, SearchTopBindingImpl.sViewIds);
            MaterialCardView boundView17 = (MaterialCardView) bindings[17];
            FrameLayout boundView18 = (FrameLayout) bindings[18];
            Barrier boundView9 = (Barrier) bindings[9];
            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
            CommonEditTopView boundView7 = (CommonEditTopView) bindings[7];
            CommonSearchTopView boundView8 = (CommonSearchTopView) bindings[8];
            RtlImageView boundView2 = (RtlImageView) bindings[2];
            ImageView boundView14 = (ImageView) bindings[14];
            AlphaImageView boundView5 = (AlphaImageView) bindings[5];
            AlphaImageView boundView12 = (AlphaImageView) bindings[12];
            AlphaImageView boundView4 = (AlphaImageView) bindings[4];
            LinearLayout boundView13 = (LinearLayout) bindings[13];
            RelativeLayout boundView1 = (RelativeLayout) bindings[1];
            FastScrollRecyclerView boundView11 = (FastScrollRecyclerView) bindings[11];
            TextView boundView16 = (TextView) bindings[16];
            TextView boundView15 = (TextView) bindings[15];
            TextView boundView6 = (TextView) bindings[6];
            RtlTextView boundView3 = (RtlTextView) bindings[3];
            View boundView10 = (View) bindings[10];
            SearchTopBindingImpl binding = new SearchTopBindingImpl(null, view, boundView18, boundView0, boundView7,
                boundView8, boundView2, boundView14, boundView5, boundView12, boundView4, boundView13, boundView1,
                boundView11, boundView16, boundView15, boundView6, boundView3, boundView10);
            binding.mDirtyFlags = -1L;
            // As in the recommend case, the root tag is cleared through rootLayout, followed by
            // the fixed-key setTag.
            binding.rootLayout.setTag(null);
            // Tags the root view with its binding.
            view.setTag(2131362062, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for media_list_activity is invalid. Received: "));
        }
        // The table sends media_list_dialog_more here through case number 14, whatever the
        // constant's name suggests.
        case  LAYOUT_ACTIVITYMENUBINDINGIMPL: {
          if ("layout/media_list_dialog_more_0".equals(tag)) {
            // There are 13 slots, 0 to 12. Most of them are AlphaSelfLinearLayout, and bindings[9]
            // is the only TextView.
            Object[] bindings = BindingAccess.mapBindings(view, 13, null, ActivityMenuBindingImpl.sViewsWithIds);
            AppCompatImageView boundView10 = (AppCompatImageView) bindings[10];
            AppCompatImageView boundView8 = (AppCompatImageView) bindings[8];
            AlphaSelfLinearLayout boundView12 = (AlphaSelfLinearLayout) bindings[12];
            AlphaSelfLinearLayout boundView6 = (AlphaSelfLinearLayout) bindings[6];
            AlphaSelfLinearLayout boundView5 = (AlphaSelfLinearLayout) bindings[5];
            AlphaSelfLinearLayout boundView7 = (AlphaSelfLinearLayout) bindings[7];
            AlphaSelfLinearLayout boundView3 = (AlphaSelfLinearLayout) bindings[3];
            AlphaSelfLinearLayout boundView11 = (AlphaSelfLinearLayout) bindings[11];
            AlphaSelfLinearLayout boundView1 = (AlphaSelfLinearLayout) bindings[1];
            AlphaSelfLinearLayout boundView4 = (AlphaSelfLinearLayout) bindings[4];
            AlphaSelfLinearLayout boundView2 = (AlphaSelfLinearLayout) bindings[2];
            TextView boundView9 = (TextView) bindings[9];
            ActivityMenuBindingImpl binding = new ActivityMenuBindingImpl(null, view, boundView10, boundView8,
                boundView12, boundView6, boundView5, boundView7, boundView3, boundView11, boundView1, boundView4,
                boundView2, boundView9);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for media_list_dialog_more is invalid. Received: "));
        }
        // The table sends media_option_layout here through case number 15.
        case  LAYOUT_ACTIVITYBINDINGIMPL: {
          if ("layout/media_option_layout_0".equals(tag)) {
            // There are 4 slots, 0 to 3. The three children at 1 to 3 are cast to
            // AlphaLinearLayout, so a different class at any of them throws ClassCastException
            // before the binding is built.
            Object[] bindings = BindingAccess.mapBindings(view, 4, null, ActivityBindingImpl.sViewsWithIds);
            AlphaLinearLayout boundView3 = (AlphaLinearLayout) bindings[3];
            AlphaLinearLayout boundView2 = (AlphaLinearLayout) bindings[2];
            AlphaLinearLayout boundView1 = (AlphaLinearLayout) bindings[1];
            // This constructor takes the view, 0 and null rather than the cast views.
            ActivityBindingImpl binding = new ActivityBindingImpl(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for media_option_layout is invalid. Received: "));
        }
        // The table sends preview_activity here through case number 16.
        case  LAYOUT_ACTIVITYMAINBINDINGIMPL: {
          if ("layout/preview_activity_0".equals(tag)) {
            // The 23 slots run from 0 to 22. bindings[1] must be an InterceptViewPager and
            // bindings[16] a CheckImageView. The root at 0 is cast to RelativeLayout.
            Object[] bindings = BindingAccess.mapBindings(view, 23, null, ActivityMainBindingImpl.sViewsWithIds);
            MaterialCardView boundView21 = (MaterialCardView) bindings[21];
            FrameLayout boundView22 = (FrameLayout) bindings[22];
            CheckImageView boundView16 = (CheckImageView) bindings[16];
            ConstraintLayout boundView8 = (ConstraintLayout) bindings[8];
            MoveRelativeLayout boundView7 = (MoveRelativeLayout) bindings[7];
            RtlImageView boundView3 = (RtlImageView) bindings[3];
            AlphaImageView boundView4 = (AlphaImageView) bindings[4];
            AlphaImageView boundView6 = (AlphaImageView) bindings[6];
            AlphaImageView boundView5 = (AlphaImageView) bindings[5];
            LinearLayout boundView9 = (LinearLayout) bindings[9];
            LinearLayout boundView15 = (LinearLayout) bindings[15];
            LinearLayout boundView14 = (LinearLayout) bindings[14];
            LinearLayout boundView18 = (LinearLayout) bindings[18];
            LinearLayout boundView17 = (LinearLayout) bindings[17];
            LinearLayout boundView13 = (LinearLayout) bindings[13];
            LinearLayout boundView12 = (LinearLayout) bindings[12];
            LinearLayout boundView20 = (LinearLayout) bindings[20];
            LinearLayout boundView19 = (LinearLayout) bindings[19];
            LinearLayout boundView11 = (LinearLayout) bindings[11];
            LinearLayout boundView10 = (LinearLayout) bindings[10];
            LinearLayout boundView2 = (LinearLayout) bindings[2];
            InterceptViewPager boundView1 = (InterceptViewPager) bindings[1];
            // With a dozen LinearLayouts among the arguments, each one's position has to match the
            // constructor's parameter list exactly.
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(null, view, boundView21, boundView22,
                boundView16, boundView8, boundView7, boundView3, boundView4, boundView6, boundView5, boundView9,
                boundView15, boundView14, boundView18, boundView17, boundView13, boundView12, boundView20,
                boundView19, boundView11, boundView10, boundView2, boundView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for preview_activity is invalid. Received: "));
        }
        // The table sends preview_more_popup here through case number 17.
        case  LAYOUT_ITEMMENUBINDINGIMPL: {
          if ("layout/preview_more_popup_0".equals(tag)) {
            // There are 8 slots, 0 to 7. All seven children at 1 to 7 are AlphaSelfLinearLayout,
            // so the casts cannot tell them apart if the layout's order changes.
            Object[] bindings = BindingAccess.mapBindings(view, 8, null, ItemMenuBindingImpl.sViewsWithIds);
            AlphaSelfLinearLayout boundView5 = (AlphaSelfLinearLayout) bindings[5];
            AlphaSelfLinearLayout boundView1 = (AlphaSelfLinearLayout) bindings[1];
            AlphaSelfLinearLayout boundView4 = (AlphaSelfLinearLayout) bindings[4];
            AlphaSelfLinearLayout boundView2 = (AlphaSelfLinearLayout) bindings[2];
            AlphaSelfLinearLayout boundView7 = (AlphaSelfLinearLayout) bindings[7];
            AlphaSelfLinearLayout boundView3 = (AlphaSelfLinearLayout) bindings[3];
            AlphaSelfLinearLayout boundView6 = (AlphaSelfLinearLayout) bindings[6];
            ItemMenuBindingImpl binding = new ItemMenuBindingImpl(null, view, boundView5, boundView1, boundView4,
                boundView2, boundView7, boundView3, boundView6);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for preview_more_popup is invalid. Received: "));
        }
        // The table sends recommend_more_dialog here through case number 18.
        case  LAYOUT_RECOMMENDMOREDIALOG: {
          if ("layout/recommend_more_dialog_0".equals(tag)) {
            // There are 6 slots, 0 to 5. The five TextViews at 1 to 5 are cast, and the root at 0
            // is cast to ConstraintLayout.
            Object[] bindings = BindingAccess.mapBindings(view, 6, null, ItemHeaderBindingImpl.sViewsWithIds);
            TextView boundView2 = (TextView) bindings[2];
            TextView boundView5 = (TextView) bindings[5];
            TextView boundView3 = (TextView) bindings[3];
            TextView boundView4 = (TextView) bindings[4];
            TextView boundView1 = (TextView) bindings[1];
            // Like the media_option_layout case, the constructor takes the view, 0 and null rather
            // than the cast views.
            ItemHeaderBindingImpl binding = new ItemHeaderBindingImpl(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for recommend_more_dialog is invalid. Received: "));
        }
        // The table sends recommend_search_activity here through case number 19.
        case  LAYOUT_RECOMMENDSEARCHACTIVITY: {
          if ("layout/recommend_search_activity_0".equals(tag)) {
            // There are 7 slots, 0 to 6. bindings[4] must be an RtlAutoCompleteTextView, and
            // bindings[0] is passed to the constructor as a ConstraintLayout.
            Object[] bindings = BindingAccess.mapBindings(view, 7, null, ItemSearchBindingImpl.sViewsWithIds);
            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
            ConstraintLayout boundView2 = (ConstraintLayout) bindings[2];
            ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
            ImageView boundView5 = (ImageView) bindings[5];
            ImageView boundView3 = (ImageView) bindings[3];
            TextView boundView6 = (TextView) bindings[6];
            RtlAutoCompleteTextView boundView4 = (RtlAutoCompleteTextView) bindings[4];
            ItemSearchBindingImpl binding = new ItemSearchBindingImpl(null, view, boundView0, boundView5, boundView3,
                boundView6, boundView4);
            binding.mDirtyFlags = -1L;
            // This case clears the tag through the binding's root field rather than through
            // rootLayout or contentViewGroup, and then stores the binding under the fixed key.
            binding.root.setTag(null);
            // Tags the root view with its binding.
            view.setTag(2131362062, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for recommend_search_activity is invalid. Received: "));
        }
        // The table sends theme_choose_dialog here through case number 20.
        case  LAYOUT_ITEMDETAILBINDINGIMPL: {
          if ("layout/theme_choose_dialog_0".equals(tag)) {
            // The 17 slots run from 0 to 16. Slots 5, 9 and 13 are cast only to View, so any view
            // class passes there. The root at 0 is cast to ConstraintLayout.
            Object[] bindings = BindingAccess.mapBindings(view, 17, null, ItemDetailBindingImpl.sViewsWithIds);
            ConstraintLayout boundView7 = (ConstraintLayout) bindings[7];
            ConstraintLayout boundView11 = (ConstraintLayout) bindings[11];
            ConstraintLayout boundView3 = (ConstraintLayout) bindings[3];
            LinearLayout boundView2 = (LinearLayout) bindings[2];
            AppCompatImageView boundView15 = (AppCompatImageView) bindings[15];
            ImageView boundView8 = (ImageView) bindings[8];
            ImageView boundView12 = (ImageView) bindings[12];
            ImageView boundView4 = (ImageView) bindings[4];
            TextView boundView1 = (TextView) bindings[1];
            TextView boundView16 = (TextView) bindings[16];
            TextView boundView10 = (TextView) bindings[10];
            TextView boundView14 = (TextView) bindings[14];
            TextView boundView6 = (TextView) bindings[6];
            View boundView9 = (View) bindings[9];
            View boundView13 = (View) bindings[13];
            View boundView5 = (View) bindings[5];
            ItemDetailBindingImpl binding = new ItemDetailBindingImpl(null, view, boundView7, boundView11, boundView3,
                boundView15, boundView8, boundView12, boundView4, boundView16, boundView10, boundView14, boundView6,
                boundView9, boundView13, boundView5);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for theme_choose_dialog is invalid. Received: "));
        }
      }
    }
    // Reached when the layout id is not in the table, or when a looked-up number matches no case.
    return null;
  }

  /**
   * The multi-root overload reads its layout through the same table as the single-view method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array check comes first, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout id found in the table. A null
      // tag there throws, just as in the single-view method.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Once the checks pass, null is returned. This mapper builds no binding from an array of root
    // views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The value is cast to Integer, so an entry of any other type in LayoutIdLookup.sKeys would
    // throw ClassCastException here.
    Integer tmpVal = (Integer) LayoutIdLookup.sKeys.get(tag);
    // A missing key gives 0, the same value a null tag gives.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No BR id is resolved here: every localId yields null.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
