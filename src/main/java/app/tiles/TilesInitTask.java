/*
 * Prepares a tile decoder for a RegionScaleImageView off the main thread, then applies the result
 * on the main thread. doInBackground creates a decoder from the holder's class and reads the
 * source width, height and EXIF orientation, returning them as a three-int array. onPostExecute
 * copies the decoder and sizes into the view under the view's lock and may start the base layer.
 * The view, context and holder are held through weak references; if any has been cleared,
 * doInBackground returns null and nothing is applied. A caught failure is kept in exception and
 * reported to the view's listener.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.brisafen.common.scaleview.RegionScaleImageView;

import java.lang.ref.WeakReference;

public final class TilesInitTask extends AsyncTask<Void, Void, int[]> {

    public final WeakReference<RegionScaleImageView> viewRef;
    public final WeakReference<Context> contextRef;
    public final WeakReference<DecoderHolder> decoderHolderRef;
    public final Uri uri;
    public TileDecoder decoder;
    public Exception exception;

    public TilesInitTask(RegionScaleImageView view, Context context,
                         DecoderHolder decoderHolder, Uri uri) {
        this.viewRef = new WeakReference<>(view);
        this.contextRef = new WeakReference<>(context);
        this.decoderHolderRef = new WeakReference<>(decoderHolder);
        this.uri = uri;
    }

    @Override
    public final int[] doInBackground(Void... voids) {
        try {
            String sourceUri = uri.toString();
            Context context = contextRef.get();
            DecoderHolder decoderHolder = decoderHolderRef.get();
            RegionScaleImageView view = viewRef.get();
            if (context != null && decoderHolder != null && view != null) {
                view.debug("TilesInitTask.doInBackground");
                // The holder is cast to DecoderFactory. Any other holder type throws
                // ClassCastException here, which is caught below like any other failure.
                decoder = (TileDecoder) ((DecoderFactory) decoderHolder).decoderClass.newInstance();
                Point dimensions = decoder.init(context, uri);
                int sWidth = dimensions.x;
                int sHeight = dimensions.y;
                int exifOrientation = RegionScaleImageView.getExifOrientation(view, context, sourceUri);
                return new int[]{sWidth, sHeight, exifOrientation};
            }
        } catch (Exception e) {
            Log.e("RegionScaleImageView", "Failed to initialise bitmap decoder", e);
            this.exception = e;
        }
        // This is reached on failure or when a weak reference was cleared; either way
        // onPostExecute receives null.
        return null;
    }

    @Override
    public final void onPostExecute(int[] xyo) {
        RegionScaleImageView view = viewRef.get();
        if (view != null) {
            TileDecoder decoder = this.decoder;
            // The array must come with a decoder, so a partial result never reaches the view.
            if (decoder != null && xyo != null && xyo.length == 3) {
                int sWidth = xyo[0];
                int sHeight = xyo[1];
                int sOrientation = xyo[2];
                synchronized (view) {
                    view.debug("onTilesInited sWidth=%d, sHeight=%d, sOrientation=%d", sWidth, sHeight, view.orientation);
                    // A new image of other dimensions replaces the current one
                    if (view.sWidth > 0 && view.sHeight > 0 && (view.sWidth != sWidth || view.sHeight != sHeight)) {
                        // The old image state and bitmap are dropped before the new sizes are
                        // stored, so the previous image is not kept with the wrong dimensions.
                        view.reset(false);
                        Bitmap bitmap = view.bitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                            view.bitmap = null;
                            view.bitmapIsPreview = false;
                        }
                    }
                    view.decoder = decoder;
                    view.sWidth = sWidth;
                    view.sHeight = sHeight;
                    view.sOrientation = sOrientation;
                    view.checkReady();
                    // The base layer starts only if no image is loaded yet, both tile limits are
                    // positive and not Integer.MAX_VALUE, and the view already has a nonzero size.
                    if (!view.isImageLoaded()
                            && view.maxTileWidth > 0 && view.maxTileWidth != Integer.MAX_VALUE
                            && view.maxTileHeight > 0 && view.maxTileHeight != Integer.MAX_VALUE
                            && view.getWidth() > 0 && view.getHeight() > 0) {
                        view.initialiseBaseLayer(new Point(view.maxTileWidth, view.maxTileHeight));
                    }
                    // Redraws the view and re-measures it for the new source size.
                    view.invalidate();
                    view.requestLayout();
                }
            } else if (exception != null && view.imageEventListener != null) {
                view.imageEventListener.onImageLoadError(exception);
            }
        }
    }
}
