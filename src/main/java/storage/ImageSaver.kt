package storage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.brisafen.common.media.data.MediaData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream

/**
 * File side of saving media: free target names, bitmaps written to files, content-URI media copied
 * into folders, and the media scanner told about the result.
 */
object ImageSaver {
    /**
     * path itself when nothing is there yet, else the first free "name(n).ext" beside it; the
     * parent folder is created.
     */
    @JvmStatic
    fun createFile(path: String): String {
        val target = File(path)
        target.parentFile?.mkdirs()
        var file = target
        var index = 1
        while (file.exists()) {
            val ext = if (target.extension.isEmpty()) "" else "." + target.extension
            file = File(target.parentFile, "${target.nameWithoutExtension}($index)$ext")
            index++
        }
        return file.absolutePath
    }

    /** Compresses bitmap into the file at path (quality 100); false when the write fails. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, path: String, format: Bitmap.CompressFormat): Boolean = try {
        File(path).parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(format, 100, it) }.also {
            if (it) notifyMediaScanner(context, path, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        false
    }

    /**
     * Copies the content-URI media into dirPath under its file name (a free one when taken); the
     * new file path, or null when the copy failed.
     */
    @JvmStatic
    fun saveContentMedia(context: Context, data: MediaData, dirPath: String): String? {
        val path = createFile(dirPath + File.separator + data.fileName)
        return try {
            val input = context.contentResolver.openInputStream(Uri.parse(data.path)) ?: return null
            input.use { FileOutputStream(path).use { out -> it.copyTo(out, 8192) } }
            File(path).setLastModified(System.currentTimeMillis())
            path
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            File(path).delete()
            null
        }
    }

    /** Asks the media scanner to index uri, or the file at path when there is no uri. */
    @JvmStatic
    fun notifyMediaScanner(context: Context, path: String?, uri: Uri?) {
        val target = uri ?: path?.let { Uri.fromFile(File(it)) } ?: return
        try {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, target))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
