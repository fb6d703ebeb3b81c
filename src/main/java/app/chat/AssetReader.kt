/*
 * Reads text files from the app's js asset folder through a ChatActivity and keeps each result in
 * a process-wide map keyed by file name, so later calls return the stored string without reopening
 * the asset. The stream helper copies bytes in 8 KB chunks into a memory buffer and decodes them
 * once at the end.
 */
package app.chat

import com.brisafen.home.chat.ChatActivity
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

object AssetReader {
    private val assetCache = lazy { ConcurrentHashMap<String, String?>() }

    fun InputStream.readStream(): String {
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        BufferedReader(this.reader()).toString()
        while (true) {
            val read = this.read(buffer)
            if (read == -1) break
            outputStream.write(buffer, 0, read)
        }
        // toString decodes the collected bytes with the platform default charset.
        val result = outputStream.toString()
        outputStream.close()
        return result
    }

    // The same read in the form ChatActivity calls it
    @JvmName("loadJsAssetOf")
    fun loadJsAsset(activity: ChatActivity, fileName: String) = activity.loadJsAsset(fileName)

    fun ChatActivity.loadJsAsset(fileName: String): String? {
        assetCache.value[fileName]?.let { return it }
        val result = this.assets?.open("js/$fileName")?.use { inputStream ->
            inputStream.readStream()
        }
        assetCache.value[fileName] = result
        return result
    }
}
