/*
 * Groups a player page's root view, rotation model, touch container and two image views in plain
 * mutable fields, with no logic.
 */
package app.gallery.player;

import app.rotation.RotationModel;

import android.view.View;
import android.widget.ImageView;

import com.brisafen.common.scaleview.RegionScaleImageView;

import frame.view.TouchViewGroup;

public final class PlayerViews {
    public View rootView;
    public RotationModel controller;
    public TouchViewGroup touchContainer;
    public RegionScaleImageView regionImage;
    public ImageView coverImage;
}
