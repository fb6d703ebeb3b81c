/*
 * Handles a loaded drawable for a scale-crop container. It computes the scale at which the image
 * covers the ImageView, shows the container's overlay image and passes both sizes and the scale to
 * the container's touch group. When the drawable has a zero intrinsic side, it hides the overlay
 * instead.
 */
package app.tiles;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.brisafen.common.scaleview.ScaleCropRelativeLayout;

import frame.view.TouchViewGroup;

import imageload.ResultCallback;

public final class ScaleCropCallback implements ResultCallback {

    public final ScaleCropRelativeLayout container;
    public final ImageView imageView;

    public ScaleCropCallback(ScaleCropRelativeLayout container, ImageView imageView) {
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    public final boolean onResult(Object o) {
        Drawable drawable = (Drawable) o;
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // A zero intrinsic side would divide by zero in the scale, so that case skips layout and
        // only hides the overlay.
        if (intrinsicWidth != 0 && intrinsicHeight != 0) {
            // Scale that makes the image cover the view
            float scale = (float) intrinsicWidth / intrinsicHeight < (float) width / height
                    ? (float) width / intrinsicWidth
                    : (float) height / intrinsicHeight;
            // Example: a 200x100 image in a 100x100 view has ratio 2, which is not below 1, so
            // scale = 100/100 = 1 by height. The image then draws at 200x100 and covers the view.
            ImageView overlayView = container.getImageView();
            if (overlayView != null) {
                overlayView.setVisibility(View.VISIBLE);
            }
            TouchViewGroup touchViewGroup = container.getTouchGroup();
            if (touchViewGroup != null) {
                touchViewGroup.applyLayoutSize(intrinsicWidth, intrinsicHeight, width, height, scale);
            }
        } else {
            ImageView overlayView = container.getImageView();
            if (overlayView != null) {
                overlayView.setVisibility(View.INVISIBLE);
            }
        }
        // Every branch returns false.
        return false;
    }
}
