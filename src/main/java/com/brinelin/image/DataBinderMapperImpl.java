/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * turns a layout name back into its id. A static SparseIntArray maps each known layout id to an
 * index from 1 to 10. The single-view getDataBinder switches on that index, checks that the root's
 * tag is the exact layout string, gathers the child views with BindingAccess.mapBindings and
 * builds the matching binding class. collectDependencies returns three further mappers to consult
 * alongside this one, and getLayoutId reads names from LayoutIdLookup. The table is filled once
 * when the class loads, and both getDataBinder overloads only read it.
 */
package com.brinelin.image;

import app.text.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelin.image.crop.view.CropImageView;
import com.brinelin.image.crop.view.RulerCycleView;
import com.brinelin.image.filter.view.ChooseSeekbar;
import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import com.brisafen.common.share.ShareViewGroup;
import com.brisafen.common.view.VipBarView;
import com.brisafen.common.view.VipLockView;

import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaLinearLayout;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.indicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CropPanelBindingImpl;
import app.ui.binding.FilterSeekbarBindingImpl;
import app.ui.binding.SeekbarPanelBindingImpl;
import app.ui.binding.RulerPanelBindingImpl;
import app.ui.binding.RecyclerSeekbarBindingImpl;
import app.ui.binding.PlaceholderBindingImpl;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.ContainerBindingImpl;
import app.ui.binding.ShareCardBindingImpl;
import app.ui.binding.LabelsBindingImpl;
import image.edit.listeners.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Public and mutable, with an initial capacity of 10 to match the ten entries below.
     * SparseIntArray.get returns 0 for a key it lacks, so index 0 means "not a layout of this
     * mapper" and real indices start at 1.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(10);

    // Maps layout resource ids to the binding index used in b().
    static {
        // The values run from 1 to 10 with no gaps, and each one has a case label in
        // getDataBinder. Adding a layout takes a new put here and a new case there; an index with
        // no case falls through the switch and returns null.
        layoutIdToIndex.put(2131558431, 1);
        layoutIdToIndex.put(2131558508, 2);
        layoutIdToIndex.put(2131558509, 3);
        layoutIdToIndex.put(2131558510, 4);
        layoutIdToIndex.put(2131558514, 5);
        layoutIdToIndex.put(2131558515, 6);
        layoutIdToIndex.put(2131558517, 7);
        layoutIdToIndex.put(2131558518, 8);
        layoutIdToIndex.put(2131558522, 9);
        layoutIdToIndex.put(2131558523, 10);
    }

    /**
     * Builds a new ArrayList of capacity 3 on every call, with a fresh instance of each dependent
     * mapper, so callers never share the list or the mappers between calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.brisafen.album.DataBinderMapperImpl());
        arrayList.add(new com.brisafen.common.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Works in two steps: layoutId gives an index through the static table, then the root's tag
     * must equal one exact string. For example, layoutId 2131558508 gives index 2, and the view is
     * accepted only if its tag is "layout/edit_adjust_layout_0". An unknown id returns null. A
     * known id whose view has no tag throws RuntimeException, and a known id with any other tag
     * throws IllegalArgumentException. The component argument is not passed on; each binding is
     * built with null in its place.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here, so the index > 0 test sends it straight to the null
        // return at the end without touching the view's tag.
        int index = layoutIdToIndex.get(layoutId);
        if (index > 0) {
            // The tag is read before the switch so that every known layout gets the same null
            // check. Each case then accepts only the "_0" form of its own layout name.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (index) {
                case 1:
                    if ("layout/activity_image_edit_0".equals(tag)) {
                        // The count 27 sizes the returned array, one slot for each bound view,
                        // with the root at slot 0. The slot numbers cast below must agree with
                        // CropPanelBindingImpl.sViewsWithIds and with the layout. A slot holding a
                        // different view type fails with ClassCastException at its cast.
                        Object[] mapBindings = BindingAccess.mapBindings(view, 27, null, CropPanelBindingImpl.sViewsWithIds);

                        MaterialCardView cropCardView = (MaterialCardView) mapBindings[24];
                        FrameLayout cropFrameLayout = (FrameLayout) mapBindings[25];
                        Barrier flipBarrier = (Barrier) mapBindings[7];
                        ConstraintLayout root = (ConstraintLayout) mapBindings[0];
                        CropImageView cropImageView = (CropImageView) mapBindings[6];
                        FrameLayout leftButton = (FrameLayout) mapBindings[22];
                        FrameLayout rightButton = (FrameLayout) mapBindings[23];
                        AppCompatImageView fillImage = (AppCompatImageView) mapBindings[17];
                        RtlImageView rotateImage = (RtlImageView) mapBindings[2];
                        AppCompatImageView flipImage = (AppCompatImageView) mapBindings[20];
                        AppCompatImageView horizonImage = (AppCompatImageView) mapBindings[11];
                        AppCompatImageView verticalImage = (AppCompatImageView) mapBindings[14];
                        AlphaImageView returnImage = (AlphaImageView) mapBindings[4];
                        AlphaSelfLinearLayout freeBtn = (AlphaSelfLinearLayout) mapBindings[16];
                        AlphaSelfLinearLayout nineGridBtn = (AlphaSelfLinearLayout) mapBindings[19];
                        LinearLayout flipBtn = (LinearLayout) mapBindings[9];
                        LinearLayout mirrorBtn = (LinearLayout) mapBindings[5];
                        AlphaSelfLinearLayout rotateBtn = (AlphaSelfLinearLayout) mapBindings[10];
                        AlphaSelfLinearLayout showWaterMarkBtn = (AlphaSelfLinearLayout) mapBindings[13];
                        LinearLayout textLayout = (LinearLayout) mapBindings[8];
                        RelativeLayout titleLayout = (RelativeLayout) mapBindings[1];
                        TextView freeTx = (TextView) mapBindings[18];
                        TextView nineGridTx = (TextView) mapBindings[21];
                        TextView rotateTx = (TextView) mapBindings[12];
                        TextView showWaterMarkTx = (TextView) mapBindings[15];
                        TextView titleTx = (TextView) mapBindings[3];

                        VipLockView imageView24 = (VipLockView) mapBindings[26];

                        // Arguments are positional, and many share a type such as TextView or
                        // AppCompatImageView. Swapping two of the same type still compiles but
                        // binds the wrong views, so this order has to follow the constructor's
                        // parameter list exactly.
                        CropPanelBindingImpl binding = new CropPanelBindingImpl(null, view, cropFrameLayout, root, cropImageView, leftButton, rightButton, fillImage, rotateImage, flipImage, horizonImage, verticalImage, returnImage, freeBtn, nineGridBtn, rotateBtn, showWaterMarkBtn, textLayout, freeTx, nineGridTx, rotateTx, showWaterMarkTx, titleTx, imageView24);
                        // -1L has all 64 bits set, which marks every bound expression as dirty so
                        // the first binding pass recomputes all of them.
                        binding.mDirtyFlags = -1L;
                        // Clears the layout-name string from the root through the binding's own
                        // field, so it is not left in the view's plain tag.
                        binding.constraintRoot.setTag(null);
                        // Cases 1 and 3 store the binding with view.setTag under this fixed key;
                        // the other cases pass the binding and view to BindingAccess.setRootTag
                        // instead.
                        view.setTag(2131362062, binding);
                        // Runs last, after the dirty flags and tags are in place, so the rebind it
                        // requests sees a fully set up binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached only when the id is known but the tag differs.
                    // StringFormatter.concat builds the message from the tag and the fixed text. A
                    // wrong tag is therefore an error, while an unknown id is a quiet null.
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for activity_image_edit is invalid. Received: "));
                case 2:
                    if ("layout/edit_adjust_layout_0".equals(tag)) {
                        // Fourteen slots, with the LinearLayout root at slot 0, whose tag is
                        // cleared once the binding exists.
                        Object[] mapBindings2 = BindingAccess.mapBindings(view, 14, null, FilterSeekbarBindingImpl.sViewsWithIds);
                        ChooseSeekbar chooseSeekbar = (ChooseSeekbar) mapBindings2[1];
                        AppCompatImageView imageView7 = (AppCompatImageView) mapBindings2[3];
                        AppCompatImageView imageView8 = (AppCompatImageView) mapBindings2[11];
                        AppCompatImageView imageView9 = (AppCompatImageView) mapBindings2[7];
                        AlphaLinearLayout alphaLinearLayout21 = (AlphaLinearLayout) mapBindings2[13];
                        AlphaLinearLayout alphaLinearLayout22 = (AlphaLinearLayout) mapBindings2[2];
                        AlphaLinearLayout alphaLinearLayout23 = (AlphaLinearLayout) mapBindings2[5];
                        AlphaLinearLayout alphaLinearLayout24 = (AlphaLinearLayout) mapBindings2[10];
                        AlphaLinearLayout alphaLinearLayout25 = (AlphaLinearLayout) mapBindings2[6];
                        AlphaLinearLayout alphaLinearLayout26 = (AlphaLinearLayout) mapBindings2[9];
                        TextView textView7 = (TextView) mapBindings2[4];
                        TextView textView8 = (TextView) mapBindings2[12];
                        TextView textView9 = (TextView) mapBindings2[8];

                        // The constructor takes the views it needs in its own parameter order, not
                        // in slot order; for example, slot 2 comes before slot 10 and slot 6.
                        FilterSeekbarBindingImpl binding2 = new FilterSeekbarBindingImpl(null, view, chooseSeekbar, imageView7, imageView8, imageView9, alphaLinearLayout22, alphaLinearLayout24, alphaLinearLayout25, textView7, textView8, textView9);
                        binding2.mDirtyFlags = -1L;
                        ((LinearLayout) mapBindings2[0]).setTag(null);
                        // Links the binding to its root view through BindingAccess, where cases 1
                        // and 3 call view.setTag directly.
                        BindingAccess.setRootTag(binding2, view);
                        binding2.invalidateAll();
                        return binding2;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_adjust_layout is invalid. Received: "));
                case 3:
                    if ("layout/edit_beauty_layout_0".equals(tag)) {
                        // Seven slots. Slot 0 is cast to LinearLayout and passed to the
                        // constructor as the root container.
                        Object[] mapBindings3 = BindingAccess.mapBindings(view, 7, null, SeekbarPanelBindingImpl.sViewsWithIds);

                        LinearLayout alphaLinearLayout31 = (LinearLayout) mapBindings3[0];
                        LinearLayout alphaLinearLayout2 = (LinearLayout) mapBindings3[1];
                        LinearLayout linearLayout4 = (LinearLayout) mapBindings3[4];
                        AppCompatSeekBar appCompatSeekBar3 = (AppCompatSeekBar) mapBindings3[2];
                        AppCompatSeekBar appCompatSeekBar4 = (AppCompatSeekBar) mapBindings3[5];
                        TextView textView10 = (TextView) mapBindings3[3];
                        TextView textView11 = (TextView) mapBindings3[6];

                        SeekbarPanelBindingImpl binding3 = new SeekbarPanelBindingImpl(null, view, alphaLinearLayout31, appCompatSeekBar3, appCompatSeekBar4, textView10, textView11);
                        binding3.mDirtyFlags = -1L;
                        binding3.container.setTag(null);
                        view.setTag(2131362062, binding3);
                        binding3.invalidateAll();
                        return binding3;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_beauty_layout is invalid. Received: "));
                case 4:
                    if ("layout/edit_crop_layout_0".equals(tag)) {
                        // Eight slots, with the LinearLayout root at slot 0. Slots 2 and 6 must
                        // hold a RecyclerView and a RulerCycleView, or the casts below throw.
                        Object[] mapBindings4 = BindingAccess.mapBindings(view, 8, null, RulerPanelBindingImpl.sViewsWithIds);

                        ImageView imageView10 = (ImageView) mapBindings4[4];
                        LinearLayout linearLayout31 = (LinearLayout) mapBindings4[7];
                        LinearLayout linearLayout32 = (LinearLayout) mapBindings4[3];

                        RulerCycleView rulerCycleView = (RulerCycleView) mapBindings4[6];
                        RecyclerView recyclerView = (RecyclerView) mapBindings4[2];
                        TextView textView12 = (TextView) mapBindings4[1];
                        TextView textView13 = (TextView) mapBindings4[5];

                        RulerPanelBindingImpl binding4 = new RulerPanelBindingImpl(null, view, imageView10, linearLayout31, linearLayout32, rulerCycleView, recyclerView, textView12, textView13);
                        binding4.mDirtyFlags = -1L;
                        ((LinearLayout) mapBindings4[0]).setTag(null);
                        BindingAccess.setRootTag(binding4, view);
                        binding4.invalidateAll();
                        return binding4;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_crop_layout is invalid. Received: "));
                case 5:
                    if ("layout/edit_filter_layout_0".equals(tag)) {
                        // Three slots: the ConstraintLayout root at 0, a RecyclerView at 1 and an
                        // AppCompatSeekBar at 2.
                        Object[] mapBindings5 = BindingAccess.mapBindings(view, 3, null, RecyclerSeekbarBindingImpl.sViewsWithIds);

                        RecyclerView recyclerView2 = (RecyclerView) mapBindings5[1];

                        AppCompatSeekBar appCompatSeekBar5 = (AppCompatSeekBar) mapBindings5[2];

                        // Only the RecyclerView and the seek bar are handed over, in that order
                        // after the view.
                        RecyclerSeekbarBindingImpl recyclerSeekbar = new RecyclerSeekbarBindingImpl(null, view, recyclerView2, appCompatSeekBar5);
                        recyclerSeekbar.mDirtyFlags = -1L;
                        ((ConstraintLayout) mapBindings5[0]).setTag(null);
                        BindingAccess.setRootTag(recyclerSeekbar, view);
                        recyclerSeekbar.invalidateAll();
                        return recyclerSeekbar;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_filter_layout is invalid. Received: "));
                case 6:
                    if ("layout/edit_frame_layout_0".equals(tag)) {
                        // With a count of 1 and no id table, mapBindings fills only slot 0, the
                        // ConstraintLayout root.
                        Object[] mapBindings6 = BindingAccess.mapBindings(view, 1, null, null);
                        // Built from the view with the arguments 0 and null rather than from
                        // gathered child views. Clearing the root's tag still relies on slot 0
                        // from the array above.
                        PlaceholderBindingImpl binding6 = new PlaceholderBindingImpl(view, 0, null);

                        binding6.mDirtyFlags = -1L;
                        ((ConstraintLayout) mapBindings6[0]).setTag(null);
                        BindingAccess.setRootTag(binding6, view);
                        binding6.invalidateAll();
                        return binding6;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_frame_layout is invalid. Received: "));
                case 7:
                    if ("layout/edit_front_layout_0".equals(tag)) {
                        // Four slots, with the LinearLayout root at slot 0.
                        Object[] mapBindings8 = BindingAccess.mapBindings(view, 4, null, ToolbarBindingImpl.sViewsWithIds);
                        AppCompatImageView imageView11 = (AppCompatImageView) mapBindings8[2];
                        RelativeLayout relativeLayout2 = (RelativeLayout) mapBindings8[1];

                        RecyclerView recyclerView4 = (RecyclerView) mapBindings8[3];

                        // Built from the root view with 0 and null, like cases 6 and 8. Only slot
                        // 0 of the gathered array is used afterwards, to clear the root's tag.
                        ToolbarBindingImpl toolbar = new ToolbarBindingImpl(view, 0, null);
                        toolbar.mDirtyFlags = -1L;
                        ((LinearLayout) mapBindings8[0]).setTag(null);
                        BindingAccess.setRootTag(toolbar, view);
                        toolbar.invalidateAll();
                        return toolbar;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_front_layout is invalid. Received: "));
                case 8:
                    if ("layout/edit_image_add_0".equals(tag)) {
                        // Two slots: the LinearLayout root at 0 and a RecyclerView at 1.
                        Object[] mapBindings9 = BindingAccess.mapBindings(view, 2, null, ContainerBindingImpl.sViewsWithIds);

                        RecyclerView recyclerView5 = (RecyclerView) mapBindings9[1];

                        ContainerBindingImpl container = new ContainerBindingImpl(view, 0, null);
                        container.mDirtyFlags = -1L;
                        ((LinearLayout) mapBindings9[0]).setTag(null);
                        BindingAccess.setRootTag(container, view);
                        container.invalidateAll();
                        return container;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_image_add is invalid. Received: "));
                case 9:
                    if ("layout/edit_save_activity_0".equals(tag)) {
                        // Twelve slots, with the ConstraintLayout root at slot 0 and the other
                        // eleven views cast to their exact widget types.
                        Object[] mapBindings10 = BindingAccess.mapBindings(view, 12, null, ShareCardBindingImpl.sViewsWithIds);

                        MaterialCardView materialCardView = (MaterialCardView) mapBindings10[5];
                        FrameLayout frameLayout = (FrameLayout) mapBindings10[10];
                        RtlImageView rtlImageView = (RtlImageView) mapBindings10[2];
                        AppCompatImageView imageView12 = (AppCompatImageView) mapBindings10[3];
                        ImageView imageView13 = (ImageView) mapBindings10[6];
                        ScaleImageLinearLayout scaleImageLinearLayout = (ScaleImageLinearLayout) mapBindings10[11];
                        AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) mapBindings10[4];
                        RelativeLayout relativeLayout3 = (RelativeLayout) mapBindings10[1];
                        ShareViewGroup shareViewGroup = (ShareViewGroup) mapBindings10[8];
                        TextView textView16 = (TextView) mapBindings10[7];
                        VipBarView vipBar = (VipBarView) mapBindings10[9];

                        // Eleven gathered views follow the root view in the constructor call.
                        // Several of them are image views of different classes, so the casts above
                        // must match the layout exactly.
                        ShareCardBindingImpl viewpageSaveDialogBinding = new ShareCardBindingImpl(null, view, materialCardView, frameLayout, rtlImageView, imageView12, imageView13, scaleImageLinearLayout, progressBar, relativeLayout3, shareViewGroup, textView16, vipBar);
                        viewpageSaveDialogBinding.mDirtyFlags = -1L;
                        ((ConstraintLayout) mapBindings10[0]).setTag(null);
                        BindingAccess.setRootTag(viewpageSaveDialogBinding, view);
                        viewpageSaveDialogBinding.invalidateAll();
                        return viewpageSaveDialogBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_save_activity is invalid. Received: "));
                case 10:
                    if ("layout/edit_save_dialog_0".equals(tag)) {
                        // Six slots, with the ConstraintLayout root at slot 0 and text views in
                        // slots 1 to 5.
                        Object[] mapBindings11 = BindingAccess.mapBindings(view, 6, null, LabelsBindingImpl.sViewsWithIds);

                        TextView textView17 = (TextView) mapBindings11[2];
                        TextView textView18 = (TextView) mapBindings11[5];
                        TextView textView19 = (TextView) mapBindings11[3];
                        TextView textView20 = (TextView) mapBindings11[4];
                        TextView textView21 = (TextView) mapBindings11[1];

                        // Receives the text views from slots 5, 3 and 4, in that order.
                        LabelsBindingImpl labels = new LabelsBindingImpl(null, view, textView18, textView19, textView20);
                        labels.mDirtyFlags = -1L;
                        ((ConstraintLayout) mapBindings11[0]).setTag(null);
                        BindingAccess.setRootTag(labels, view);
                        labels.invalidateAll();
                        return labels;
                    }
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for edit_save_dialog is invalid. Received: "));
            }
        }
        // Reached only when the index is 0. Every index from 1 to 10 either returns a binding or
        // throws inside the switch, so null here means the layout is not one of this mapper's, and
        // the caller can try other mappers.
        return null;
    }

    /**
     * For a non-empty array with a known layout id, it only checks that the first view has a tag
     * and throws RuntimeException if it does not. In every other case, including an empty array or
     * an unknown id, it returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0) {
            int index = layoutIdToIndex.get(layoutId);
            if (index > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = (Integer) LayoutIdLookup.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

  /**
   * Returns null for every localId, whatever its value.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
