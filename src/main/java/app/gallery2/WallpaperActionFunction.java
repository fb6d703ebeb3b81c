/*
 * Action callbacks for the gallery screen, each chosen by a fixed kind: 0 toggles the top and
 * bottom bars, 1 and 2 refresh the pager adapter, and any other value sends the media at the
 * current pager position to the wallpaper flow, as an image with its rotation or as a video.
 */
package app.gallery2;

import functions.Function0;
import kotlin.Unit;
import app.rotation.RotationModel;
import kotlin.collections.CollectionsKt;
import app.core.base.BaseActivity;
import app.gallery.player.GalleryPagerAdapter;
import app.gallery.player.PlayerViews;
import app.wallpaper.util.WallpaperHelper;
import com.brisafen.common.media.data.MediaData;
import com.brisafen.common.wallpaper.WallpaperActivity;

public final class WallpaperActionFunction implements Function0<Unit> {
    /**
     * Set once in the constructor; it decides the whole behaviour of invoke.
     */
    public final int kind;
    public final GalleryController host;

    public WallpaperActionFunction(GalleryController galleryController, int kindId) {
        this.kind = kindId;
        this.host = galleryController;
    }

    @Override
    public final Unit invoke() {
        Unit unit;
        boolean z = true;
        int angle = 0;
        switch (this.kind) {
            case 0:
                Unit unit2 = Unit.INSTANCE;
                GalleryController galleryController = this.host;
                // Visibility 0 is View.VISIBLE, so visible bars are hidden and invisible or gone
                // bars are shown.
                if (galleryController.binding.rootLayout.getVisibility() == 0) {
                    z = false;
                }
                galleryController.setTopBottomVisibility(z);
                return unit2;
            case 1:
                unit = Unit.INSTANCE;
                GalleryController galleryController2 = this.host;
                galleryController2.refreshAdapter();
                return unit;
            case 2:
                unit = Unit.INSTANCE;
                GalleryController galleryController3 = this.host;
                galleryController3.refreshAdapter();
                return unit;
            default:
                Unit unit3 = Unit.INSTANCE;
                GalleryController galleryController4 = this.host;
                // getOrNull returns null when the current item is past the list's end, for example
                // position 5 in a list of 3, and then nothing is done.
                MediaData mediaData = (MediaData) CollectionsKt.getOrNull(galleryController4.dataFactory.mediaList, galleryController4.binding.viewPager.getCurrentItem());
                if (mediaData != null) {
                    boolean isImage = mediaData.isImage();
                    BaseActivity baseActivity = galleryController4.activity;
                    if (isImage) {
                        int i = WallpaperActivity.DEFAULT_VALUE;
                        String resultAbsolutePath = mediaData.getResultAbsolutePath();
                        GalleryPagerAdapter galleryPagerAdapter = galleryController4.adapter;
                        if (galleryPagerAdapter != null) {
                            // The angle stays 0 unless the adapter, its current picture holder and
                            // that holder's rotation model all exist, so an unloaded picture opens
                            // with angle 0.
                            PlayerViews playerViews = galleryPagerAdapter.currentPictureHolder;
                            if (playerViews != null) {
                                RotationModel rotationModel = playerViews.controller;
                                if (rotationModel != null) {
                                    angle = rotationModel.angle;
                                }
                            }
                        }
                        WallpaperHelper.openWallpaperDetail(baseActivity, resultAbsolutePath, angle);
                    } else {
                        // Anything that is not an image goes to the activity's video wallpaper
                        // path with the whole MediaData.
                        baseActivity.setWallpaperVideo(mediaData);
                    }
                }
                return unit3;
        }
    }
}
