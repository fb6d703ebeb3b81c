package app.download.callback

import android.app.Activity
import java.io.File

/**
 * Told how a download into [tempPath] ended (kind 2: the remove-bg cache copy). A finished download
 * is moved to [path]; a failed one leaves no temporary file behind.
 */
class DownloadCallback(val tempPath: String, val path: String, val activity: Activity, val kind: Int) {
    fun onDownloaded() {
        File(tempPath).renameTo(File(path))
    }

    fun onFailed(e: Exception) {
        e.printStackTrace()
        File(tempPath).delete()
    }
}
