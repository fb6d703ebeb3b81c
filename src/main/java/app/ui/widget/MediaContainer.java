/*
 * Declares a FrameLayout that is built from a Context alone and takes a non-null image scale type
 * and MediaContent through setters.
 */
package app.ui.widget;

import app.media.MediaContent;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class MediaContainer extends FrameLayout {
    public MediaContainer(Context context) {
        super(context);
    }

    public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(@NonNull MediaContent mediaContent) {
    }
}
