/*
 * Describes one recommended item, video or not, and tracks its download. Assigning localPath
 * builds the MediaData from that file. isReady then needs both that media and a successful result.
 * getSourcePath prefers the local media's path over the remote url.
 */
package recommend

import android.net.Uri
import com.brisafen.common.BaseApplication
import com.brisafen.common.media.data.MediaData
import com.google.android.gms.internal.measurement.w1_2
import java.io.File
import media.MediaResult
import media.ResultStatus

class RecommendItem(
    val id: String,
    val width: Int,
    val height: Int,
    val url: String,
    val isVideo: Boolean,
    val duration: Int,
    val followerCount: Int,
    val desc: String?
) {
    var media: MediaData? = null
    var result: MediaResult? = null
    /** The downloaded file, set once when its download first succeeds: it becomes the item's media. */
    var localPath: String? = null
        set(value) {
            field = value
            // Runs on every assignment, so reassigning rebuilds media. The constructor's width and
            // height overwrite the media's own size, and a null result from w1_2.B leaves media
            // null.
            media = w1_2.B(BaseApplication.instance!!, Uri.fromFile(File(value)))?.also { it.mediaWidth = width; it.mediaHeight = height }
        }
    fun getSourcePath(): String {
        // Example: before any download it returns url; once media exists it returns its
        // resultAbsolutePath.
        return this.media?.resultAbsolutePath ?: this.url
    }

    fun isReady(): Boolean {
        val status: ResultStatus? = this.result?.status
        val mediaData: MediaData? = this.media
        return status == ResultStatus.SUCCESS && mediaData != null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendItem) return false
        // Only constructor fields count, so the download state (media, result, localPath) never
        // affects equality or hash.
        return id == other.id && width == other.width && height == other.height && url == other.url && isVideo == other.isVideo && duration == other.duration && followerCount == other.followerCount && desc == other.desc
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + width
        result = result * 31 + height
        result = result * 31 + url.hashCode()
        result = result * 31 + (if (isVideo) 1231 else 1237)
        result = result * 31 + duration
        result = result * 31 + followerCount
        result = result * 31
        return result + (desc?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RecommendItem(id=$id, width=$width, height=$height, url=$url, isVideo=$isVideo, duration=$duration, followerCount=$followerCount, desc=$desc)"
    }

    // The preview's name for isReady: the download succeeded and its media is known
    fun isDownloaded(): Boolean = isReady()
}
