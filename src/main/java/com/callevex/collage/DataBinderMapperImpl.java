/*
 * Turns an inflated view and an id into the matching binding object. A static table maps each
 * accepted id to a case number from 1 to 13. getDataBinder uses that number to pick one expected
 * tag string. It checks the view's tag against it, reads the tagged child views out of an indexed
 * slot array, and passes chosen slots to the matching binding constructor before priming the
 * binding. Ids missing from the table return null. collectDependencies names three other mappers,
 * and getLayoutId turns a tag into an id through a shared string map. The only state the methods
 * share is the static lookup table, which is filled once when the class loads.
 */
package com.callevex.collage;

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

import com.google.android.material.card.MaterialCardView;
import com.brisafen.common.scaleview.ScaleImageLinearLayout;
import com.brisafen.common.share.ShareViewGroup;
import com.brisafen.common.view.CustomTextView;
import com.brisafen.common.view.VipBarView;
import com.brisafen.common.view.VipLockView;
import com.callevex.collage.layout.CollageViewGroup;
import com.callevex.collage.save.CaptureRelativeLayout;
import com.callevex.collage.save.UnSpecifyViewGroup;
import com.callevex.collage.view.BlurImageView;
import com.callevex.collage.view.ColorAbsorbView;

import frame.view.RtlEditView;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaTextView;
import frame.view.indicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import app.collage2.StringIdMap;

import app.collage.databinding.ActivityCollageBinding;
import app.collage.databinding.CollageBackgroundColorLayoutBinding;
import app.collage.databinding.CollageBackgroundGradientLayoutBinding;
import app.collage.databinding.CollageBackgroundImageLayoutBinding;
import app.collage.databinding.RecyclerItemBinding;
import app.collage.databinding.SeekRecyclerBindingImpl;
import app.collage.databinding.EditPairBindingImpl;
import app.collage.databinding.ImageRecyclerBindingImpl;
import app.collage.databinding.RecyclerBindingImpl;
import app.collage.databinding.SeekBarPanelBindingImpl;
import app.collage.databinding.RecyclerOnlyBindingImpl;
import app.collage.databinding.CardBindingImpl;
import app.collage.databinding.RelativeBindingImpl;

/**
 * Holds no instance fields. Each override reads only the static table, the shared string map or
 * the views passed in, so separately created instances behave the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized for its 13 entries. Keys are the ids callers pass as viewId, and values are the case
     * numbers the switch in getDataBinder selects on.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(13);
    static {
        // Every value here is positive and distinct. This matters because SparseIntArray.get
        // returns 0 for an absent key, and both getDataBinder overloads treat 0 as not handled. A
        // new layout needs a put with the next free number and a case with that same number.
        layoutIdLookup.put(2131558429, 1);
        layoutIdLookup.put(2131558455, 2);
        layoutIdLookup.put(2131558457, 3);
        layoutIdLookup.put(2131558459, 4);
        layoutIdLookup.put(2131558462, 5);
        layoutIdLookup.put(2131558464, 6);
        layoutIdLookup.put(2131558465, 7);
        layoutIdLookup.put(2131558467, 8);
        layoutIdLookup.put(2131558469, 9);
        layoutIdLookup.put(2131558470, 10);
        layoutIdLookup.put(2131558472, 11);
        layoutIdLookup.put(2131558473, 12);
        layoutIdLookup.put(2131558474, 13);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call, sized exactly for the three mappers added below. These
        // are the base-adapter mapper from the data binding library and the mappers in the
        // com.brisafen.album and com.brisafen.common packages, in that fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.brisafen.album.DataBinderMapperImpl());
        result.add(new com.brisafen.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int viewId) {
        // Example: viewId 2131558459 looks up 4 and selects the collage_background_image_layout
        // case. An id absent from the table looks up 0 and skips straight to the final return
        // null.
        int localizedLayoutId = layoutIdLookup.get(viewId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Only ids found in the table reach this check. For those, a view with no tag throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same order. It matches the tag exactly, calls mapBindings
            // with a slot count, casts slots to view types and builds the binding. It then sets
            // dirtyFlags to -1L, clears the slot-0 tag, attaches the binding and calls
            // invalidateAll. Each case returns directly, so no case falls through into the next.
            switch(localizedLayoutId) {
                case  1: {
                        // The constant is the receiver of equals, so a tag that is not a String
                        // simply fails the match. Only the exact text passes. A view carrying
                        // another layout's tag therefore throws IllegalArgumentException instead
                        // of being bound to the wrong class.
                        if(!"layout/activity_collage_0".equals(tag)) {
                            // Builds the exception text from the received tag and a phrase naming
                            // the expected layout, so the message shows what was actually found.
                            String message = StringFormatter.concat(tag, "The tag for activity_collage is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = ActivityCollageBinding.viewIdIndex;
                        // The count 33 is one more than the highest slot read, which is 32. Slot 0
                        // is the root itself, cast below as rootLayout. The slot numbers, not the
                        // local names, decide which view reaches which constructor argument, so
                        // they must stay in step with the index table passed alongside.
                        Object[] tmp = BindingAccess.mapBindings(view, 33, null, ActivityCollageBinding.viewIdIndex);
                        MaterialCardView cardView = (MaterialCardView) tmp[30];
                        BlurImageView blurImageView = (BlurImageView) tmp[7];
                        FrameLayout frameLayout31 = (FrameLayout) tmp[31];
                        Barrier barrier = (Barrier) tmp[10];
                        ConstraintLayout rootLayout = (ConstraintLayout) tmp[0];
                        CollageViewGroup collageViewGroup = (CollageViewGroup) tmp[8];
                        ColorAbsorbView colorAbsorbView = (ColorAbsorbView) tmp[9];
                        FrameLayout frameLayout28 = (FrameLayout) tmp[28];
                        FrameLayout frameLayout29 = (FrameLayout) tmp[29];
                        RtlImageView rtlImageView = (RtlImageView) tmp[2];
                        AppCompatImageView imageView20 = (AppCompatImageView) tmp[20];
                        AppCompatImageView imageView26 = (AppCompatImageView) tmp[26];
                        AppCompatImageView imageView14 = (AppCompatImageView) tmp[14];
                        AppCompatImageView imageView23 = (AppCompatImageView) tmp[23];
                        AppCompatImageView imageView17 = (AppCompatImageView) tmp[17];
                        AlphaSelfLinearLayout alphaLayout19 = (AlphaSelfLinearLayout) tmp[19];
                        AlphaSelfLinearLayout alphaLayout25 = (AlphaSelfLinearLayout) tmp[25];
                        LinearLayout linearLayout12 = (LinearLayout) tmp[12];
                        UnSpecifyViewGroup unSpecifyViewGroup = (UnSpecifyViewGroup) tmp[5];
                        AlphaSelfLinearLayout alphaLayout13 = (AlphaSelfLinearLayout) tmp[13];
                        AlphaSelfLinearLayout alphaLayout22 = (AlphaSelfLinearLayout) tmp[22];
                        AlphaSelfLinearLayout alphaLayout16 = (AlphaSelfLinearLayout) tmp[16];
                        LinearLayout linearLayout11 = (LinearLayout) tmp[11];
                        CaptureRelativeLayout captureLayout = (CaptureRelativeLayout) tmp[6];
                        RelativeLayout titleLayout = (RelativeLayout) tmp[1];
                        TextView textView21 = (TextView) tmp[21];
                        TextView textView27 = (TextView) tmp[27];
                        TextView textView15 = (TextView) tmp[15];
                        TextView textView24 = (TextView) tmp[24];
                        TextView textView18 = (TextView) tmp[18];
                        AlphaTextView alphaTextView = (AlphaTextView) tmp[4];
                        TextView textView3 = (TextView) tmp[3];
                        VipLockView vipLockView = (VipLockView) tmp[32];
                        // Arguments are positional: after null and the root view come 29 views in
                        // the order listed. Many share a type, such as the five
                        // AppCompatImageViews and five TextViews. A swap between two of them would
                        // still compile but would wire the wrong view into the binding.
                        ActivityCollageBinding binding = new ActivityCollageBinding(null, view, blurImageView, frameLayout31,
                                rootLayout, collageViewGroup, colorAbsorbView, frameLayout28, frameLayout29, rtlImageView,
                                imageView20, imageView26, imageView14, imageView23, imageView17, alphaLayout19,
                                alphaLayout25, alphaLayout13, alphaLayout22, alphaLayout16, linearLayout11, captureLayout,
                                titleLayout, textView21, textView27, textView15, textView24, textView18, alphaTextView,
                                textView3, vipLockView);
                        // -1L sets all 64 bits of the flag word before invalidateAll runs.
                        binding.dirtyFlags = -1L;
                        // The binding was handed the slot-0 root as its rootLayout argument, so
                        // this clears the tag string matched above. This happens only after
                        // mapBindings has already read the still-tagged view.
                        binding.rootLayout.setTag(null);
                        // attach the binding to its root view
                        view.setTag(2131362062, binding);
                        // invalidateAll is called only after the binding is fully built and stored on the
                        // view.
                        binding.invalidateAll();
                        return binding;
                    }
                // Cases 2 and 3 read the same five slots and cast them the same way. They differ
                // only in the tag they demand and the binding class they build, so a view from one
                // layout is rejected by the other.
                case  2: {
                        if(!"layout/collage_background_color_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_background_color_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = CollageBackgroundColorLayoutBinding.viewIdIndex;
                        // Slot 0 is the LinearLayout root. Slots 1 to 4 hold the title, the cancel
                        // and confirm images, and the RecyclerView, read here in the order 2, 3,
                        // 1, 4.
                        Object[] tmp = BindingAccess.mapBindings(view, 5, null, CollageBackgroundColorLayoutBinding.viewIdIndex);
                        AppCompatImageView cancel = (AppCompatImageView) tmp[2];
                        AppCompatImageView confirm = (AppCompatImageView) tmp[3];
                        RelativeLayout title = (RelativeLayout) tmp[1];
                        RecyclerView color = (RecyclerView) tmp[4];
                        CollageBackgroundColorLayoutBinding binding = new CollageBackgroundColorLayoutBinding(null, view, cancel, confirm, color);
                        // As in case 1, the slot-0 tag is cleared only after the tag check. Unlike
                        // case 1, this case stores nothing under a keyed tag and calls setRootTag(view)
                        // before invalidateAll.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                // Same slot layout as case 2, but it requires the gradient layout's tag and builds
                // CollageBackgroundGradientLayoutBinding.
                case  3: {
                        if(!"layout/collage_background_gradient_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_background_gradient_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = CollageBackgroundGradientLayoutBinding.viewIdIndex;
                        Object[] tmp = BindingAccess.mapBindings(view, 5, null, CollageBackgroundGradientLayoutBinding.viewIdIndex);
                        AppCompatImageView cancel = (AppCompatImageView) tmp[2];
                        AppCompatImageView confirm = (AppCompatImageView) tmp[3];
                        RelativeLayout title = (RelativeLayout) tmp[1];
                        RecyclerView color = (RecyclerView) tmp[4];
                        CollageBackgroundGradientLayoutBinding binding = new CollageBackgroundGradientLayoutBinding(null, view, cancel, confirm, color);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  4: {
                        if(!"layout/collage_background_image_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_background_image_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = CollageBackgroundImageLayoutBinding.viewIdIndex;
                        // There are 8 slots: the first five match cases 2 and 3, then slot 5 holds
                        // seekTitle, slot 6 the seek bar and slot 7 the value text.
                        Object[] tmp = BindingAccess.mapBindings(view, 8, null, CollageBackgroundImageLayoutBinding.viewIdIndex);
                        AppCompatImageView cancel = (AppCompatImageView) tmp[2];
                        AppCompatImageView confirm = (AppCompatImageView) tmp[3];
                        RelativeLayout title = (RelativeLayout) tmp[1];
                        RecyclerView color = (RecyclerView) tmp[4];
                        AppCompatSeekBar seek = (AppCompatSeekBar) tmp[6];
                        TextView seekTitle = (TextView) tmp[5];
                        TextView seekValue = (TextView) tmp[7];
                        // Constructor order is cancel, confirm, color, seek, seekValue. Cancel and
                        // confirm share a type, as do the TextViews, so a swapped pair would
                        // compile unnoticed.
                        CollageBackgroundImageLayoutBinding binding = new CollageBackgroundImageLayoutBinding(null, view, cancel, confirm, color, seek, seekValue);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                // The tag names collage_background_layout, while the class built is
                // RecyclerItemBinding. The two are paired only through case number 5, so the tag
                // string and the class must be changed together.
                case  5: {
                        if(!"layout/collage_background_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_background_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = RecyclerItemBinding.viewIdIndex;
                        // Two slots only: the ConstraintLayout root at 0 and the RecyclerView at
                        // 1. Cases 9 and 11 read the same two slots but with different tags and
                        // binding classes.
                        Object[] tmp = BindingAccess.mapBindings(view, 2, null, RecyclerItemBinding.viewIdIndex);
                        RecyclerView recycler = (RecyclerView) tmp[1];
                        RecyclerItemBinding binding = new RecyclerItemBinding(null, view, recycler);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  6: {
                        if(!"layout/collage_border_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_border_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = SeekRecyclerBindingImpl.viewIdIndex;
                        // Four slots in order: the LinearLayout root, the RecyclerView, the seek
                        // bar and the TextView showing its value.
                        Object[] tmp = BindingAccess.mapBindings(view, 4, null, SeekRecyclerBindingImpl.viewIdIndex);
                        RecyclerView recycler = (RecyclerView) tmp[1];
                        AppCompatSeekBar seek = (AppCompatSeekBar) tmp[2];
                        TextView seekValue = (TextView) tmp[3];
                        SeekRecyclerBindingImpl binding = new SeekRecyclerBindingImpl(null, view, recycler, seek, seekValue);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  7: {
                        if(!"layout/collage_custom_ratio_dialog_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_custom_ratio_dialog is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = EditPairBindingImpl.viewIdIndex;
                        // Eleven slots. The local named root comes from slot 1, while the tag
                        // cleared below sits on the slot-0 RelativeLayout. The edit fields are in
                        // slots 3 and 5 and title1 and title2 in slots 10 and 6, so the slot order
                        // does not follow the numbers in the names.
                        Object[] tmp = BindingAccess.mapBindings(view, 11, null, EditPairBindingImpl.viewIdIndex);
                        RtlEditView edit1 = (RtlEditView) tmp[3];
                        RtlEditView edit2 = (RtlEditView) tmp[5];
                        RelativeLayout root = (RelativeLayout) tmp[1];
                        CustomTextView text = (CustomTextView) tmp[9];
                        CustomTextView title = (CustomTextView) tmp[4];
                        CustomTextView title1 = (CustomTextView) tmp[10];
                        CustomTextView title2 = (CustomTextView) tmp[6];
                        View divider1 = (View) tmp[7];
                        View divider2 = (View) tmp[8];
                        // The constructor takes edit1, edit2, text, title1, title2 and the two
                        // dividers by position. The two edits, the three CustomTextViews and the
                        // two dividers each share a type, so a swap inside a group would compile
                        // silently.
                        EditPairBindingImpl binding = new EditPairBindingImpl(null, view, edit1, edit2, text, title1, title2, divider1, divider2);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  8: {
                        if(!"layout/collage_edit_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_edit_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = ImageRecyclerBindingImpl.viewIdIndex;
                        // Four slots: the LinearLayout root at 0, the title at 1, the image named
                        // current at 2 and the RecyclerView at 3.
                        Object[] tmp = BindingAccess.mapBindings(view, 4, null, ImageRecyclerBindingImpl.viewIdIndex);
                        AppCompatImageView current = (AppCompatImageView) tmp[2];
                        RelativeLayout title = (RelativeLayout) tmp[1];
                        RecyclerView recycler = (RecyclerView) tmp[3];
                        ImageRecyclerBindingImpl binding = new ImageRecyclerBindingImpl(null, view, current, recycler);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  9: {
                        if(!"layout/collage_layout_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_layout_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = RecyclerBindingImpl.viewIdIndex;
                        // Same two-slot shape as case 5, with a ConstraintLayout root and a
                        // RecyclerView, but it checks the collage_layout_layout tag and builds
                        // RecyclerBindingImpl.
                        Object[] tmp = BindingAccess.mapBindings(view, 2, null, RecyclerBindingImpl.viewIdIndex);
                        RecyclerView recycler = (RecyclerView) tmp[1];
                        RecyclerBindingImpl binding = new RecyclerBindingImpl(null, view, recycler);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  10: {
                        if(!"layout/collage_margin_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_margin_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = SeekBarPanelBindingImpl.viewIdIndex;
                        // Twelve slots, grouped three per seek row as layout, seek bar, name. Row
                        // 2 takes slots 2 to 4, row 1 slots 5 to 7 and row 3 slots 8 to 10, with
                        // mark last at 11 and the title at 1.
                        Object[] tmp = BindingAccess.mapBindings(view, 12, null, SeekBarPanelBindingImpl.viewIdIndex);
                        ImageView mark = (ImageView) tmp[11];
                        LinearLayout seekLayout1 = (LinearLayout) tmp[5];
                        LinearLayout seekLayout2 = (LinearLayout) tmp[2];
                        LinearLayout seekLayout3 = (LinearLayout) tmp[8];
                        LinearLayout title = (LinearLayout) tmp[1];
                        AppCompatSeekBar seek1 = (AppCompatSeekBar) tmp[6];
                        AppCompatSeekBar seek2 = (AppCompatSeekBar) tmp[3];
                        AppCompatSeekBar seek3 = (AppCompatSeekBar) tmp[9];
                        TextView seekName1 = (TextView) tmp[7];
                        TextView seekName2 = (TextView) tmp[4];
                        TextView seekName3 = (TextView) tmp[10];
                        // Constructor order is mark, then layouts 1 to 3, seek bars 1 to 3 and
                        // names 1 to 3. This follows the numbers in the names rather than the slot
                        // order, so each variable must stay matched to its slot above.
                        SeekBarPanelBindingImpl binding = new SeekBarPanelBindingImpl(null, view, mark, seekLayout1, seekLayout2,
                                seekLayout3, seek1, seek2, seek3, seekName1, seekName2, seekName3);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  11: {
                        if(!"layout/collage_ratio_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_ratio_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = RecyclerOnlyBindingImpl.viewIdIndex;
                        // Third case with the same two-slot shape, a ConstraintLayout root and a
                        // RecyclerView, told apart from cases 5 and 9 only by tag and binding
                        // class.
                        Object[] tmp = BindingAccess.mapBindings(view, 2, null, RecyclerOnlyBindingImpl.viewIdIndex);
                        RecyclerView recycler = (RecyclerView) tmp[1];
                        RecyclerOnlyBindingImpl binding = new RecyclerOnlyBindingImpl(null, view, recycler);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  12: {
                        if(!"layout/collage_save_activity_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_save_activity is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = CardBindingImpl.viewIdIndex;
                        // Twelve slots with a ConstraintLayout root at 0. Each of slots 1 to 11 is
                        // passed to the constructor exactly once, but in a different order:
                        // cardView from slot 5 comes first and image from slot 10 second.
                        Object[] tmp = BindingAccess.mapBindings(view, 12, null, CardBindingImpl.viewIdIndex);
                        MaterialCardView cardView = (MaterialCardView) tmp[5];
                        FrameLayout image = (FrameLayout) tmp[10];
                        RtlImageView backImage = (RtlImageView) tmp[2];
                        AppCompatImageView nextImage = (AppCompatImageView) tmp[3];
                        ImageView saveTipImage = (ImageView) tmp[6];
                        ScaleImageLinearLayout saveTipReward = (ScaleImageLinearLayout) tmp[11];
                        AVLoadingIndicatorView showProgress = (AVLoadingIndicatorView) tmp[4];
                        RelativeLayout title = (RelativeLayout) tmp[1];
                        ShareViewGroup shareViewGroup = (ShareViewGroup) tmp[8];
                        TextView tipText = (TextView) tmp[7];
                        VipBarView vipBarView = (VipBarView) tmp[9];
                        CardBindingImpl binding = new CardBindingImpl(null, view, cardView, image, backImage, nextImage,
                                saveTipImage, saveTipReward, showProgress, title, shareViewGroup, tipText, vipBarView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                case  13: {
                        if(!"layout/collage_save_layout_0".equals(tag)) {
                            String message = StringFormatter.concat(tag, "The tag for collage_save_layout is invalid. Received: ");
                            throw new IllegalArgumentException(message);
                        }
                        Object ids = RelativeBindingImpl.viewIdIndex;
                        // Five slots. The constructor takes them as saveLeftImage (1),
                        // saveParentLayout (4), saveRightRootLayout (3) and saveRootLayout (2).
                        // The two RelativeLayouts share a type, so swapping slots 2 and 3 would
                        // compile but bind the wrong views.
                        Object[] tmp = BindingAccess.mapBindings(view, 5, null, RelativeBindingImpl.viewIdIndex);
                        ImageView saveLeftImage = (ImageView) tmp[1];
                        LinearLayout saveParentLayout = (LinearLayout) tmp[4];
                        RelativeLayout saveRightRootLayout = (RelativeLayout) tmp[3];
                        RelativeLayout saveRootLayout = (RelativeLayout) tmp[2];
                        RelativeBindingImpl binding = new RelativeBindingImpl(null, view, saveLeftImage, saveParentLayout,
                                saveRightRootLayout, saveRootLayout);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) tmp[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                default:
                    break;
            }
        }
        // Reached when the lookup gave 0 or a number with no case. The caller gets null here,
        // while a mapped id with a bad or missing tag throws instead.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int viewId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(viewId);
        if(localizedLayoutId > 0) {
            // Only views[0] has its tag read; the other entries in the array are not examined.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) StringIdMap.keys.get(tag);
        // The Integer is unboxed on return. The null test comes first so that a missing key gives
        // 0 rather than a NullPointerException during unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

  /**
   * Returns null for every id passed, with no lookup.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
