package app.format

import android.webkit.MimeTypeMap
import java.util.Locale

object MediaFileChecker {
    /** True when the extension of path maps to a video MIME type. */
    @JvmStatic
    fun isVideoFile(path: String): Boolean {
        val extension = path.substringAfterLast('.', "").lowercase(Locale.ROOT)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mimeType != null && mimeType.startsWith("video/")
    }
}
