/*
 * Binds a MediaData to a ZoomImageView through Glide. The caller sets target and media, then calls
 * loadImage. A null target makes the call do nothing, and a null media clears the view.
 */
package app.collage3

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.content.Context
import app.collage.log.ZoomImageView
import com.brisafen.common.media.data.MediaData

class MediaImageLoader {
    /**
     * Associated ZoomImageView for image loading
     */
    var target: ZoomImageView? = null

    /**
     * Currently bound/requesting ClipShape
     */
    var cell: ClipShape? = null

    /**
     * Media to be loaded
     */
    var media: MediaData? = null

    /**
     * Load and display the image
     */
    fun loadImage(context: Context) {
        val imageView = this.target
        // Without a bound view there is nothing to draw into, so no request is started.
        if (imageView == null) {
            return
        }
        val data = this.media
        if (data != null) {
            // The signature joins path and modifyTime, so an edited file at the same path gets a
            // new cache key and is not served stale from the memory cache.
            Glide.with(context)
                .load(data.path)
                .signature(ObjectKey("${data.path}_${data.modifyTime}"))
                .apply(requestOptions)
                .into(imageView)
        } else {
            // Clearing cancels any pending load and drops the shown image, so a reused view does
            // not keep the previous picture.
            Glide.with(context)
                .clear(imageView)
        }
    }

    companion object {
        /**
         * Shared by every loader; disk caching is turned off, so each load reads from the source.
         */
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
    }
}
