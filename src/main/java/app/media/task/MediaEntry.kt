package app.media.task

import com.brisafen.common.media.data.MediaData

/**
 * One MediaStore row; the MediaData is only built when the cache has no current copy of it. The
 * type follows the mime type: 2 for video, 1 otherwise; favourites are marked later, from the
 * collected paths.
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
    override fun invoke(): MediaData {
        val type = if (mimeType?.startsWith("video") == true) 2 else 1
        return MediaData(uri, path, relativePath, title, type, dateTaken, duration, dateModified, size, mimeType, false, null, null, null, bucketName)
    }
}
