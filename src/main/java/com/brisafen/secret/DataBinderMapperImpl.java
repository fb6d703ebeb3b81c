/*
 * Builds the generated binding object for an inflated layout of this module and connects it to the
 * inflated view tree. A layout id is looked up in layoutTypeIds to get a case number from 1 to 8,
 * or 0 for ids this table does not hold. The root view's string tag is checked against the name
 * that case expects, then BindingAccess.mapBindings gathers the tree's views into an index array
 * that feeds the binding constructor. Each case then sets the flag word, clears the root's string
 * tag, attaches the binding to the root and calls invalidateAll. collectDependencies hands layouts
 * from other modules to their own mappers.
 */
package com.brisafen.secret;

import app.text.StringFormatter;

import app.appstate.DataBindingTagLookup;

import ui.binding.MainBinding;
import ui.binding.ListBinding;
import ui.binding.MenuBinding;
import ui.binding.OptionBinding;
import ui.binding.ProfileBinding;
import ui.binding.SecretSettingBinding;
import ui.binding.SecretSettingLayoutBinding;
import ui.binding.TitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.brisafen.common.view.CommonEditTopView;
import com.brisafen.common.view.CommonSearchTopView;
import com.brisafen.secret.ui.view.SecretTouchView;

import frame.view.RelativeChangedLayout;
import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaTextView;
import frame.view.check.CheckImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three overrides do the lookups: getDataBinder for one root view, getDataBinder for an array of
 * views, and getLayoutId for tag strings. The only shared state is the static layoutTypeIds table,
 * which is filled once when the class loads and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // layout resource id -> binding type
    public static final SparseIntArray layoutTypeIds;

    static {
        // The initial capacity of 8 matches the eight entries put below, so the array does not
        // need to grow while the static block runs.
        SparseIntArray sparseIntArray = new SparseIntArray(8);
        // Values run from 1 to 8 and each one selects the case of the same number in
        // getDataBinder. Zero is never stored, because SparseIntArray.get returns 0 for a missing
        // key and getDataBinder treats 0 as "not one of these layouts".
        sparseIntArray.put(2131558755, 1);
        sparseIntArray.put(2131558763, 2);
        sparseIntArray.put(2131558764, 3);
        sparseIntArray.put(2131558766, 4);
        sparseIntArray.put(2131558773, 5);
        sparseIntArray.put(2131558774, 6);
        sparseIntArray.put(2131558777, 7);
        sparseIntArray.put(2131558778, 8);
        // The table is published only after it is fully filled, so code that reads layoutTypeIds
        // never sees a partly filled table.
        layoutTypeIds = sparseIntArray;
    }

    /**
     * The data binding library also asks these five mappers from other modules when this one
     * cannot resolve a layout id. Without this list, a layout from one of those modules would not
     * get a binding. A new ArrayList is built on each call, so callers can change the returned
     * list without touching any shared state.
     */
    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.brisafen.album.DataBinderMapperImpl());
        arrayList.add(new com.brisafen.common.DataBinderMapperImpl());
        arrayList.add(new com.brisafen.gallery.DataBinderMapperImpl());
        arrayList.add(new com.brisafen.lock.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Gives a binding for one inflated root view, or null when layoutId is not in layoutTypeIds.
     * For a known id it either returns a fully wired binding or throws, so callers never receive a
     * half-built object.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Trace: 2131558764 gives 3 and leads to the secret_enter_hide_dialog case. An id missing
        // from the table gives 0, which skips the whole block and falls through to return null.
        int layoutType = layoutTypeIds.get(layoutId);
        if (layoutType > 0) {
            // The tag must be present for any known layout. A null tag throws a RuntimeException
            // here, before any case runs, so the string comparisons below only ever see a non-null
            // tag.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case follows the same order: compare the tag, map the views, build the binding,
            // set the flag word, clear the root's string tag, attach the binding to the root, and
            // invalidate. A layout type that matches no case falls out of the switch and returns
            // null.
            switch (layoutType) {
                case 1: {
                    // The tag string is compared first, so a view inflated from a different layout
                    // with the same id throws. It does not get cast into the wrong binding.
                    if ("layout/prevent_uninstall_dialog_0".equals(tag)) {
                        // The count of 7 is the length of the returned array, and this case reads
                        // indexes 0 to 6 from it. The same rule holds in every case: each count
                        // equals one past the highest index that case reads. No include table is
                        // passed, so no slot holds a nested binding.
                        Object[] w0 = BindingAccess.mapBindings(view, 7, null, TitleBinding.viewIds);
                        LinearLayout linearLayout = (LinearLayout) w0[2];
                        TextView textView = (TextView) w0[1];
                        TextView textView2 = (TextView) w0[3];
                        TextView textView3 = (TextView) w0[4];
                        AlphaTextView alphaTextView = (AlphaTextView) w0[5];
                        TextView textView4 = (TextView) w0[6];
                        // Only the root view and the last three mapped views are passed to
                        // TitleBinding. The other views are cast but not passed on.
                        TitleBinding titleBinding = new TitleBinding(null, view, textView3, alphaTextView, textView4);
                        // -1L has all 64 bits set, so every flag in the binding's flag word starts
                        // out set before the first rebind.
                        titleBinding._dirtyFlags = -1L;
                        ((LinearLayout) w0[0]).setTag(null);
                        // Attaches the new binding to the root view through BindingAccess. Cases
                        // 2, 5 and 8 instead store the binding under a numeric key with
                        // view.setTag.
                        BindingAccess.setRootTag(titleBinding, view);
                        // Requests a full rebind after the binding is attached, so the first pass
                        // sees a binding that is complete and linked to its root.
                        titleBinding.invalidateAll();
                        return titleBinding;
                    }
                    // The message is built from the received tag and a fixed text, so a failing
                    // inflation shows which tag was actually found.
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for prevent_uninstall_dialog is invalid. Received: "));
                }
                case 2: {
                    if ("layout/secret_activity_0".equals(tag)) {
                        // This is the only case that passes an include table,
                        // SecretSettingBinding.includes. Because of it, slot 1 of the returned
                        // array holds a nested SecretSettingLayoutBinding, not a plain View.
                        Object[] w02 = BindingAccess.mapBindings(view, 28, SecretSettingBinding.includes, SecretSettingBinding.viewIds);
                        MaterialCardView materialCardView = (MaterialCardView) w02[26];
                        SecretTouchView secretTouchView = (SecretTouchView) w02[25];
                        Barrier barrier = (Barrier) w02[13];
                        FrameLayout frameLayout = (FrameLayout) w02[27];
                        CheckImageView checkImageView = (CheckImageView) w02[8];
                        ConstraintLayout constraintLayout = (ConstraintLayout) w02[19];
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) w02[22];
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) w02[2];
                        // The cast only holds while the include table keeps the nested binding at
                        // index 1. If the layout order changes, this cast and the one after it
                        // will fail.
                        SecretSettingLayoutBinding secretIncludedLayoutBinding = (SecretSettingLayoutBinding) w02[1];
                        CommonEditTopView commonEditTopView = (CommonEditTopView) w02[11];
                        CommonSearchTopView commonSearchTopView = (CommonSearchTopView) w02[12];
                        DrawerLayout drawerLayout = (DrawerLayout) w02[0];
                        AlphaImageView alphaImageView = (AlphaImageView) w02[21];
                        RtlImageView rtlImageView = (RtlImageView) w02[5];
                        AppCompatImageView appCompatImageView = (AppCompatImageView) w02[9];
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) w02[7];
                        LinearLayout linearLayout = (LinearLayout) w02[4];
                        LinearLayout linearLayout2 = (LinearLayout) w02[17];
                        LinearLayout linearLayout3 = (LinearLayout) w02[3];
                        LinearLayout linearLayout4 = (LinearLayout) w02[15];
                        RelativeChangedLayout relativeChangedLayout = (RelativeChangedLayout) w02[24];
                        FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView) w02[20];
                        RecyclerView recyclerView = (RecyclerView) w02[23];
                        TextView textView = (TextView) w02[6];
                        AlphaTextView alphaTextView2 = (AlphaTextView) w02[18];
                        TextView textView2 = (TextView) w02[16];
                        View view2 = (View) w02[14];
                        View view3 = (View) w02[10];
                        // The order of the constructor arguments must match the
                        // SecretSettingBinding constructor position for position. The
                        // MaterialCardView at index 26, the Barrier at 13 and the LinearLayout at
                        // 4 are read but not passed.
                        SecretSettingBinding secretSettingBinding = new SecretSettingBinding(null, view, secretTouchView,
                                frameLayout, checkImageView, constraintLayout, constraintLayout2, constraintLayout3,
                                secretIncludedLayoutBinding, commonEditTopView, commonSearchTopView, drawerLayout,
                                alphaImageView, rtlImageView, appCompatImageView, appCompatImageView2, linearLayout2,
                                linearLayout3, linearLayout4, relativeChangedLayout, fastScrollRecyclerView, recyclerView,
                                alphaTextView2, textView2, view2, view3);
                        secretSettingBinding._dirtyFlags = -1L;
                        // The nested binding is read back from the new binding's includedLayout
                        // field rather than from the local variable. It is linked as a contained
                        // binding only when that field is non-null, so a missing include skips the
                        // link and does not throw.
                        ViewDataBinding includedBinding = secretSettingBinding.includedLayout;
                        if (includedBinding != null) {
                            BindingAccess.setContainedBinding(secretSettingBinding, includedBinding);
                        }
                        // Index 0 of this layout is the DrawerLayout. Its string tag has done its
                        // job in the check above and is cleared here, before the binding is stored
                        // on the root under a keyed tag.
                        secretSettingBinding.drawerLayout.setTag(null);
                        // tag the root view with its binding
                        view.setTag(2131362062, secretSettingBinding);
                        // Invalidation comes last, after the nested binding has been linked, so
                        // the rebind can cover the included layout as well.
                        secretSettingBinding.invalidateAll();
                        return secretSettingBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for secret_activity is invalid. Received: "));
                }
                case 3: {
                    if ("layout/secret_enter_hide_dialog_0".equals(tag)) {
                        // Thirteen slots are mapped, but ProfileBinding gets ten of them plus the
                        // root. The root ConstraintLayout is at index 0, and the NestedScrollView
                        // at index 2 and the TextView at index 1 go unused.
                        Object[] w03 = BindingAccess.mapBindings(view, 13, null, ProfileBinding.viewIds);
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) w03[12];
                        LinearLayout linearLayout2 = (LinearLayout) w03[9];
                        NestedScrollView nestedScrollView = (NestedScrollView) w03[2];
                        AlphaTextView alphaTextView3 = (AlphaTextView) w03[10];
                        TextView textView3 = (TextView) w03[1];
                        TextView textView4 = (TextView) w03[3];
                        TextView textView5 = (TextView) w03[4];
                        TextView textView6 = (TextView) w03[6];
                        TextView textView7 = (TextView) w03[7];
                        TextView textView8 = (TextView) w03[8];
                        AlphaTextView alphaTextView4 = (AlphaTextView) w03[11];
                        TextView textView9 = (TextView) w03[5];
                        // The argument order is the order the ProfileBinding constructor expects,
                        // which is not the array order. For example, textView9 comes from index 5
                        // but is passed last.
                        ProfileBinding profileBinding = new ProfileBinding(null, view, constraintLayout2, linearLayout2,
                                alphaTextView3, textView4, textView5, textView6, textView7, textView8, alphaTextView4,
                                textView9);
                        profileBinding._dirtyFlags = -1L;
                        ((ConstraintLayout) w03[0]).setTag(null);
                        BindingAccess.setRootTag(profileBinding, view);
                        profileBinding.invalidateAll();
                        return profileBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for secret_enter_hide_dialog is invalid. Received: "));
                }
                case 4: {
                    if ("layout/secret_folder_selected_activity_0".equals(tag)) {
                        // Eight slots are mapped: index 0 is the RelativeLayout root, cleared
                        // below, and indexes 1 to 7 are all passed to ListBinding in constructor
                        // order.
                        Object[] w04 = BindingAccess.mapBindings(view, 8, null, ListBinding.viewIds);
                        RtlImageView rtlImageView2 = (RtlImageView) w04[2];
                        ImageView imageView = (ImageView) w04[5];
                        LinearLayout linearLayout4 = (LinearLayout) w04[4];
                        RelativeLayout relativeLayout = (RelativeLayout) w04[1];
                        RecyclerView recyclerView2 = (RecyclerView) w04[6];
                        AlphaTextView alphaTextView5 = (AlphaTextView) w04[7];
                        TextView textView10 = (TextView) w04[3];
                        ListBinding listBinding = new ListBinding(null, view, rtlImageView2, imageView, linearLayout4,
                                relativeLayout, recyclerView2, alphaTextView5, textView10);
                        listBinding._dirtyFlags = -1L;
                        ((RelativeLayout) w04[0]).setTag(null);
                        BindingAccess.setRootTag(listBinding, view);
                        listBinding.invalidateAll();
                        return listBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for secret_folder_selected_activity is invalid. Received: "));
                }
                case 5: {
                    // The shape matches case 2 without an include table: the binding is stored on
                    // the root with a keyed tag, not with setRootTag.
                    if ("layout/secret_media_list_activity_0".equals(tag)) {
                        // Index 0 here is a ConstraintLayout, which is also passed to the
                        // constructor. The MaterialCardView at 19 and the Barrier at 9 are read
                        // but not passed.
                        Object[] w05 = BindingAccess.mapBindings(view, 21, null, MainBinding.viewIds);
                        MaterialCardView materialCardView2 = (MaterialCardView) w05[19];
                        FrameLayout frameLayout2 = (FrameLayout) w05[20];
                        SecretTouchView secretTouchView2 = (SecretTouchView) w05[18];
                        Barrier barrier2 = (Barrier) w05[9];
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) w05[0];
                        CommonEditTopView commonEditTopView2 = (CommonEditTopView) w05[7];
                        CommonSearchTopView commonSearchTopView2 = (CommonSearchTopView) w05[8];
                        RtlImageView rtlImageView3 = (RtlImageView) w05[2];
                        ImageView imageView2 = (ImageView) w05[14];
                        AlphaImageView alphaImageView2 = (AlphaImageView) w05[5];
                        AlphaImageView alphaImageView3 = (AlphaImageView) w05[12];
                        AlphaImageView alphaImageView4 = (AlphaImageView) w05[4];
                        LinearLayout linearLayout5 = (LinearLayout) w05[13];
                        RelativeLayout relativeLayout2 = (RelativeLayout) w05[1];
                        RelativeChangedLayout relativeChangedLayout2 = (RelativeChangedLayout) w05[17];
                        FastScrollRecyclerView fastScrollRecyclerView2 = (FastScrollRecyclerView) w05[11];
                        TextView textView11 = (TextView) w05[16];
                        TextView textView12 = (TextView) w05[15];
                        TextView textView13 = (TextView) w05[6];
                        RtlTextView rtlTextView = (RtlTextView) w05[3];
                        View view3 = (View) w05[10];
                        MainBinding mainBinding = new MainBinding(null, view, frameLayout2, secretTouchView2,
                                constraintLayout4, commonEditTopView2, commonSearchTopView2, rtlImageView3, imageView2,
                                alphaImageView2, alphaImageView3, alphaImageView4, linearLayout5, relativeLayout2,
                                relativeChangedLayout2, fastScrollRecyclerView2, textView11, textView12, textView13,
                                rtlTextView, view3);
                        mainBinding._dirtyFlags = -1L;
                        // The binding's contentLayout field is the view whose string tag gets
                        // cleared. The tag check above has already used that tag.
                        mainBinding.contentLayout.setTag(null);
                        // tag the root view with its binding
                        view.setTag(2131362062, mainBinding);
                        mainBinding.invalidateAll();
                        return mainBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for secret_media_list_activity is invalid. Received: "));
                }
                case 6: {
                    if ("layout/secret_media_list_dialog_more_0".equals(tag)) {
                        // Fourteen slots are mapped. Apart from the root ConstraintLayout at index
                        // 0, which is cleared below, all thirteen are passed to MenuBinding,
                        // though not in index order.
                        Object[] w06 = BindingAccess.mapBindings(view, 14, null, MenuBinding.viewIds);
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) w06[11];
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) w06[9];
                        AlphaSelfLinearLayout alphaSelfLinearLayout = (AlphaSelfLinearLayout) w06[13];
                        AlphaSelfLinearLayout alphaSelfLinearLayout2 = (AlphaSelfLinearLayout) w06[6];
                        AlphaSelfLinearLayout alphaSelfLinearLayout3 = (AlphaSelfLinearLayout) w06[5];
                        AlphaSelfLinearLayout alphaSelfLinearLayout4 = (AlphaSelfLinearLayout) w06[7];
                        AlphaSelfLinearLayout alphaSelfLinearLayout5 = (AlphaSelfLinearLayout) w06[8];
                        AlphaSelfLinearLayout alphaSelfLinearLayout6 = (AlphaSelfLinearLayout) w06[3];
                        AlphaSelfLinearLayout alphaSelfLinearLayout7 = (AlphaSelfLinearLayout) w06[12];
                        AlphaSelfLinearLayout alphaSelfLinearLayout8 = (AlphaSelfLinearLayout) w06[1];
                        AlphaSelfLinearLayout alphaSelfLinearLayout9 = (AlphaSelfLinearLayout) w06[4];
                        AlphaSelfLinearLayout alphaSelfLinearLayout10 = (AlphaSelfLinearLayout) w06[2];
                        TextView textView14 = (TextView) w06[10];
                        MenuBinding menuBinding = new MenuBinding(null, view, appCompatImageView3, appCompatImageView4,
                                alphaSelfLinearLayout, alphaSelfLinearLayout2, alphaSelfLinearLayout3,
                                alphaSelfLinearLayout4, alphaSelfLinearLayout5, alphaSelfLinearLayout6,
                                alphaSelfLinearLayout7, alphaSelfLinearLayout8, alphaSelfLinearLayout9,
                                alphaSelfLinearLayout10, textView14);
                        menuBinding._dirtyFlags = -1L;
                        ((ConstraintLayout) w06[0]).setTag(null);
                        BindingAccess.setRootTag(menuBinding, view);
                        menuBinding.invalidateAll();
                        return menuBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for secret_media_list_dialog_more is invalid. Received: "));
                }
                case 7: {
                    if ("layout/secret_more_option_popup_0".equals(tag)) {
                        // Nine slots are mapped: the root at index 0 plus seven
                        // AlphaSelfLinearLayout rows and one plain View, all passed to
                        // OptionBinding.
                        Object[] w07 = BindingAccess.mapBindings(view, 9, null, OptionBinding.viewIds);
                        AlphaSelfLinearLayout alphaSelfLinearLayout11 = (AlphaSelfLinearLayout) w07[4];
                        AlphaSelfLinearLayout alphaSelfLinearLayout12 = (AlphaSelfLinearLayout) w07[5];
                        AlphaSelfLinearLayout alphaSelfLinearLayout13 = (AlphaSelfLinearLayout) w07[2];
                        AlphaSelfLinearLayout alphaSelfLinearLayout14 = (AlphaSelfLinearLayout) w07[1];
                        AlphaSelfLinearLayout alphaSelfLinearLayout15 = (AlphaSelfLinearLayout) w07[8];
                        AlphaSelfLinearLayout alphaSelfLinearLayout16 = (AlphaSelfLinearLayout) w07[3];
                        AlphaSelfLinearLayout alphaSelfLinearLayout17 = (AlphaSelfLinearLayout) w07[6];
                        View view4 = (View) w07[7];
                        OptionBinding optionBinding = new OptionBinding(null, view, alphaSelfLinearLayout11,
                                alphaSelfLinearLayout12, alphaSelfLinearLayout13, alphaSelfLinearLayout14,
                                alphaSelfLinearLayout15, alphaSelfLinearLayout16, alphaSelfLinearLayout17, view4);
                        optionBinding._dirtyFlags = -1L;
                        ((ConstraintLayout) w07[0]).setTag(null);
                        BindingAccess.setRootTag(optionBinding, view);
                        optionBinding.invalidateAll();
                        return optionBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for secret_more_option_popup is invalid. Received: "));
                }
                case 8: {
                    if ("layout/secret_setting_layout_0".equals(tag)) {
                        // This case reads its id table from
                        // SecretSettingLayoutBinding.viewIdIndex, a different field from the
                        // viewIds used in the other cases. It builds the same binding type that
                        // case 2 gets as its nested include.
                        Object[] w08 = BindingAccess.mapBindings(view, 19, null, SecretSettingLayoutBinding.viewIdIndex);
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) w08[0];
                        ConstraintLayout constraintLayout6 = (ConstraintLayout) w08[1];
                        FrameLayout frameLayout3 = (FrameLayout) w08[18];
                        FrameLayout frameLayout4 = (FrameLayout) w08[7];
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) w08[11];
                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) w08[6];
                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) w08[2];
                        AppCompatImageView appCompatImageView8 = (AppCompatImageView) w08[14];
                        LinearLayout linearLayout6 = (LinearLayout) w08[4];
                        AlphaSelfLinearLayout alphaSelfLinearLayout18 = (AlphaSelfLinearLayout) w08[16];
                        LinearLayout linearLayout7 = (LinearLayout) w08[9];
                        AlphaSelfLinearLayout alphaSelfLinearLayout19 = (AlphaSelfLinearLayout) w08[17];
                        RelativeLayout relativeLayout3 = (RelativeLayout) w08[10];
                        RelativeLayout relativeLayout4 = (RelativeLayout) w08[5];
                        AlphaSelfLinearLayout alphaSelfLinearLayout20 = (AlphaSelfLinearLayout) w08[15];
                        RelativeLayout relativeLayout5 = (RelativeLayout) w08[13];
                        SwitchCompat switchCompat = (SwitchCompat) w08[8];
                        TextView textView15 = (TextView) w08[12];
                        TextView textView16 = (TextView) w08[3];
                        // Of the nineteen slots, the ImageViews at 11, 6 and 14, the LinearLayouts
                        // at 4 and 9, and the RelativeLayout at 5 are not passed to the
                        // constructor.
                        SecretSettingLayoutBinding secretSettingLayoutBinding = new SecretSettingLayoutBinding(null, view,
                                constraintLayout5, constraintLayout6, frameLayout3, frameLayout4, appCompatImageView7,
                                alphaSelfLinearLayout18, alphaSelfLinearLayout19, relativeLayout3,
                                alphaSelfLinearLayout20, relativeLayout5, switchCompat, textView15, textView16);
                        // This binding type names its flag word dirtyFlags, not _dirtyFlags. Like
                        // the other cases, it sets all 64 bits before the first rebind.
                        secretSettingLayoutBinding.dirtyFlags = -1L;
                        // rootLayout is the view whose string tag is cleared once the tag check
                        // has passed.
                        secretSettingLayoutBinding.rootLayout.setTag(null);
                        // tag the root view with its binding
                        view.setTag(2131362062, secretSettingLayoutBinding);
                        secretSettingLayoutBinding.invalidateAll();
                        return secretSettingLayoutBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for secret_setting_layout is invalid. Received: "));
                }
            }
        }
        // Reached only for layout ids not in layoutTypeIds. Every known id either returns a
        // binding from its case or throws inside the switch.
        return null;
    }

    /**
     * Handles layouts inflated as several root views. In every path shown it returns null, unless
     * the first view of a known layout has no tag, in which case it throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which avoids an
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // The same null-tag rule as the single-view overload applies, but only the first view is
        // checked, and only for ids in layoutTypeIds.
        if (layoutTypeIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Turns a tag string into a layout id using the DataBindingTagLookup.layoutIds map. A return
     * of 0 means no match, the same value layoutTypeIds.get gives for unknown ids.
     */
    @Override
    public final int getLayoutId(String str) {
        // A null tag returns 0 before the map is used, so the lookup never receives a null key.
        if (str == null) {
            return 0;
        }
        // The cast expects every value in layoutIds to be an Integer; a value of any other type
        // would throw a ClassCastException here.
        Integer num = (Integer) DataBindingTagLookup.layoutIds.get(str);
        if (num != null) {
            return num.intValue();
        }
        // A string the map does not hold returns 0 rather than throwing.
        return 0;
    }

  /**
   * Returns null for every localId, so no id is turned into a name by this mapper.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
