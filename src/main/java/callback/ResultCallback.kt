package callback

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide listener of a bitmap load that only cares about the bitmap: onResult gets it and says
 * whether it was handled. A failed load is left to Glide.
 */
interface ResultCallback : RequestListener<Bitmap> {
    fun onResult(obj: Any?): Boolean

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean =
        onResult(resource)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean = false
}
