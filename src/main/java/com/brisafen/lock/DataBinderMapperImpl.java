/*
 * Maps this module's layout resource ids to data-binding objects for the lock screens. A static
 * table turns each of 14 layout ids into a local number from 1 to 14, and getDataBinder(View)
 * switches on that number. For each layout it checks that the root view's tag is
 * "layout/<name>_0", gathers the tagged views with BindingAccess.mapBindings, builds the matching
 * binding class, sets all its dirty flags and invalidates it. Layout ids outside the table give
 * null. collectDependencies names two further mappers, and getLayoutId turns a tag string back
 * into a layout id through LayoutNameMap.
 */
package com.brisafen.lock;

import app.databinding.EditFormBindingImpl;
import app.databinding.GestureBindingImpl;
import app.databinding.GestureTextBindingImpl;
import app.databinding.HeaderBinding;
import app.databinding.IconBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemHeaderBindingImpl;
import app.databinding.ItemListBinding;
import app.databinding.LottieBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.TitleBarBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.TwoTextBindingImpl;

import app.lock.listeners.LayoutNameMap;

import app.text.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brisafen.common.view.AnimatedAlphaImageView;
import com.brisafen.lock.gesture_lock.gesture.GestureView;

import frame.view.RtlEditView;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaSelfRelativeLayout;
import frame.view.alpha.AlphaTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for the lock module; each layout put in the table below has exactly one case in
 * getDataBinder(View), and the case label must equal the number stored for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id and valued by a local number from 1 to 14 that getDataBinder switches
     * on. The capacity of 14 matches the 14 puts in the static block. SparseIntArray.get returns 0
     * for an absent key, so 0 means the layout id is not one of this module's.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Local numbers follow the order of the puts, from lock_activity as 1 to
        // lock_security_verify_activity as 14. If a number here changes, the matching case label
        // must change with it. Otherwise the layout is built with another layout's binding class,
        // or it reaches default and gets null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_activity, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_biometric_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_biometric_norecord, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_choose_option_popup, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_dialog_more, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_email_choose_activity, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_gesture_dialog, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_gesture_layout, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_password_find_dialog, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_pin_dialog, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_pin_layout, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_security_activity, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_security_tip_dialog, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_security_verify_activity, 14);
    }

    /**
     * Returns the mappers to consult besides this one: the library's base adapters mapper and the
     * common module's mapper. A new list is built on every call.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.brisafen.common.DataBinderMapperImpl());
        return result;
    }

    // Builds the binding for a layout of this module after checking the root view's tag.
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Turns the global layout id into this module's local number. An id that was never put in
        // the static block gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive local numbers enter the switch; any other id skips straight to the final
        // return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root with no tag can't be checked against the expected layout name, so this throws
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case sets this from an exact string comparison. Calling equals on the literal
            // would also cope with null, though tag is known to be non-null here.
            boolean isLayoutResFile = false;
            // Most cases follow the same steps. They compare the tag with "layout/<name>_0", map
            // the tagged views into an array and cast each slot to the expected view type. They
            // then construct the binding, set mDirtyFlags to -1L, reset some tags to null, call
            // setRootTag and finally invalidateAll. A non-null tag with the wrong text throws
            // IllegalArgumentException, whose message is built from the received tag and a text
            // naming the layout.
            switch (localizedLayoutId) {
                // lock_activity uses ItemHeaderBindingImpl with an 11-slot array, so slot indices
                // 0 to 10 are the valid ones in this case.
                case 1:
                    isLayoutResFile = "layout/lock_activity_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = ItemHeaderBindingImpl.viewsWithIds;
                        // The count of 11 must cover the highest slot cast below, which is 10. If
                        // the layout gains a tagged view, this count and the casts have to grow
                        // together.
                        Object[] bindings = BindingAccess.mapBindings(view, 11, null, ItemHeaderBindingImpl.viewsWithIds);
                        ConstraintLayout layoutAt3 = (ConstraintLayout) bindings[3];
                        FrameLayout frameAt10 = (FrameLayout) bindings[10];
                        FrameLayout frameAt9 = (FrameLayout) bindings[9];
                        RtlImageView imageAt5 = (RtlImageView) bindings[5];
                        AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
                        AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
                        LinearLayout layoutAt4 = (LinearLayout) bindings[4];
                        TextView textAt2 = (TextView) bindings[2];
                        TextView textAt1 = (TextView) bindings[1];
                        TextView textAt6 = (TextView) bindings[6];
                        // Arguments go in the constructor's parameter order, not slot order: slot
                        // 3, then 10 before 9, then 8 before 7. Swapping two views of the same
                        // type would compile but bind the wrong view.
                        ItemHeaderBindingImpl binding = new ItemHeaderBindingImpl(null, view, layoutAt3, frameAt10,
                                frameAt9, imageAt8, imageAt7, layoutAt4, textAt2, textAt1);
                        // -1L sets all 64 bits of mDirtyFlags, so no flag starts clear when
                        // invalidateAll runs below.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Besides the view in slot 0, the subtitle and title text views have their
                        // tags reset to null.
                        binding.subtitleText.setTag(null);
                        binding.titleText.setTag(null);
                        // In every case that maps views the order is the same: the tags are reset,
                        // then setRootTag attaches the binding to the root view, then
                        // invalidateAll runs, then the binding is returned.
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the tag is non-null but differs from the expected text. For
                    // example, the lock_activity layout id paired with a root tagged
                    // "layout/lock_pin_layout_0" ends here.
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_activity is invalid. Received: "));
                // lock_biometric_layout uses a 7-slot array. Every cast below, including casts of
                // slots that are not passed to LottieBindingImpl, throws ClassCastException if the
                // view at that slot changes type.
                case 2:
                    isLayoutResFile = "layout/lock_biometric_layout_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = LottieBindingImpl.viewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 7, null, LottieBindingImpl.viewsWithIds);
                        AppCompatImageView imageAt5 = (AppCompatImageView) bindings[5];
                        AnimatedAlphaImageView imageAt4 = (AnimatedAlphaImageView) bindings[4];
                        LottieAnimationView lottieAt6 = (LottieAnimationView) bindings[6];
                        AlphaSelfRelativeLayout layoutAt3 = (AlphaSelfRelativeLayout) bindings[3];
                        TextView textAt2 = (TextView) bindings[2];
                        TextView textAt1 = (TextView) bindings[1];
                        // Only the Lottie view in slot 6 and the relative layout in slot 3 go to
                        // the constructor, in that order.
                        LottieBindingImpl binding = new LottieBindingImpl(null, view, lottieAt6, layoutAt3);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_biometric_layout is invalid. Received: "));
                // lock_biometric_norecord uses a 5-slot array whose four child slots are all
                // TextViews.
                case 3:
                    isLayoutResFile = "layout/lock_biometric_norecord_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = TwoTextBindingImpl.viewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 5, null, TwoTextBindingImpl.viewsWithIds);
                        TextView textAt1 = (TextView) bindings[1];
                        TextView textAt4 = (TextView) bindings[4];
                        TextView textAt3 = (TextView) bindings[3];
                        TextView textAt2 = (TextView) bindings[2];
                        // Slots 1 and 4 are passed, in that order, as the binding's two text
                        // views.
                        TwoTextBindingImpl binding = new TwoTextBindingImpl(null, view, textAt1, textAt4);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Apart from slot 0, only firstText has its tag reset in this case.
                        binding.firstText.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_biometric_norecord is invalid. Received: "));
                // lock_choose_option_popup is the smallest mapping, with two slots. The
                // RecyclerView in slot 1 is the binding's only child view.
                case 4:
                    isLayoutResFile = "layout/lock_choose_option_popup_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = RecyclerBindingImpl.viewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 2, null, RecyclerBindingImpl.viewsWithIds);
                        RecyclerView recyclerAt1 = (RecyclerView) bindings[1];
                        RecyclerBindingImpl binding = new RecyclerBindingImpl(null, view, recyclerAt1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_choose_option_popup is invalid. Received: "));
                // lock_dialog_more uses 16 slots, indices 0 to 15. Every slot from 1 to 15 is
                // passed on: nine AlphaSelfLinearLayout views, a LinearLayout in slot 4, a
                // SwitchCompat in slot 3, a TextView in slot 11 and plain Views in slots 2, 7 and
                // 13.
                case 5:
                    isLayoutResFile = "layout/lock_dialog_more_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = SettingsBindingImpl.viewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 16, null, SettingsBindingImpl.viewsWithIds);
                        LinearLayout layoutAt4 = (LinearLayout) bindings[4];
                        AlphaSelfLinearLayout itemAt1 = (AlphaSelfLinearLayout) bindings[1];
                        AlphaSelfLinearLayout itemAt9 = (AlphaSelfLinearLayout) bindings[9];
                        AlphaSelfLinearLayout itemAt15 = (AlphaSelfLinearLayout) bindings[15];
                        AlphaSelfLinearLayout itemAt10 = (AlphaSelfLinearLayout) bindings[10];
                        AlphaSelfLinearLayout itemAt8 = (AlphaSelfLinearLayout) bindings[8];
                        AlphaSelfLinearLayout itemAt14 = (AlphaSelfLinearLayout) bindings[14];
                        AlphaSelfLinearLayout itemAt12 = (AlphaSelfLinearLayout) bindings[12];
                        AlphaSelfLinearLayout itemAt6 = (AlphaSelfLinearLayout) bindings[6];
                        AlphaSelfLinearLayout itemAt5 = (AlphaSelfLinearLayout) bindings[5];
                        SwitchCompat switchAt3 = (SwitchCompat) bindings[3];
                        TextView textAt11 = (TextView) bindings[11];
                        View viewAt2 = (View) bindings[2];
                        View viewAt7 = (View) bindings[7];
                        View viewAt13 = (View) bindings[13];
                        // The argument order follows the constructor. After slot 4 come slots 1,
                        // 9, 15, 10, 8, 14, 12, 6, 5, then 3, 11, 2, 7, 13. This differs from both
                        // slot order and the order of the casts above.
                        SettingsBindingImpl binding = new SettingsBindingImpl(null, view, layoutAt4, itemAt1, itemAt9,
                                itemAt15, itemAt10, itemAt8, itemAt14, itemAt12, itemAt6, itemAt5, switchAt3, textAt11,
                                viewAt2, viewAt7, viewAt13);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_dialog_more is invalid. Received: "));
                // lock_email_choose_activity also uses 16 slots. It holds an RtlEditView in slot
                // 2, AlphaTextView buttons in slots 13 and 15, and layouts and TextViews
                // elsewhere.
                case 6:
                    isLayoutResFile = "layout/lock_email_choose_activity_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = EditFormBindingImpl.viewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 16, null, EditFormBindingImpl.viewsWithIds);
                        ConstraintLayout layoutAt7 = (ConstraintLayout) bindings[7];
                        RtlEditView editAt2 = (RtlEditView) bindings[2];
                        RtlImageView imageAt9 = (RtlImageView) bindings[9];
                        LinearLayout layoutAt8 = (LinearLayout) bindings[8];
                        LinearLayout layoutAt4 = (LinearLayout) bindings[4];
                        LinearLayout layoutAt1 = (LinearLayout) bindings[1];
                        TextView textAt12 = (TextView) bindings[12];
                        AlphaTextView buttonAt15 = (AlphaTextView) bindings[15];
                        TextView textAt6 = (TextView) bindings[6];
                        TextView textAt14 = (TextView) bindings[14];
                        TextView textAt5 = (TextView) bindings[5];
                        TextView textAt11 = (TextView) bindings[11];
                        TextView textAt3 = (TextView) bindings[3];
                        AlphaTextView buttonAt13 = (AlphaTextView) bindings[13];
                        TextView textAt10 = (TextView) bindings[10];
                        // Thirteen views are passed, starting with slot 7 and the edit view from
                        // slot 2. Their order must keep matching EditFormBindingImpl's parameter
                        // list.
                        EditFormBindingImpl binding = new EditFormBindingImpl(null, view, layoutAt7, editAt2,
                                layoutAt8, layoutAt4, layoutAt1, textAt12, buttonAt15, textAt6, textAt5, textAt3,
                                buttonAt13, textAt10);
                        binding.mDirtyFlags = -1L;
                        // This case resets the most tags: six named views plus the view in slot 0.
                        binding.input.setTag(null);
                        binding.secondBox.setTag(null);
                        binding.thirdBox.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.error.setTag(null);
                        binding.unit.setTag(null);
                        binding.value.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_email_choose_activity is invalid. Received: "));
                // lock_gesture_dialog maps no view array: GestureBindingImpl is built from the
                // root view alone. The mDirtyFlags, setRootTag and invalidateAll steps are not
                // done in this method.
                case 7:
                    isLayoutResFile = "layout/lock_gesture_dialog_0".equals(tag);
                    if (isLayoutResFile) {
                        return new GestureBindingImpl(view);
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_gesture_dialog is invalid. Received: "));
                // lock_gesture_layout uses four slots. The GestureView in slot 3 and TextViews
                // from slots 2 and 1 are passed in that order.
                case 8:
                    isLayoutResFile = "layout/lock_gesture_layout_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = GestureTextBindingImpl.viewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, GestureTextBindingImpl.viewsWithIds);
                        GestureView gestureAt3 = (GestureView) bindings[3];
                        TextView textAt2 = (TextView) bindings[2];
                        TextView textAt1 = (TextView) bindings[1];
                        GestureTextBindingImpl binding = new GestureTextBindingImpl(null, view, gestureAt3, textAt2,
                                textAt1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_gesture_layout is invalid. Received: "));
                // lock_password_find_dialog works like case 7: TitleBarBinding takes only the root
                // view, and this method does none of the other setup steps.
                case 9:
                    isLayoutResFile = "layout/lock_password_find_dialog_0".equals(tag);
                    if (isLayoutResFile) {
                        return new TitleBarBinding(view);
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_password_find_dialog is invalid. Received: "));
                // lock_pin_dialog also builds its binding, ItemCardBinding, from the root view
                // alone.
                case 10:
                    isLayoutResFile = "layout/lock_pin_dialog_0".equals(tag);
                    if (isLayoutResFile) {
                        return new ItemCardBinding(view);
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_pin_dialog is invalid. Received: "));
                // lock_pin_layout is the largest mapping, with 23 slots, indices 0 to 22. The
                // view-id table is read from ItemListBinding.sViewsWithIds rather than a field
                // named viewsWithIds.
                case 11:
                    isLayoutResFile = "layout/lock_pin_layout_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = ItemListBinding.sViewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 23, null, ItemListBinding.sViewsWithIds);
                        ConstraintLayout layoutAt9 = (ConstraintLayout) bindings[9];
                        AlphaImageView imageAt22 = (AlphaImageView) bindings[22];
                        AlphaSelfLinearLayout layoutAt21 = (AlphaSelfLinearLayout) bindings[21];
                        LinearLayout layoutAt4 = (LinearLayout) bindings[4];
                        AlphaTextView textAt17 = (AlphaTextView) bindings[17];
                        AlphaTextView textAt14 = (AlphaTextView) bindings[14];
                        AlphaTextView textAt13 = (AlphaTextView) bindings[13];
                        AlphaTextView textAt18 = (AlphaTextView) bindings[18];
                        AlphaTextView textAt10 = (AlphaTextView) bindings[10];
                        AlphaTextView textAt16 = (AlphaTextView) bindings[16];
                        AlphaTextView textAt15 = (AlphaTextView) bindings[15];
                        View viewAt19 = (View) bindings[19];
                        TextView textAt2 = (TextView) bindings[2];
                        AlphaTextView textAt12 = (AlphaTextView) bindings[12];
                        TextView textAt1 = (TextView) bindings[1];
                        AlphaTextView textAt11 = (AlphaTextView) bindings[11];
                        AlphaTextView textAt20 = (AlphaTextView) bindings[20];
                        View viewAt8 = (View) bindings[8];
                        View viewAt5 = (View) bindings[5];
                        View viewAt7 = (View) bindings[7];
                        View viewAt6 = (View) bindings[6];
                        View viewAt3 = (View) bindings[3];
                        // Nineteen views are passed, beginning with slot 21 and ending with plain
                        // Views from slots 8, 5, 7, 6 and 3. Many share the AlphaTextView type, so
                        // a swapped argument would still compile.
                        ItemListBinding binding = new ItemListBinding(null, view, layoutAt21, textAt17, textAt14,
                                textAt13, textAt18, textAt10, textAt16, textAt15, viewAt19, textAt2, textAt12, textAt1,
                                textAt11, textAt20, viewAt8, viewAt5, viewAt7, viewAt6, viewAt3);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_pin_layout is invalid. Received: "));
                case 12:
                    // lock_security_activity uses 11 slots. Both slot 0 and slot 1 are
                    // LinearLayouts whose tags are reset.
                    isLayoutResFile = "layout/lock_security_activity_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = HeaderBinding.sViewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 11, null, HeaderBinding.sViewsWithIds);
                        View viewAt5 = (View) bindings[5];
                        View viewAt2 = (View) bindings[2];
                        View viewAt4 = (View) bindings[4];
                        View viewAt3 = (View) bindings[3];
                        RtlImageView imageAt7 = (RtlImageView) bindings[7];
                        AlphaImageView imageAt9 = (AlphaImageView) bindings[9];
                        AlphaSelfLinearLayout layoutAt6 = (AlphaSelfLinearLayout) bindings[6];
                        TextView textAt10 = (TextView) bindings[10];
                        TextView textAt8 = (TextView) bindings[8];
                        // The constructor takes the four plain Views first, in the slot order 5,
                        // 2, 4, 3, then the image, layout and text views.
                        HeaderBinding binding = new HeaderBinding(null, view, viewAt5, viewAt2, viewAt4, viewAt3,
                                imageAt7, imageAt9, layoutAt6, textAt10, textAt8);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_security_activity is invalid. Received: "));
                // lock_security_tip_dialog uses two slots, with an AppCompatImageView in slot 1.
                case 13:
                    isLayoutResFile = "layout/lock_security_tip_dialog_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = IconBinding.sViewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 2, null, IconBinding.sViewsWithIds);
                        AppCompatImageView imageAt1 = (AppCompatImageView) bindings[1];
                        IconBinding binding = new IconBinding(null, view, imageAt1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_security_tip_dialog is invalid. Received: "));
                // lock_security_verify_activity reads the same slots with the same view types as
                // case 12. It differs only in the binding class, ToolbarBindingImpl, and its
                // view-id table.
                case 14:
                    isLayoutResFile = "layout/lock_security_verify_activity_0".equals(tag);
                    if (isLayoutResFile) {
                        Object viewsWithIds = ToolbarBindingImpl.viewsWithIds;
                        Object[] bindings = BindingAccess.mapBindings(view, 11, null, ToolbarBindingImpl.viewsWithIds);
                        View viewAt5 = (View) bindings[5];
                        View viewAt2 = (View) bindings[2];
                        View viewAt4 = (View) bindings[4];
                        View viewAt3 = (View) bindings[3];
                        RtlImageView imageAt7 = (RtlImageView) bindings[7];
                        AlphaImageView imageAt9 = (AlphaImageView) bindings[9];
                        AlphaSelfLinearLayout layoutAt6 = (AlphaSelfLinearLayout) bindings[6];
                        TextView textAt10 = (TextView) bindings[10];
                        TextView textAt8 = (TextView) bindings[8];
                        ToolbarBindingImpl binding = new ToolbarBindingImpl(null, view, viewAt5, viewAt2, viewAt4,
                                viewAt3, imageAt7, imageAt9, layoutAt6, textAt10, textAt8);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        ((LinearLayout) bindings[1]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            StringFormatter.concat(tag, "The tag for lock_security_verify_activity is invalid. Received: "));
                // Never reached for the numbers put in the static block, since each of 1 to 14 has
                // a case. Only a number added to the table without a case would land here.
                default:
                    break;
            }
        }
        // Reached for any layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Variant for a layout with several root views. It builds no binding for this module: an empty
     * array gives null, and a known id whose first view has no tag throws. Every other input also
     * gives null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that reading views[0] below can't go out of bounds.
        if (views.length == 0) {
            return null;
        }
        // Only the first view's tag is examined, and only for a layout id in this module's table.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a layout tag string to a layout id, using LayoutNameMap._sLayoutNameMap.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or one missing from LayoutNameMap._sLayoutNameMap yields 0, the same value used
        // for "unknown layout" elsewhere.
        if (tag == null || (tmpVal = (Integer) LayoutNameMap._sLayoutNameMap.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

  /**
   * Always returns null for any id, so this mapper supplies no names for binding ids.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
