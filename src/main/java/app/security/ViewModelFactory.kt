package app.security

import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import app.media.task.MediaEntry
import app.media.task.MediaPathFilter
import app.media3.MediaDataManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Kind 1 is the video cache of the media scan: source holds the cache, data the folders of the
 * last scan, and executor runs the scans one at a time.
 */
class ViewModelFactory(@JvmField val kind: Int) {
    @JvmField val source = MediaDataManager(2, false)
    @JvmField var data: Any? = null
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The cursor must already be on its first row, with the columns of the image scan followed by
     * the duration. Dates are stored in seconds and turned into milliseconds.
     */
    fun readMediaRows(cursor: Cursor) {
        val durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
        do {
            val path = cursor.getString(0)
            val title = cursor.getString(2) ?: ""
            val dateModified = cursor.getLong(3) * 1000L
            val bucketName = cursor.getString(5)
            val size = cursor.getLong(6)
            val uri = if (Build.VERSION.SDK_INT >= 30) ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(7)).toString() else path
            val relativePath = if (Build.VERSION.SDK_INT >= 30) cursor.getString(8) else null
            if (!uri.isNullOrEmpty() && MediaPathFilter.isAccepted(path!!)) {
                val entry = MediaEntry(uri, path, relativePath, title, cursor.getLong(1) * 1000L, dateModified, size, cursor.getString(4), bucketName!!, cursor.getLong(durationColumn))
                source.addEntry(bucketName, relativePath, uri, dateModified, size, entry)
            }
        } while (cursor.moveToNext())
    }
}
