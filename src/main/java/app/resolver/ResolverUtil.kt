package app.resolver

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.logging.DelegateHolder
import app.media.PublicFolders
import download.DownloadItem
import download.DownloadStatus
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import media.MediaResult
import media.ResultStatus

/**
 * Downloads recommend wallpapers and videos by url into the app's public folder (Pictures or Movies,
 * AlbumHelper), where the media scan lists them. Every change of a download is posted to the
 * registered observers as a DownloadItem.
 */
object ResolverUtil {
    private val updates = MutableLiveData<DownloadItem>()
    private val executor = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Set on the main thread, so that no change is dropped when downloads end together. */
    private fun post(item: DownloadItem) {
        mainHandler.post { updates.value = item }
    }

    fun register(observer: Observer<Any?>) {
        updates.observeForever(observer)
    }

    /** Starts the download and returns its result, which the download keeps up to date. */
    fun resolve(context: Context, url: String): MediaResult {
        val result = MediaResult()
        post(DownloadItem(url, DownloadStatus.START, null))
        executor.execute {
            val video = url.substringBefore('?').endsWith(".mp4")
            val dir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) PublicFolders.getPublicFolderPath("AlbumHelper", video).also { File(it).mkdirs() } else null
            val file = File(dir, url.substringBefore('?').substringAfterLast('/').ifEmpty { url.hashCode().toString() })
            result.status = ResultStatus.LOADING
            post(DownloadItem(url, DownloadStatus.LOADING, null))
            val done = dir != null && runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    val length = connection.contentLengthLong
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var total = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                total += read
                                if (length > 0) result.progress = (total * 100 / length).toInt()
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
            }.onFailure { DelegateHolder.debug { "ResolverTT:: resolve failed: url: $url, $it" } }.isSuccess
            if (done) MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            result.status = if (done) ResultStatus.SUCCESS else ResultStatus.FAIL
            post(DownloadItem(url, if (done) DownloadStatus.SUCCESS else DownloadStatus.FAIL, if (done) file.path else null))
        }
        return result
    }
}
