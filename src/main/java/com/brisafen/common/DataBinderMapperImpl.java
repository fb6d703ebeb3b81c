/*
 * Resolves a data-binding object: the layout id is turned into a case index through the static
 * layoutIds table, the root view's tag must match that index's layout name, and a matching binding
 * is built. Most cases fetch the views through BindingAccess.mapBindings with the binding class's
 * id table, cast the slots they need, construct the binding, set its dirty flags to -1L, clear the
 * layout tag, attach the binding and call invalidateAll, in that order; the rest hand the view to
 * a one-argument constructor. A missing tag throws RuntimeException, a wrong one
 * IllegalArgumentException, and an unknown id gives null.
 */
package com.brisafen.common;

import app.text.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.brisafen.common.scaleview.ScaleCropRelativeLayout;

import app.binding.AlphaLinearBinding;
import app.binding.CheckImageGridBindingImpl;
import app.binding.CheckItemBindingImpl;
import app.binding.ProfileBindingImpl;
import app.binding.ComponentBindingImpl;
import app.binding.ConstraintAlphaBinding;
import app.binding.ConstraintBindingImpl;
import app.binding.ConstraintFramesBindingImpl;
import app.binding.ConstraintGridBinding;
import app.binding.ContentTextBindingImpl;
import app.binding.DetailItemBindingImpl;
import app.binding.EditRowBinding;
import app.binding.EditRowBindingImpl;
import app.binding.FrameBinding;
import app.binding.FrameBindingImpl;
import app.binding.HomeMenuBindingImpl;
import app.binding.ImageLinearBinding;
import app.binding.ImageTwoTextBindingImpl;
import app.binding.LinearTextBindingImpl;
import app.binding.MenuBindingImpl;
import app.binding.PhotoItemBindingImpl;
import app.binding.ProgressItemBindingImpl;
import app.binding.QuadTextBindingImpl;
import app.binding.RecyclerAlphaBinding;
import app.binding.RecyclerEditBinding;
import app.binding.RecyclerListBinding;
import app.binding.SettingsBindingImpl;
import app.binding.SimpleViewBinding;
import app.binding.SingleTextBindingImpl;
import app.binding.TextBindingImpl;
import app.binding.TextGroupBindingImpl;
import app.binding.TextTripleBindingImpl;
import app.binding.TitleBarBindingImpl;

import app.executor.LayoutIdMap;

import frame.view.RtlEditView;
import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.ScreenScaleFrameLayout;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaLinearLayout;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaSelfRelativeLayout;
import frame.view.alpha.AlphaTextView;
import frame.view.check.CheckImageView;
import frame.view.indicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: both getDataBinder overloads read only the static layoutIds table, and
 * getLayoutId reads LayoutIdMap.layoutIds, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    // Maps layout resource ids to the internal binding index used in the switch below.
    public static final SparseIntArray layoutIds;
    
    static {
        (layoutIds = new SparseIntArray(33)).put(2131558432, 1);
        // Indices run from 1 to 33, rising with the resource id, one per case in getDataBinder.
        // None is 0, because SparseIntArray.get returns 0 for an absent key and getDataBinder
        // treats 0 as unknown; the initial capacity of 33 set just above matches the entry count.
        DataBinderMapperImpl.layoutIds.put(2131558435, 2);
        DataBinderMapperImpl.layoutIds.put(2131558449, 3);
        DataBinderMapperImpl.layoutIds.put(2131558475, 4);
        DataBinderMapperImpl.layoutIds.put(2131558476, 5);
        DataBinderMapperImpl.layoutIds.put(2131558477, 6);
        DataBinderMapperImpl.layoutIds.put(2131558479, 7);
        DataBinderMapperImpl.layoutIds.put(2131558500, 8);
        DataBinderMapperImpl.layoutIds.put(2131558501, 9);
        DataBinderMapperImpl.layoutIds.put(2131558502, 10);
        DataBinderMapperImpl.layoutIds.put(2131558503, 11);
        DataBinderMapperImpl.layoutIds.put(2131558504, 12);
        DataBinderMapperImpl.layoutIds.put(2131558505, 13);
        DataBinderMapperImpl.layoutIds.put(2131558506, 14);
        // Keys need not be consecutive, because only exact matches count: an id lying between two
        // keys, such as 2131558507 between 2131558506 and 2131558512, is absent and maps to 0.
        DataBinderMapperImpl.layoutIds.put(2131558512, 15);
        DataBinderMapperImpl.layoutIds.put(2131558521, 16);
        DataBinderMapperImpl.layoutIds.put(2131558524, 17);
        DataBinderMapperImpl.layoutIds.put(2131558537, 18);
        DataBinderMapperImpl.layoutIds.put(2131558548, 19);
        DataBinderMapperImpl.layoutIds.put(2131558552, 20);
        DataBinderMapperImpl.layoutIds.put(2131558555, 21);
        DataBinderMapperImpl.layoutIds.put(2131558557, 22);
        DataBinderMapperImpl.layoutIds.put(2131558570, 23);
        DataBinderMapperImpl.layoutIds.put(2131558571, 24);
        DataBinderMapperImpl.layoutIds.put(2131558572, 25);
        DataBinderMapperImpl.layoutIds.put(2131558574, 26);
        DataBinderMapperImpl.layoutIds.put(2131558576, 27);
        DataBinderMapperImpl.layoutIds.put(2131558577, 28);
        DataBinderMapperImpl.layoutIds.put(2131558578, 29);
        DataBinderMapperImpl.layoutIds.put(2131558719, 30);
        DataBinderMapperImpl.layoutIds.put(2131558737, 31);
        DataBinderMapperImpl.layoutIds.put(2131558788, 32);
        // An index has effect only together with a case of the same number in getDataBinder; an
        // entry whose index has no case reaches the default branch and yields null.
        DataBinderMapperImpl.layoutIds.put(2131558789, 33);
    }
    
    /**
     * Creates a fresh one-element list on each call, holding a new base-adapters mapper from the
     * data-binding library; the raw List return type carries no element type.
     */
    @Override
    public final List collectDependencies() {
        final ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // A new ArrayList is built per call, so a caller that changes the returned list does not
        // affect what later calls return.
        return list;
    }
    
    /**
     * Layout id i selects a case through layoutIds, and the tag on view decides whether the layout
     * is accepted. For example, i = 2131558432 gives index 1, whose case accepts only the tag
     * "layout/activity_permission_0" and returns new TextGroupBindingImpl(view); with the tag
     * "layout/activity_permission_1" it throws IllegalArgumentException instead. The component
     * argument is not used by any case.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for a key that was never put, so an id outside the table
        // skips everything below and reaches the final return null.
        final int value = DataBinderMapperImpl.layoutIds.get(i);
        if (value > 0) {
            // The tag is read only after the id is known, so views of unknown layouts are never
            // checked and may carry any tag or none.
            final Object tag = view.getTag();
            // A null tag is rejected before the switch with a RuntimeException; a non-null tag of
            // the wrong kind is left to the per-case check.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with exactly one string ending in _0, calling equals on
            // the literal, so a non-String tag simply fails the comparison and reaches that case's
            // IllegalArgumentException rather than a ClassCastException.
            switch (value) {
                // Only an index outside 1 to 33 would land here; the table holds just 1 to 33,
                // each with its own case below.
                default: {
                    return null;
                }
                case 33: {
                    // Index 33 pairs with the last table entry, 2131558789.
                    if ("layout/wallpaper_activity_0".equals(tag)) {
                        final Object viewIds = PhotoItemBindingImpl.sViewsWithIds;
                        // The casts below read slots up to index 3, so the returned array must
                        // have at least four entries, matching the count passed here.
                        final Object[] views = BindingAccess.mapBindings(view, 4, null, PhotoItemBindingImpl.sViewsWithIds);
                        final AppCompatImageView imageView = (AppCompatImageView)views[3];
                        final ScaleCropRelativeLayout scaleCropLayout = (ScaleCropRelativeLayout)views[1];
                        final AlphaTextView alphaTextView = (AlphaTextView)views[2];
                        // Arguments go in the order image, layout, text, which is slots 3, 1, 2
                        // rather than slot order; when the layout or the constructor changes,
                        // casts and arguments must be updated together.
                        final PhotoItemBindingImpl binding = new PhotoItemBindingImpl(null, view, imageView, scaleCropLayout, alphaTextView);
                        // -1L has all 64 bits set, so every flag bit is raised before
                        // invalidateAll runs; this class names the field mDirtyFlags, while other
                        // classes in this method use dirtyFlags.
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout)views[0]).setTag(null);
                        // The layout-name tag on slot 0 is cleared on the line above first, then
                        // the binding is attached to view.
                        BindingAccess.setRootTag(binding, view);
                        // Runs after the binding is attached, the same position it holds in every
                        // case that uses mapBindings.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached for any non-null tag other than the exact string above, including
                    // the same layout name with another variant suffix.
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for wallpaper_activity is invalid. Received: "));
                }
                case 32: {
                    if ("layout/vip_discount_once_dialog_0".equals(tag)) {
                        final Object viewIds = DetailItemBindingImpl.sViewsWithIds;
                        // Fifteen slots are requested; the highest index read below is 14, the
                        // TextView passed as the third view argument.
                        final Object[] views = BindingAccess.mapBindings(view, 15, null, DetailItemBindingImpl.sViewsWithIds);
                        final ConstraintLayout constraintLayout = (ConstraintLayout)views[9];
                        final AppCompatImageView imageView = (AppCompatImageView)views[2];
                        final ShapeableImageView shapeableImageView = (ShapeableImageView)views[1];
                        final LinearLayout linearLayout1 = (LinearLayout)views[10];
                        final LinearLayout linearLayout2 = (LinearLayout)views[4];
                        final TextView textView1 = (TextView)views[14];
                        final AppCompatTextView appCompatTextView = (AppCompatTextView)views[8];
                        final TextView textView2 = (TextView)views[5];
                        final TextView textView3 = (TextView)views[6];
                        final TextView textView4 = (TextView)views[11];
                        final TextView textView5 = (TextView)views[13];
                        final TextView textView6 = (TextView)views[12];
                        final TextView textView7 = (TextView)views[7];
                        final TextView textView8 = (TextView)views[3];
                        // Nine of the cast views are passed, in slot order 9, 2, 14, 8, 5, 6, 13,
                        // 12, 7; the DetailItemBindingImpl constructor decides what each position
                        // holds, so a reordered layout means rechecking this list.
                        final DetailItemBindingImpl binding = new DetailItemBindingImpl(null, view, constraintLayout, imageView, textView1, appCompatTextView, textView2, textView3, textView5, textView6, textView7);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for vip_discount_once_dialog is invalid. Received: "));
                }
                case 31: {
                    if ("layout/offline_tip_dialog_0".equals(tag)) {
                        final Object viewIds = SettingsBindingImpl.sViewsWithIds;
                        // Ten slots; the casts below index up to 9.
                        final Object[] views = BindingAccess.mapBindings(view, 10, null, SettingsBindingImpl.sViewsWithIds);
                        final ConstraintLayout constraintLayout1 = (ConstraintLayout)views[8];
                        final ConstraintLayout constraintLayout2 = (ConstraintLayout)views[4];
                        final AppCompatImageView imageView1 = (AppCompatImageView)views[3];
                        final AppCompatImageView imageView2 = (AppCompatImageView)views[9];
                        final AppCompatImageView imageView3 = (AppCompatImageView)views[1];
                        final ImageView imageView4 = (ImageView)views[6];
                        final ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar)views[5];
                        final TextView textView1 = (TextView)views[2];
                        final TextView textView2 = (TextView)views[7];
                        // Unlike most cases, this binding is built with the (view, 0, null)
                        // constructor and receives none of the cast views; the casts still run and
                        // throw ClassCastException if a slot holds a different widget type.
                        final SettingsBindingImpl binding = new SettingsBindingImpl(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for offline_tip_dialog is invalid. Received: "));
                }
                case 30: {
                    if ("layout/native_screen_activity_0".equals(tag)) {
                        final Object viewIds = ConstraintFramesBindingImpl.sViewsWithIds;
                        // Slot 0 is cast to ConstraintLayout and handed to the constructor as
                        // rootLayout, unlike the cases that only clear its tag.
                        final Object[] views = BindingAccess.mapBindings(view, 5, null, ConstraintFramesBindingImpl.sViewsWithIds);
                        final ConstraintLayout rootLayout = (ConstraintLayout)views[0];
                        final FrameLayout frameLayout1 = (FrameLayout)views[1];
                        final FrameLayout frameLayout2 = (FrameLayout)views[4];
                        final FrameLayout frameLayout3 = (FrameLayout)views[2];
                        final TextView textView = (TextView)views[3];
                        final ConstraintFramesBindingImpl binding = new ConstraintFramesBindingImpl(null, view, rootLayout, frameLayout1, frameLayout2, frameLayout3, textView);
                        binding.dirtyFlags = -1L;
                        // The tag is cleared through the binding's rootLayout field, which was
                        // given the slot-0 view above.
                        binding.rootLayout.setTag(null);
                        // The binding is stored on view as a keyed tag with id 2131362062 instead
                        // of through BindingAccess.setRootTag; cases 6 and 4 do the same, and in
                        // all three the slot-0 view was passed to the constructor.
                        view.setTag(2131362062, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for native_screen_activity is invalid. Received: "));
                }
                case 29: {
                    if ("layout/layout_vip_lock_0".equals(tag)) {
                        final Object viewIds = ContentTextBindingImpl.sViewsWithIds;
                        // Three slots, indices 0 to 2; the TextView in slot 2 is cast but only
                        // slot 1 reaches the constructor.
                        final Object[] views = BindingAccess.mapBindings(view, 3, null, ContentTextBindingImpl.sViewsWithIds);
                        final TextView textView1 = (TextView)views[1];
                        final TextView textView2 = (TextView)views[2];
                        final ContentTextBindingImpl binding = new ContentTextBindingImpl(null, view, textView1);
                        // The flag field here is dirtyFlags; its name differs by binding class, so
                        // a case copied for another class has to use the field that class
                        // declares.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout)views[0]).setTag(null);
                        // Slot 0 was cast to LinearLayout when its tag was cleared, so a root of
                        // another type fails with ClassCastException before the binding is
                        // attached.
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for layout_vip_lock is invalid. Received: "));
                }
                case 28: {
                    if ("layout/layout_vip_bar_0".equals(tag)) {
                        final Object viewIds = LinearTextBindingImpl.sViewsWithIds;
                        final Object[] views = BindingAccess.mapBindings(view, 5, null, LinearTextBindingImpl.sViewsWithIds);
                        final ImageView imageView = (ImageView)views[1];
                        final LinearLayout linearLayout1 = (LinearLayout)views[4];
                        final LinearLayout linearLayout2 = (LinearLayout)views[3];
                        final TextView textView = (TextView)views[2];
                        // The constructor takes slot 3 then slot 2; the ImageView in slot 1 and
                        // the LinearLayout in slot 4 are cast but not passed.
                        final LinearTextBindingImpl binding = new LinearTextBindingImpl(null, view, linearLayout2, textView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for layout_vip_bar is invalid. Received: "));
                }
                case 27: {
                    if ("layout/layout_premium_tip_dialog_0".equals(tag)) {
                        final Object viewIds = TitleBarBindingImpl.sViewsWithIds;
                        final Object[] views = BindingAccess.mapBindings(view, 6, null, TitleBarBindingImpl.sViewsWithIds);
                        final AlphaImageView alphaImageView = (AlphaImageView)views[5];
                        final TextView textView1 = (TextView)views[4];
                        final TextView textView2 = (TextView)views[1];
                        final TextView textView3 = (TextView)views[2];
                        final TextView textView4 = (TextView)views[3];
                        // Built with the (view, 0, null) constructor, as in cases 31, 14 and 13;
                        // the five views cast from slots 1 to 5 are not passed.
                        final TitleBarBindingImpl binding = new TitleBarBindingImpl(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for layout_premium_tip_dialog is invalid. Received: "));
                }
                case 26: {
                    if ("layout/layout_premium_dialog_0".equals(tag)) {
                        final Object viewIds = HomeMenuBindingImpl.sViewsWithIds;
                        // Twenty-four slots, the largest count after case 22's 38; the casts below
                        // read every index from 1 to 23.
                        final Object[] views = BindingAccess.mapBindings(view, 24, null, HomeMenuBindingImpl.sViewsWithIds);
                        final RtlImageView rtlImageView = (RtlImageView)views[3];
                        final LinearLayout linearLayout1 = (LinearLayout)views[15];
                        final AlphaSelfLinearLayout alphaSelfLinearLayout = (AlphaSelfLinearLayout)views[12];
                        final LinearLayout linearLayout2 = (LinearLayout)views[21];
                        final RelativeLayout relativeLayout1 = (RelativeLayout)views[19];
                        final LinearLayout linearLayout3 = (LinearLayout)views[6];
                        final LinearLayout linearLayout4 = (LinearLayout)views[7];
                        final AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView)views[20];
                        final AlphaSelfRelativeLayout alphaSelfRelativeLayout1 = (AlphaSelfRelativeLayout)views[8];
                        final AlphaSelfRelativeLayout alphaSelfRelativeLayout2 = (AlphaSelfRelativeLayout)views[14];
                        final AlphaSelfRelativeLayout alphaSelfRelativeLayout3 = (AlphaSelfRelativeLayout)views[10];
                        final RelativeLayout relativeLayout2 = (RelativeLayout)views[2];
                        final RtlTextView rtlTextView1 = (RtlTextView)views[9];
                        final RtlTextView rtlTextView2 = (RtlTextView)views[17];
                        final RtlTextView rtlTextView3 = (RtlTextView)views[11];
                        final RtlTextView rtlTextView4 = (RtlTextView)views[13];
                        final RtlTextView rtlTextView5 = (RtlTextView)views[16];
                        final RtlTextView rtlTextView6 = (RtlTextView)views[18];
                        final AlphaTextView alphaTextView = (AlphaTextView)views[22];
                        final RtlTextView rtlTextView7 = (RtlTextView)views[23];
                        final RtlTextView rtlTextView8 = (RtlTextView)views[4];
                        final RtlTextView rtlTextView9 = (RtlTextView)views[5];
                        final AppCompatImageView imageView = (AppCompatImageView)views[1];
                        // Sixteen views follow null and view in the argument list, in slot order
                        // 3, 12, 21, 19, 8, 14, 10, 2, 9, 17, 11, 13, 16, 18, 22, 23; slots 15, 6,
                        // 7, 20, 4, 5 and 1 are cast but not passed.
                        final HomeMenuBindingImpl binding = new HomeMenuBindingImpl(null, view, rtlImageView, alphaSelfLinearLayout, linearLayout2, relativeLayout1, alphaSelfRelativeLayout1, alphaSelfRelativeLayout2, alphaSelfRelativeLayout3, relativeLayout2, rtlTextView1, rtlTextView2, rtlTextView3, rtlTextView4, rtlTextView5, rtlTextView6, alphaTextView, rtlTextView7);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for layout_premium_dialog is invalid. Received: "));
                }
                case 25: {
                    if ("layout/layout_item_advert_0".equals(tag)) {
                        // No view mapping or tag clearing happens here; everything after the tag
                        // check is up to the FrameBindingImpl(View) constructor, and the
                        // dirty-flag and invalidateAll steps of other cases are not called from
                        // this method.
                        return new FrameBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for layout_item_advert is invalid. Received: "));
                }
                case 24: {
                    if ("layout/language_layout_item_0".equals(tag)) {
                        final Object viewIds = ImageTwoTextBindingImpl.sViewsWithIds;
                        final Object[] views = BindingAccess.mapBindings(view, 4, null, ImageTwoTextBindingImpl.sViewsWithIds);
                        final ImageView imageView = (ImageView)views[1];
                        final TextView textView1 = (TextView)views[3];
                        final TextView textView2 = (TextView)views[2];
                        // Arguments are slots 1, 3, 2: the image first, then the TextView in slot
                        // 3 before the one in slot 2.
                        final ImageTwoTextBindingImpl binding = new ImageTwoTextBindingImpl(null, view, imageView, textView1, textView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for language_layout_item is invalid. Received: "));
                }
                case 23: {
                    if ("layout/language_dialog_0".equals(tag)) {
                        final Object viewIds = RecyclerAlphaBinding.viewIdMap;
                        // From this case down to case 14, except 15, the id table is read from a
                        // field named viewIdMap instead of sViewsWithIds; the call is otherwise
                        // the same.
                        final Object[] views = BindingAccess.mapBindings(view, 6, null, RecyclerAlphaBinding.viewIdMap);
                        final LinearLayout linearLayout = (LinearLayout)views[3];
                        final RecyclerView recyclerView = (RecyclerView)views[2];
                        final AlphaTextView alphaTextView1 = (AlphaTextView)views[4];
                        final TextView textView = (TextView)views[1];
                        final AlphaTextView alphaTextView2 = (AlphaTextView)views[5];
                        // The LinearLayout in slot 3 and the TextView in slot 1 are cast but not
                        // passed; the RecyclerView in slot 2 and the AlphaTextViews in slots 4 and
                        // 5 are passed.
                        final RecyclerAlphaBinding binding = new RecyclerAlphaBinding(null, view, recyclerView, alphaTextView1, alphaTextView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for language_dialog is invalid. Received: "));
                }
                case 22: {
                    if ("layout/home_dialog_sort_0".equals(tag)) {
                        final Object viewIds = ConstraintGridBinding.viewIdMap;
                        // Thirty-eight slots, the largest request in this method; every index from
                        // 1 to 37 is cast below.
                        final Object[] views = BindingAccess.mapBindings(view, 38, null, ConstraintGridBinding.viewIdMap);
                        final ConstraintLayout constraintLayout1 = (ConstraintLayout)views[15];
                        final ConstraintLayout constraintLayout2 = (ConstraintLayout)views[32];
                        final ConstraintLayout constraintLayout3 = (ConstraintLayout)views[22];
                        final ConstraintLayout constraintLayout4 = (ConstraintLayout)views[6];
                        final ConstraintLayout constraintLayout5 = (ConstraintLayout)views[25];
                        final ConstraintLayout constraintLayout6 = (ConstraintLayout)views[3];
                        final ConstraintLayout constraintLayout7 = (ConstraintLayout)views[9];
                        final ConstraintLayout constraintLayout8 = (ConstraintLayout)views[18];
                        final ConstraintLayout constraintLayout9 = (ConstraintLayout)views[12];
                        final ConstraintLayout constraintLayout10 = (ConstraintLayout)views[2];
                        final ConstraintLayout constraintLayout11 = (ConstraintLayout)views[29];
                        final ConstraintLayout constraintLayout12 = (ConstraintLayout)views[21];
                        final ConstraintLayout constraintLayout13 = (ConstraintLayout)views[28];
                        final AppCompatImageView imageView1 = (AppCompatImageView)views[16];
                        final AppCompatImageView imageView2 = (AppCompatImageView)views[33];
                        final AppCompatImageView imageView3 = (AppCompatImageView)views[23];
                        final AppCompatImageView imageView4 = (AppCompatImageView)views[7];
                        final AppCompatImageView imageView5 = (AppCompatImageView)views[26];
                        final AppCompatImageView imageView6 = (AppCompatImageView)views[4];
                        final AppCompatImageView imageView7 = (AppCompatImageView)views[10];
                        final AppCompatImageView imageView8 = (AppCompatImageView)views[19];
                        final AppCompatImageView imageView9 = (AppCompatImageView)views[13];
                        final AppCompatImageView imageView10 = (AppCompatImageView)views[30];
                        final LinearLayout linearLayout = (LinearLayout)views[35];
                        final TextView textView1 = (TextView)views[17];
                        final TextView textView2 = (TextView)views[34];
                        final TextView textView3 = (TextView)views[24];
                        final AlphaTextView alphaTextView1 = (AlphaTextView)views[36];
                        final TextView textView4 = (TextView)views[8];
                        final TextView textView5 = (TextView)views[27];
                        final TextView textView6 = (TextView)views[5];
                        final TextView textView7 = (TextView)views[11];
                        final AlphaTextView alphaTextView2 = (AlphaTextView)views[37];
                        final TextView textView8 = (TextView)views[20];
                        final TextView textView9 = (TextView)views[14];
                        final TextView textView10 = (TextView)views[31];
                        final TextView textView11 = (TextView)views[1];
                        // The constructor takes 32 views after null and view; the
                        // ConstraintLayouts from slots 2, 21 and 28, the LinearLayout in slot 35
                        // and the TextView in slot 1 are left out, so argument positions do not
                        // follow the cast order.
                        final ConstraintGridBinding binding = new ConstraintGridBinding(null, view, constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout11, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, textView1, textView2, textView3, alphaTextView1, textView4, textView5, textView6, textView7, alphaTextView2, textView8, textView9, textView10);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for home_dialog_sort is invalid. Received: "));
                }
                case 21: {
                    if ("layout/home_dialog_columns_0".equals(tag)) {
                        final Object viewIds = ConstraintAlphaBinding.viewIdMap;
                        // Fifteen slots; every index from 1 to 14 is cast below.
                        final Object[] views = BindingAccess.mapBindings(view, 15, null, ConstraintAlphaBinding.viewIdMap);
                        final ConstraintLayout constraintLayout1 = (ConstraintLayout)views[2];
                        final ConstraintLayout constraintLayout2 = (ConstraintLayout)views[3];
                        final ConstraintLayout constraintLayout3 = (ConstraintLayout)views[6];
                        final ConstraintLayout constraintLayout4 = (ConstraintLayout)views[9];
                        final AppCompatImageView imageView1 = (AppCompatImageView)views[4];
                        final AppCompatImageView imageView2 = (AppCompatImageView)views[7];
                        final AppCompatImageView imageView3 = (AppCompatImageView)views[10];
                        final LinearLayout linearLayout = (LinearLayout)views[12];
                        final AlphaTextView alphaTextView1 = (AlphaTextView)views[13];
                        final TextView textView1 = (TextView)views[5];
                        final TextView textView2 = (TextView)views[8];
                        final TextView textView3 = (TextView)views[11];
                        final TextView textView4 = (TextView)views[1];
                        final AlphaTextView alphaTextView2 = (AlphaTextView)views[14];
                        // Eleven views are passed; the ConstraintLayout in slot 2, the
                        // LinearLayout in slot 12 and the TextView in slot 1 are not.
                        final ConstraintAlphaBinding binding = new ConstraintAlphaBinding(null, view, constraintLayout2, constraintLayout3, constraintLayout4, imageView1, imageView2, imageView3, alphaTextView1, textView1, textView2, textView3, alphaTextView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for home_dialog_columns is invalid. Received: "));
                }
                case 20: {
                    if ("layout/helper_activity_0".equals(tag)) {
                        final Object viewIds = RecyclerListBinding.viewIdMap;
                        final Object[] views = BindingAccess.mapBindings(view, 10, null, RecyclerListBinding.viewIdMap);
                        final AppBarLayout appBarLayout = (AppBarLayout)views[4];
                        final RtlImageView rtlImageView = (RtlImageView)views[2];
                        final LinearLayout linearLayout = (LinearLayout)views[8];
                        final RelativeLayout relativeLayout = (RelativeLayout)views[1];
                        final RecyclerView recyclerView = (RecyclerView)views[7];
                        final TextView textView1 = (TextView)views[9];
                        final TextView textView2 = (TextView)views[6];
                        final TextView textView3 = (TextView)views[3];
                        final TextView textView4 = (TextView)views[5];
                        // Seven views are passed; the AppBarLayout in slot 4 and the LinearLayout
                        // in slot 8 are cast but not passed.
                        final RecyclerListBinding binding = new RecyclerListBinding(null, view, rtlImageView, relativeLayout, recyclerView, textView1, textView2, textView3, textView4);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for helper_activity is invalid. Received: "));
                }
                case 19: {
                    if ("layout/gallery_set_as_dialog_0".equals(tag)) {
                        final Object viewIds = ImageLinearBinding.viewIdMap;
                        final Object[] views = BindingAccess.mapBindings(view, 6, null, ImageLinearBinding.viewIdMap);
                        final AppCompatImageView imageView = (AppCompatImageView)views[2];
                        final LinearLayout linearLayout1 = (LinearLayout)views[5];
                        final LinearLayout linearLayout2 = (LinearLayout)views[3];
                        final LinearLayout linearLayout3 = (LinearLayout)views[4];
                        final TextView textView = (TextView)views[1];
                        // The image and the three LinearLayouts go to the constructor as slots 2,
                        // 5, 3, 4; the TextView in slot 1 does not.
                        final ImageLinearBinding binding = new ImageLinearBinding(null, view, imageView, linearLayout1, linearLayout2, linearLayout3);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for gallery_set_as_dialog is invalid. Received: "));
                }
                case 18: {
                    if ("layout/feedback_activity_0".equals(tag)) {
                        final Object viewIds = RecyclerEditBinding.viewIdMap;
                        final Object[] views = BindingAccess.mapBindings(view, 11, null, RecyclerEditBinding.viewIdMap);
                        final TextView textView1 = (TextView)views[10];
                        final TextView textView2 = (TextView)views[1];
                        final RtlEditView rtlEditView1 = (RtlEditView)views[8];
                        final RtlEditView rtlEditView2 = (RtlEditView)views[9];
                        final RtlImageView rtlImageView = (RtlImageView)views[3];
                        final LinearLayout linearLayout = (LinearLayout)views[2];
                        final RecyclerView recyclerView = (RecyclerView)views[7];
                        final TextView textView3 = (TextView)views[6];
                        final TextView textView4 = (TextView)views[4];
                        // Slot 5 is cast only to View, so any widget type there passes the cast.
                        final View childView = (View)views[5];
                        // Nine views are passed, with the View from slot 5 last; the TextView in
                        // slot 6 is cast but not passed.
                        final RecyclerEditBinding binding = new RecyclerEditBinding(null, view, textView1, textView2, rtlEditView1, rtlEditView2, rtlImageView, linearLayout, recyclerView, textView4, childView);
                        binding.dirtyFlags = -1L;
                        // Besides slot 0, the view held in the binding's subtitleView field has
                        // its tag cleared, and this happens before slot 0; case 9 clears textOne
                        // the same way but after slot 0.
                        binding.subtitleView.setTag(null);
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for feedback_activity is invalid. Received: "));
                }
                case 17: {
                    if ("layout/exit_home_dialog_0".equals(tag)) {
                        final Object viewIds = FrameBinding.viewIdMap;
                        final Object[] views = BindingAccess.mapBindings(view, 8, null, FrameBinding.viewIdMap);
                        final ScreenScaleFrameLayout screenScaleFrameLayout = (ScreenScaleFrameLayout)views[2];
                        final FrameLayout frameLayout = (FrameLayout)views[3];
                        final AppCompatTextView appCompatTextView1 = (AppCompatTextView)views[7];
                        final AppCompatTextView appCompatTextView2 = (AppCompatTextView)views[5];
                        final TextView textView = (TextView)views[1];
                        final View childView1 = (View)views[6];
                        final View childView2 = (View)views[4];
                        // The constructor gets the FrameLayout in slot 3 and the plain Views from
                        // slots 6 and 4; the ScreenScaleFrameLayout in slot 2, the
                        // AppCompatTextViews in slots 7 and 5 and the TextView in slot 1 are cast
                        // but not passed.
                        final FrameBinding binding = new FrameBinding(null, view, frameLayout, childView1, childView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for exit_home_dialog is invalid. Received: "));
                }
                case 16: {
                    if ("layout/edit_more_popup_0".equals(tag)) {
                        final Object viewIds = AlphaLinearBinding.viewIdMap;
                        final Object[] views = BindingAccess.mapBindings(view, 10, null, AlphaLinearBinding.viewIdMap);
                        // The nine AlphaSelfLinearLayout slots are cast inline in argument order
                        // 5, 1, 4, 3, 9, 2, 8, 7, 6; since all share one type, swapping two here
                        // would compile and pass every cast yet hand the constructor the wrong
                        // view, so the order must follow the constructor.
                        final AlphaLinearBinding binding = new AlphaLinearBinding(null, view, (AlphaSelfLinearLayout)views[5], (AlphaSelfLinearLayout)views[1], (AlphaSelfLinearLayout)views[4], (AlphaSelfLinearLayout)views[3], (AlphaSelfLinearLayout)views[9], (AlphaSelfLinearLayout)views[2], (AlphaSelfLinearLayout)views[8], (AlphaSelfLinearLayout)views[7], (AlphaSelfLinearLayout)views[6]);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_more_popup is invalid. Received: "));
                }
                case 15: {
                    if ("layout/edit_dialog_0".equals(tag)) {
                        // EditRowBinding here is a different class from the EditRowBindingImpl
                        // used in case 6; its one-argument constructor receives the view with no
                        // prior mapping in this method.
                        return new EditRowBinding(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_dialog is invalid. Received: "));
                }
                case 14: {
                    if ("layout/dialog_success_tips_0".equals(tag)) {
                        final Object viewIds = SimpleViewBinding.viewIdMap;
                        final Object[] views = BindingAccess.mapBindings(view, 4, null, SimpleViewBinding.viewIdMap);
                        final AppCompatImageView imageView = (AppCompatImageView)views[1];
                        final TextView textView1 = (TextView)views[3];
                        final TextView textView2 = (TextView)views[2];
                        // Built with the (view, 0, null) constructor; the image in slot 1 and the
                        // TextViews in slots 3 and 2 are cast but not passed.
                        final SimpleViewBinding binding = new SimpleViewBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for dialog_success_tips is invalid. Received: "));
                }
                case 13: {
                    if ("layout/dialog_submit_success_0".equals(tag)) {
                        final Object viewIds = ComponentBindingImpl.sViewsWithIds;
                        // Three slots; construction matches case 14, but this class's flag field
                        // is mDirtyFlags.
                        final Object[] views = BindingAccess.mapBindings(view, 3, null, ComponentBindingImpl.sViewsWithIds);
                        final AppCompatImageView imageView = (AppCompatImageView)views[1];
                        final TextView textView = (TextView)views[2];
                        final ComponentBindingImpl binding = new ComponentBindingImpl(view, 0, null);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for dialog_submit_success is invalid. Received: "));
                }
                case 12: {
                    if ("layout/dialog_score_0".equals(tag)) {
                        final Object viewIds = CheckImageGridBindingImpl.sViewsWithIds;
                        // Sixteen slots; every index from 1 to 15 is cast below.
                        final Object[] views = BindingAccess.mapBindings(view, 16, null, CheckImageGridBindingImpl.sViewsWithIds);
                        final CheckImageView checkImageView1 = (CheckImageView)views[5];
                        final CheckImageView checkImageView2 = (CheckImageView)views[6];
                        final CheckImageView checkImageView3 = (CheckImageView)views[7];
                        final CheckImageView checkImageView4 = (CheckImageView)views[8];
                        final CheckImageView checkImageView5 = (CheckImageView)views[9];
                        final AppCompatImageView appCompatImageView1 = (AppCompatImageView)views[15];
                        final ImageView imageView1 = (ImageView)views[10];
                        final ImageView imageView2 = (ImageView)views[11];
                        final AppCompatImageView appCompatImageView2 = (AppCompatImageView)views[1];
                        final LinearLayout linearLayout = (LinearLayout)views[4];
                        final TextView textView1 = (TextView)views[12];
                        final AlphaTextView alphaTextView1 = (AlphaTextView)views[14];
                        final AlphaTextView alphaTextView2 = (AlphaTextView)views[13];
                        final TextView textView2 = (TextView)views[3];
                        final TextView textView3 = (TextView)views[2];
                        // The five CheckImageViews from slots 5 to 9 are passed in slot order,
                        // followed by slots 15, 1, 13, 3 and 2; the ImageViews in slots 10 and 11,
                        // the LinearLayout in slot 4, the TextView in slot 12 and the
                        // AlphaTextView in slot 14 are not.
                        final CheckImageGridBindingImpl binding = new CheckImageGridBindingImpl(null, view, checkImageView1, checkImageView2, checkImageView3, checkImageView4, checkImageView5, appCompatImageView1, appCompatImageView2, alphaTextView2, textView2, textView3);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for dialog_score is invalid. Received: "));
                }
                case 11: {
                    if ("layout/dialog_reward_0".equals(tag)) {
                        final Object viewIds = ProgressItemBindingImpl.sViewsWithIds;
                        // The ten slots hold the same widget types at the same indices as case 31,
                        // but here eight of them are passed to the constructor.
                        final Object[] views = BindingAccess.mapBindings(view, 10, null, ProgressItemBindingImpl.sViewsWithIds);
                        final ConstraintLayout constraintLayout1 = (ConstraintLayout)views[8];
                        final ConstraintLayout constraintLayout2 = (ConstraintLayout)views[4];
                        final AppCompatImageView appCompatImageView1 = (AppCompatImageView)views[3];
                        final AppCompatImageView appCompatImageView2 = (AppCompatImageView)views[9];
                        final AppCompatImageView appCompatImageView3 = (AppCompatImageView)views[1];
                        final ImageView imageView = (ImageView)views[6];
                        final ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)views[5];
                        final TextView textView1 = (TextView)views[2];
                        final TextView textView2 = (TextView)views[7];
                        // Arguments are slots 8, 4, 3, 1, 6, 5, 2, 7; the AppCompatImageView in
                        // slot 9 is cast but not passed.
                        final ProgressItemBindingImpl binding = new ProgressItemBindingImpl(null, view, constraintLayout1, constraintLayout2, appCompatImageView1, appCompatImageView3, imageView, contentLoadingProgressBar, textView1, textView2);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for dialog_reward is invalid. Received: "));
                }
                case 10: {
                    if ("layout/dialog_progress_0".equals(tag)) {
                        final Object viewIds = SingleTextBindingImpl.sViewsWithIds;
                        // Three slots; the progress bar in slot 1 is cast but only the TextView in
                        // slot 2 is passed, and slot 0 is cast to LinearLayout when its tag is
                        // cleared.
                        final Object[] views = BindingAccess.mapBindings(view, 3, null, SingleTextBindingImpl.sViewsWithIds);
                        final ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)views[1];
                        final TextView textView = (TextView)views[2];
                        final SingleTextBindingImpl binding = new SingleTextBindingImpl(null, view, textView);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for dialog_progress is invalid. Received: "));
                }
                case 9: {
                    if ("layout/dialog_permission_reject_0".equals(tag)) {
                        final Object viewIds = QuadTextBindingImpl.sViewsWithIds;
                        // Five slots holding four TextViews, passed in slot order 1, 4, 3, 2.
                        final Object[] views = BindingAccess.mapBindings(view, 5, null, QuadTextBindingImpl.sViewsWithIds);
                        final TextView textView1 = (TextView)views[1];
                        final TextView textView2 = (TextView)views[4];
                        final TextView textView3 = (TextView)views[3];
                        final TextView textView4 = (TextView)views[2];
                        final QuadTextBindingImpl binding = new QuadTextBindingImpl(null, view, textView1, textView2, textView3, textView4);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        // The view in the binding's textOne field also has its tag cleared, after
                        // slot 0 and before setRootTag.
                        binding.textOne.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for dialog_permission_reject is invalid. Received: "));
                }
                case 8: {
                    if ("layout/dialog_media_permission_0".equals(tag)) {
                        final Object viewIds = TextTripleBindingImpl.sViewsWithIds;
                        // Nine slots; every index from 1 to 8 is cast below.
                        final Object[] views = BindingAccess.mapBindings(view, 9, null, TextTripleBindingImpl.sViewsWithIds);
                        final AppCompatImageView appCompatImageView1 = (AppCompatImageView)views[2];
                        final AppCompatImageView appCompatImageView2 = (AppCompatImageView)views[4];
                        final AppCompatTextView appCompatTextView1 = (AppCompatTextView)views[3];
                        final AppCompatTextView appCompatTextView2 = (AppCompatTextView)views[5];
                        final AppCompatTextView appCompatTextView3 = (AppCompatTextView)views[7];
                        final AppCompatTextView appCompatTextView4 = (AppCompatTextView)views[6];
                        final AppCompatTextView appCompatTextView5 = (AppCompatTextView)views[8];
                        final AppCompatTextView appCompatTextView6 = (AppCompatTextView)views[1];
                        // Only the AppCompatTextViews from slots 7, 6 and 8 are passed; the images
                        // in slots 2 and 4 and the text views in slots 3, 5 and 1 are cast but not
                        // passed.
                        final TextTripleBindingImpl binding = new TextTripleBindingImpl(null, view, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for dialog_media_permission is invalid. Received: "));
                }
                case 7: {
                    if ("layout/confirm_dialog_0".equals(tag)) {
                        // As in cases 25, 15, 5 and 1, the view goes to a one-argument constructor
                        // with no mapping, dirty-flag or invalidateAll step in this method.
                        return new CheckItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for confirm_dialog is invalid. Received: "));
                }
                case 6: {
                    if ("layout/common_search_top_layout_0".equals(tag)) {
                        final Object viewIds = EditRowBindingImpl.sViewsWithIds;
                        // Three slots; slot 0 is cast to LinearLayout and passed to the
                        // constructor, so the binding holds the root as a field rather than only
                        // clearing its tag.
                        final Object[] views = BindingAccess.mapBindings(view, 3, null, EditRowBindingImpl.sViewsWithIds);
                        final RtlEditView rtlEditView = (RtlEditView)views[2];
                        final RtlImageView rtlImageView = (RtlImageView)views[1];
                        final LinearLayout linearLayout = (LinearLayout)views[0];
                        final EditRowBindingImpl binding = new EditRowBindingImpl(null, view, rtlEditView, rtlImageView, linearLayout);
                        binding.mDirtyFlags = -1L;
                        // containerLayout holds the slot-0 view passed above, and its tag is
                        // cleared through that field.
                        binding.containerLayout.setTag(null);
                        // Attached with the keyed tag 2131362062, as in cases 30 and 4, instead of
                        // BindingAccess.setRootTag.
                        view.setTag(2131362062, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for common_search_top_layout is invalid. Received: "));
                }
                case 5: {
                    if ("layout/common_exit_dialog_0".equals(tag)) {
                        // The tag check is the only work done here; ProfileBindingImpl(View)
                        // receives the unmapped view.
                        return new ProfileBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for common_exit_dialog is invalid. Received: "));
                }
                case 4: {
                    if ("layout/common_edit_top_layout_0".equals(tag)) {
                        final Object viewIds = MenuBindingImpl.sViewsWithIds;
                        // Twenty-two slots including slot 0; every index from 0 to 21 is cast
                        // below and all 22 views are passed to the constructor.
                        final Object[] views = BindingAccess.mapBindings(view, 22, null, MenuBindingImpl.sViewsWithIds);
                        final AlphaImageView alphaImageView = (AlphaImageView)views[2];
                        final AppCompatImageView appCompatImageView1 = (AppCompatImageView)views[14];
                        final AppCompatImageView appCompatImageView2 = (AppCompatImageView)views[17];
                        final AppCompatImageView appCompatImageView3 = (AppCompatImageView)views[20];
                        final AppCompatImageView appCompatImageView4 = (AppCompatImageView)views[11];
                        final AppCompatImageView appCompatImageView5 = (AppCompatImageView)views[8];
                        final AppCompatImageView appCompatImageView6 = (AppCompatImageView)views[5];
                        final AlphaSelfLinearLayout alphaSelfLinearLayout = (AlphaSelfLinearLayout)views[1];
                        final AlphaLinearLayout alphaLinearLayout1 = (AlphaLinearLayout)views[13];
                        final AlphaLinearLayout alphaLinearLayout2 = (AlphaLinearLayout)views[16];
                        final LinearLayout linearLayout = (LinearLayout)views[0];
                        final AlphaLinearLayout alphaLinearLayout3 = (AlphaLinearLayout)views[19];
                        final AlphaLinearLayout alphaLinearLayout4 = (AlphaLinearLayout)views[10];
                        final AlphaLinearLayout alphaLinearLayout5 = (AlphaLinearLayout)views[7];
                        final AlphaLinearLayout alphaLinearLayout6 = (AlphaLinearLayout)views[4];
                        final TextView textView1 = (TextView)views[15];
                        final TextView textView2 = (TextView)views[18];
                        final TextView textView3 = (TextView)views[21];
                        final TextView textView4 = (TextView)views[12];
                        final TextView textView5 = (TextView)views[3];
                        final TextView textView6 = (TextView)views[9];
                        final TextView textView7 = (TextView)views[6];
                        final MenuBindingImpl binding = new MenuBindingImpl(null, view, alphaImageView, appCompatImageView1, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, alphaSelfLinearLayout, alphaLinearLayout1, alphaLinearLayout2, linearLayout, alphaLinearLayout3, alphaLinearLayout4, alphaLinearLayout5, alphaLinearLayout6, textView1, textView2, textView3, textView4, textView5, textView6, textView7);
                        binding.dirtyFlags = -1L;
                        // The tag is cleared through the binding's contentLayout field instead of
                        // a cast of slot 0.
                        binding.contentLayout.setTag(null);
                        // Stored as a keyed tag on view, as in cases 30 and 6.
                        view.setTag(2131362062, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for common_edit_top_layout is invalid. Received: "));
                }
                case 3: {
                    if ("layout/banner_self_0".equals(tag)) {
                        final Object viewIds = TextBindingImpl.sViewsWithIds;
                        // Two slots, the smallest count here: slot 0 is the RelativeLayout whose
                        // tag is cleared and slot 1 the TextView passed to TextBindingImpl.
                        final Object[] views = BindingAccess.mapBindings(view, 2, null, TextBindingImpl.sViewsWithIds);
                        final TextView textView = (TextView)views[1];
                        final TextBindingImpl binding = new TextBindingImpl(null, view, textView);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for banner_self is invalid. Received: "));
                }
                case 2: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        final Object viewIds = ConstraintBindingImpl.sViewsWithIds;
                        final Object[] views = BindingAccess.mapBindings(view, 5, null, ConstraintBindingImpl.sViewsWithIds);
                        final ConstraintLayout constraintLayout = (ConstraintLayout)views[1];
                        final FrameLayout frameLayout = (FrameLayout)views[4];
                        final RtlImageView rtlImageView = (RtlImageView)views[2];
                        final TextView textView = (TextView)views[3];
                        // All four non-root slots are passed, in slot order 1, 4, 2, 3.
                        final ConstraintBindingImpl binding = new ConstraintBindingImpl(null, view, constraintLayout, frameLayout, rtlImageView, textView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout)views[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for activity_webview is invalid. Received: "));
                }
                case 1: {
                    if ("layout/activity_permission_0".equals(tag)) {
                        // The first table entry, 2131558432, leads here;
                        // TextGroupBindingImpl(View) gets the view directly.
                        return new TextGroupBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for activity_permission is invalid. Received: "));
                }
            }
        }
        // Reached when layoutIds has no entry for i, whatever tag view carries.
        return null;
    }
    
    /**
     * Checks tags only: for a non-empty array and an id present in layoutIds, a null tag on the
     * first view throws RuntimeException. Every other path returns null, including an empty array
     * or a tagged first view; the array itself must not be null because its length is read first.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] array, int n) {
        if (array.length != 0) {
            // Only array[0] is checked; tags on later views in the array are not read.
            if (DataBinderMapperImpl.layoutIds.get(n) > 0 && array[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    /**
     * Looks the name up in LayoutIdMap.layoutIds and unboxes the Integer found; a null name
     * returns 0 without a lookup, and an absent name also returns 0, the same value layoutIds
     * yields for unknown ids.
     */
    @Override
    public final int getLayoutId(final String s) {
        int intValue = 0;
        if (s == null) {
            return intValue;
        }
        // The cast to Integer throws ClassCastException if the map holds another type under that
        // key.
        final Integer n = (Integer)LayoutIdMap.layoutIds.get(s);
        if (n != null) {
            intValue = n;
        }
        return intValue;
    }

  /**
   * Returns null for every id, so this mapper turns no binding-resource id into a name.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
