/*
 * Routes four layouts to hand-built binding classes for the data binding library. layoutIds turns
 * an incoming layout id into a local index from 1 to 4. getDataBinder first checks the root view's
 * tag against the expected layout tag. It then collects the tagged child views with
 * BindingAccess.mapBindings, builds the matching binding, clears the root tag and marks the
 * binding fully dirty. collectDependencies lists the mappers of other modules, and getLayoutId
 * resolves a tag string through GalleryLayoutIds.
 */
package com.brisafen.gallery;

import app.text.StringFormatter;

import app.gallery.GalleryLayoutIds;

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

import com.google.android.material.card.MaterialCardView;
import com.brisafen.gallery.view.VideoTouchControlView;

import app.databinding2.ButtonRowBindingImpl;
import app.databinding2.CardItemBindingImpl;
import app.databinding2.RootBindingImpl;
import app.databinding2.TextItemBindingImpl;

import frame.view.InterceptViewPager;
import frame.view.RtlImageView;
import frame.view.RtlTextView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaTextView;
import frame.view.check.CheckImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The keys are the layout ids passed to getDataBinder, and the values are the local indexes 1
     * to 4 that pick a branch there. SparseIntArray returns 0 for an unknown key, and 0 means not
     * handled.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity matches the four entries. The same variable also supplies the value 4 for
        // the last entry, so changing the capacity would also change which branch that layout
        // reaches.
        int initialCapacity = 4;
        SparseIntArray layouts = new SparseIntArray(initialCapacity);
        layouts.put(2131558543, 1);
        layouts.put(2131558546, 2);
        layouts.put(2131558547, 3);
        layouts.put(2131558738, initialCapacity);
        layoutIds = layouts;
    }

    @Override
    public final List collectDependencies() {
        // The capacity matches the four mappers added below.
        ArrayList dependencies = new ArrayList(4);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.brinelin.image.DataBinderMapperImpl());
        dependencies.add(new com.brisafen.album.DataBinderMapperImpl());
        dependencies.add(new com.brisafen.common.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout not in the table yields 0 and falls through to the final null return without
        // touching the view.
        int localizedId = layoutIds.get(layoutId);
        if (localizedId > 0) {
            Object tag = view.getTag();
            // The tag is required because its exact text is compared below to confirm which layout
            // was inflated.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedId == 1) {
                // The match is exact: a root tagged "layout/gallery_activity_1", for example,
                // fails here and throws.
                if (!"layout/gallery_activity_0".equals(tag)) {
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for gallery_activity is invalid. Received: "));
                }
                Object originalBinding = CardItemBindingImpl.viewIdMap;
                // Fills a 28-slot array from the view tree using the binding's id map. Slot 0 is
                // the root, and the highest index read below is 27, so the count must stay above
                // every index used.
                Object[] views = BindingAccess.mapBindings(view, 28, null, CardItemBindingImpl.viewIdMap);
                MaterialCardView cardView = (MaterialCardView) views[26];
                FrameLayout videoSurface = (FrameLayout) views[27];
                CheckImageView cardCheckBox = (CheckImageView) views[17];
                ConstraintLayout videoControls = (ConstraintLayout) views[9];
                RtlImageView pauseButton = (RtlImageView) views[3];
                AlphaImageView prevButton = (AlphaImageView) views[6];
                AlphaImageView nextButton = (AlphaImageView) views[8];
                AlphaImageView cycleButton = (AlphaImageView) views[7];
                LinearLayout filterText = (LinearLayout) views[10];
                LinearLayout zoomText = (LinearLayout) views[16];
                LinearLayout penText = (LinearLayout) views[15];
                LinearLayout speedHolder = (LinearLayout) views[23];
                LinearLayout filterSelected = (LinearLayout) views[22];
                LinearLayout zoomSelected = (LinearLayout) views[14];
                LinearLayout penSelected = (LinearLayout) views[13];
                LinearLayout gestureHolder = (LinearLayout) views[25];
                LinearLayout gestureSelected = (LinearLayout) views[24];
                LinearLayout gallerySelected = (LinearLayout) views[19];
                LinearLayout folderSelected = (LinearLayout) views[18];
                LinearLayout storySelected = (LinearLayout) views[12];
                LinearLayout reverseSelected = (LinearLayout) views[11];
                LinearLayout brightnessSelected = (LinearLayout) views[2];
                LinearLayout brightnessContainer = (LinearLayout) views[21];
                LinearLayout shuffleSelected = (LinearLayout) views[20];
                TextView nextText = (TextView) views[4];
                TextView currentText = (TextView) views[5];
                InterceptViewPager viewPager = (InterceptViewPager) views[1];
                // Views are passed by position, so their order must follow the constructor's
                // parameter list exactly. A swap compiles but wires the wrong view.
                CardItemBindingImpl binding = new CardItemBindingImpl(null, view, cardView, videoSurface, cardCheckBox, videoControls, pauseButton, prevButton, nextButton, cycleButton, filterText, zoomText, penText, speedHolder, zoomSelected, penSelected, gestureHolder, gestureSelected, gallerySelected, folderSelected, storySelected, reverseSelected, brightnessSelected, brightnessContainer, shuffleSelected, nextText, currentText, viewPager);
                // -1L sets all 64 bits, so every binding flag reads as pending until the first
                // rebind.
                binding.dirtyFlags = -1L;
                ((RelativeLayout) views[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            } else if (localizedId == 2) {
                if (!"layout/gallery_media_info_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for gallery_media_info_dialog is invalid. Received: "));
                }
                Object originalBinding2 = TextItemBindingImpl.viewIdMap;
                // 22 slots: slot 0 is the root LinearLayout and slot 21 is the highest index read.
                Object[] views2 = BindingAccess.mapBindings(view, 22, null, TextItemBindingImpl.viewIdMap);
                AlphaImageView closeButton = (AlphaImageView) views2[1];
                Barrier fileNameBarrier = (Barrier) views2[3];
                RtlTextView fileSizeLabel = (RtlTextView) views2[17];
                RtlTextView locationLabel = (RtlTextView) views2[16];
                RtlTextView endLabel = (RtlTextView) views2[15];
                RtlTextView dateModifiedLabel = (RtlTextView) views2[14];
                RtlTextView modePickerLabel = (RtlTextView) views2[13];
                RtlTextView resolutionLabel = (RtlTextView) views2[12];
                RtlTextView fileSizeValue = (RtlTextView) views2[19];
                RtlTextView locationValue = (RtlTextView) views2[18];
                RtlTextView resolutionValue = (RtlTextView) views2[21];
                RtlTextView modePickerValue = (RtlTextView) views2[20];
                RtlTextView ozoneMin = (RtlTextView) views2[5];
                RtlTextView heatIndexLabel = (RtlTextView) views2[4];
                RtlTextView intMin = (RtlTextView) views2[7];
                RtlTextView gpsMin = (RtlTextView) views2[6];
                RtlTextView endValue = (RtlTextView) views2[2];
                RtlTextView dateModifiedValue = (RtlTextView) views2[11];
                RtlTextView fileNameValue = (RtlTextView) views2[10];
                RtlTextView filePathValue = (RtlTextView) views2[9];
                RtlTextView ozonePollution = (RtlTextView) views2[8];
                // Only the views listed here reach the constructor, in its parameter order.
                TextItemBindingImpl binding2 = new TextItemBindingImpl(null, view, closeButton, fileSizeLabel, endLabel, dateModifiedLabel, modePickerLabel, resolutionLabel, fileSizeValue, resolutionValue, modePickerValue, ozoneMin, intMin, gpsMin, dateModifiedValue, filePathValue);
                binding2.dirtyFlags = -1L;
                ((LinearLayout) views2[0]).setTag(null);
                BindingAccess.setRootTag(binding2, view);
                binding2.invalidateAll();
                return binding2;
            } else if (localizedId == 3) {
                if (!"layout/gallery_more_popup_0".equals(tag)) {
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for gallery_more_popup is invalid. Received: "));
                }
                Object originalBinding3 = ButtonRowBindingImpl.viewIdMap;
                // 9 slots: slot 0 is the root ConstraintLayout and slots 1 to 8 hold the eight
                // buttons.
                Object[] views3 = BindingAccess.mapBindings(view, 9, null, ButtonRowBindingImpl.viewIdMap);
                AlphaSelfLinearLayout editBtn = (AlphaSelfLinearLayout) views3[5];
                AlphaSelfLinearLayout copyBtn = (AlphaSelfLinearLayout) views3[1];
                AlphaSelfLinearLayout deleteBtn = (AlphaSelfLinearLayout) views3[4];
                AlphaSelfLinearLayout favoriteBtn = (AlphaSelfLinearLayout) views3[2];
                AlphaSelfLinearLayout hideBtn = (AlphaSelfLinearLayout) views3[8];
                AlphaSelfLinearLayout infoBtn = (AlphaSelfLinearLayout) views3[3];
                AlphaSelfLinearLayout renameBtn = (AlphaSelfLinearLayout) views3[7];
                AlphaSelfLinearLayout shareBtn = (AlphaSelfLinearLayout) views3[6];
                ButtonRowBindingImpl binding3 = new ButtonRowBindingImpl(null, view, editBtn, copyBtn, deleteBtn, favoriteBtn, hideBtn, infoBtn, renameBtn, shareBtn);
                binding3.dirtyFlags = -1L;
                ((ConstraintLayout) views3[0]).setTag(null);
                BindingAccess.setRootTag(binding3, view);
                binding3.invalidateAll();
                return binding3;
            } else if (localizedId == 4) {
                if (!"layout/player_control_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for player_control_layout is invalid. Received: "));
                }
                Object originalBinding4 = RootBindingImpl.viewIdMap;
                // 24 slots: slot 0 is the root and slot 23 is the highest index read below.
                Object[] views4 = BindingAccess.mapBindings(view, 24, null, RootBindingImpl.viewIdMap);
                ConstraintLayout gestureLayout = (ConstraintLayout) views4[6];
                ConstraintLayout speedLayout = (ConstraintLayout) views4[16];
                ConstraintLayout filterLayout = (ConstraintLayout) views4[12];
                ConstraintLayout brightnessLayout = (ConstraintLayout) views4[3];
                AlphaImageView miniPlayButton = (AlphaImageView) views4[10];
                AlphaImageView miniBackButton = (AlphaImageView) views4[9];
                ImageView videoOverlay = (ImageView) views4[11];
                AppCompatImageView backButton = (AppCompatImageView) views4[2];
                AlphaImageView cycleButton = (AlphaImageView) views4[7];
                AlphaImageView shuffleButton = (AlphaImageView) views4[8];
                LinearLayout titleContainer = (LinearLayout) views4[17];
                AppCompatSeekBar progressBar = (AppCompatSeekBar) views4[4];
                View dividerView = (View) views4[5];
                TextView maxTimeText = (TextView) views4[15];
                TextView electricityValue = (TextView) views4[14];
                TextView co2Throughput = (TextView) views4[13];
                AlphaTextView speedLabel = (AlphaTextView) views4[18];
                AlphaTextView progressLabel = (AlphaTextView) views4[19];
                AlphaTextView playerTab = (AlphaTextView) views4[20];
                AlphaTextView batteryLevel = (AlphaTextView) views4[21];
                AlphaTextView bellSchedule = (AlphaTextView) views4[22];
                AlphaTextView timeDisplay = (AlphaTextView) views4[23];
                VideoTouchControlView touchControl = (VideoTouchControlView) views4[1];
                // The constructor receives only the view from slot 5, together with the root.
                RootBindingImpl binding4 = new RootBindingImpl(null, view, dividerView);
                binding4.dirtyFlags = -1L;
                ((ConstraintLayout) views4[0]).setTag(null);
                BindingAccess.setRootTag(binding4, view);
                binding4.invalidateAll();
                return binding4;
            }
        }
        // Also reached when the index is positive but outside 1 to 4.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any table lookup.
        if (views.length == 0) {
            return null;
        }
        int localizedId = layoutIds.get(layoutId);
        // Only the first view's tag is checked. For all four layouts the method then returns null,
        // so multi-root inflation never builds a binding here.
        if (localizedId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        int resolvedId = 0;
        // A null tag gives 0, the same result as a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        // The map value is cast to Integer. An absent tag leaves resolvedId at 0.
        Integer idObj = (Integer) GalleryLayoutIds.galleryLayoutIds.get(tag);
        if (idObj != null) {
            resolvedId = idObj.intValue();
        }
        return resolvedId;
    }

  /**
   * Returns null for every id; this mapper supplies no names for binding ids.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
