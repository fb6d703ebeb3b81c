/*
 * Loads the edit result from the current media's resultAbsolutePath and hands it to a MediaTask
 * run on the UI thread. It does nothing when the media, the path or the first d_2.w result is
 * null.
 */
package image.edit.listeners

import android.graphics.Bitmap
import app.media.task.MediaTask
import app.ui.binding.CropPanelBinding
import com.bumptech.glide.d_2
import com.brinelin.image.ImageEditActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class LoadResultBitmapTask(
    val activity: ImageEditActivity,
    val editPanel: CropPanelBinding?,
    val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadAndShow()

    fun loadAndShow() {
        val mediaData = ImageEditActivity.mediaData ?: return
        val path = mediaData.resultAbsolutePath ?: return
        // By the time MediaTask is built, the Ref holds the d_2.h result.
        val bitmapRef = Ref.ObjectRef<Bitmap>()
        val bitmap = d_2.w(path) ?: return
        bitmapRef.element = bitmap
        bitmapRef.element = d_2.h(path, bitmap)
        activity.runOnUiThread(MediaTask(activity, bitmapRef, editPanel, 28))
    }
}
