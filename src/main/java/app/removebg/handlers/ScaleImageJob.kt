package app.removebg.handlers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a copy of the picked image, at most MAX_SIDE pixels on its longer side, to the cache
 * directory and hands its path to the controller as pendingUrl for the sites' file choosers.
 * completion is the coroutine the compiled call hands over, null when the job is started.
 */
class ScaleImageJob(val path: String, val controller: RemoveBgWebController, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        while (maxOf(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return
        val file = File(controller.activity.cacheDir, "remove_bg_source.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        controller.pendingUrl = file.absolutePath
    }

    companion object {
        private const val MAX_SIDE = 2048
    }
}
