/*
 * A suspend function object that saves a bitmap as a PNG into Pictures/AlbumHelper and passes the
 * resulting MediaData to RemoveBgTask on the UI thread. On API 30 and above, the save goes through
 * MediaFileOps with a relative subdirectory and MIME type. On older versions, ImageSaver writes to
 * an absolute path, and MediaData is built from that path only when the write succeeds. In both
 * cases the task still runs, even with a null result.
 */
package app.removebg.handlers

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.edit.save.ImageSaver
import app.media.save.MediaFileOps
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.common.media.data.MediaData
import com.callevex.removebg.RemoveBgActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

class SaveBitmapCoroutine(val activity: RemoveBgActivity, val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The current time in milliseconds makes each file name distinct, as in remove_bg followed
        // by that number.
        val fileName = String.format("remove_bg%d.png", System.currentTimeMillis())
        var mediaData: MediaData? = null
        // API 30+ saves under a relative path, older versions to an absolute file path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val subDirectoryPath = Environment.DIRECTORY_PICTURES + File.separator + "AlbumHelper"
            val mimeType = "image/png"
            val format = Bitmap.CompressFormat.PNG
            mediaData = MediaFileOps.saveBitmapToMediaStore(
                activity,
                bitmap,
                subDirectoryPath,
                fileName,
                mimeType,
                format
            )
        } else {
            val path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + "AlbumHelper" + File.separator + fileName)
            val compressFormat = Bitmap.CompressFormat.PNG
            val state = ImageSaver.saveBitmap(
                activity,
                bitmap,
                path,
                compressFormat,
            )
            // A failed write leaves mediaData null, and that null is still passed on.
            if (state) {
                mediaData = w1_2.B(activity, Uri.parse(path))
            }
        }
        // The UI work goes through runOnUiThread, and RemoveBgTask also receives the coroutine
        // scope.
        activity.runOnUiThread(RemoveBgTask(mediaData, scope, activity))
    }
}
