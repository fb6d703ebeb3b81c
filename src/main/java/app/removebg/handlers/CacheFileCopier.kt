/*
 * Takes the name after the URL's last slash as a file in the activity's cache directory and starts
 * HttpDownloader with a DownloadCallback given both paths; any exception is only printed.
 */
package app.removebg.handlers

import app.download.HttpDownloader
import app.download.callback.DownloadCallback
import com.callevex.removebg.RemoveBgActivity
import java.io.File

/**
 * Downloads [url] into the activity's cache directory, going through a temporary ".1" file.
 */
class CacheFileCopier(val activity: RemoveBgActivity, val url: String) {

    fun copy() {
        try {
            // For ".../img/b.png" the name is "b.png"; a URL without "/" gives lastIndexOf -1, so
            // the whole URL becomes the name.
            val path = activity.cacheDir.absolutePath + File.separator + url.substring(url.lastIndexOf("/") + 1)
            val pathTemp = "$path.1"
            HttpDownloader.download(url, pathTemp, DownloadCallback(pathTemp, path, activity, 2))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
