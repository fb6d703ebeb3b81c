package app.media.task

import android.database.Cursor
import android.provider.MediaStore
import com.brisafen.common.media.data.MediaData

/**
 * One MediaStore row; the MediaData is only built when the cache has no current copy of it. The
 * type follows the mime type: 2 for video, 1 otherwise; favourites are marked later, from the
 * collected paths. Its width and height are the row's, read by [readSize].
 */
class MediaEntry(
    val uri: String,
    val path: String,
    val relativePath: String?,
    val title: String,
    val dateTaken: Long,
    val dateModified: Long,
    val size: Long,
    val mimeType: String?,
    val bucketName: String,
    val duration: Long = 0L
) : () -> MediaData {
    private var width = -1
    private var height = -1

    /** Takes the width and height of the cursor's current row. */
    fun readSize(cursor: Cursor) {
        width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH))
        height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT))
    }

    override fun invoke(): MediaData {
        val type = if (mimeType?.startsWith("video") == true) 2 else 1
        return MediaData(uri, path, relativePath, title, type, dateTaken, duration, dateModified, size, mimeType, false, null, null, null, bucketName)
            .also { it.mediaWidth = width; it.mediaHeight = height }
    }
}
