/*
 * Installs a result Bitmap on the wrapped BlurImageView as its sourceBitmap, shows it in the
 * background ImageView if one exists, then reapplies blur at the view's current progress; onResult
 * always returns true.
 */
package app.collage.log;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.callevex.collage.view.BlurImageView;

import callback.ResultCallback;

public final class BlurBitmapCallback implements ResultCallback {
    public final BlurImageView view;

    @Override
    public final boolean onResult(Object obj) {
        // A result that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) obj;
        BlurImageView view = this.view;
        view.sourceBitmap = bitmap;
        ImageView bgImageView = view.getBgImageView();
        if (bgImageView != null) {
            bgImageView.setImageBitmap(bitmap);
        }
        view.applyBlur(view.getBlurProgress());
        return true;
    }

    public BlurBitmapCallback(BlurImageView view) {
        this.view = view;
    }
}
