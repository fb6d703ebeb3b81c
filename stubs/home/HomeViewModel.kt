/*
 * Stand-in for Glide's image reader interface (com.bumptech.glide.load.resource.bitmap.ImageReader,
 * package-private in glide): reads an image's type and orientation and decodes it.
 */
package home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException

interface HomeViewModel {
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType

    @Throws(IOException::class)
    fun getOrientation(): Int

    @Throws(IOException::class)
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap?
}
