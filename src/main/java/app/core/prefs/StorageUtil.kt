/*
 * Holds process-wide storage settings: nullable directory paths, the SharedPreferences instance
 * and a single-thread worker. getPref returns the default and putPref skips the write while prefs
 * is null, so prefs must be assigned before values persist. putPrefAsync hands writes to the
 * worker, and getExternalDir builds a folder under external storage.
 */
package app.core.prefs

import android.content.SharedPreferences
import android.os.Environment
import com.google.android.gms.internal.measurement.a2_2
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object StorageUtil {
    var imageDir: String? = null
    var videoDir: String? = null
    var audioDir: String? = null
    var documentDir: String? = null
    var tempDir: String? = null
    var logDir: String? = null

    var rootDir: String? = null
    var prefs: SharedPreferences? = null
    /**
     * One thread runs queued tasks in submission order, so async writes land in the order they
     * were requested.
     */
    val worker: ExecutorService = Executors.newFixedThreadPool(1)
    /** The same read under the name other callers use. */
    @JvmStatic
    fun <T : Any> get(default: T, key: String?): T = getPref(default, key)

    /**
     * The runtime type of default picks the getter, e.g. getPref(0, key) reads an Int; any other
     * type throws IllegalArgumentException, but only while prefs is set.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getPref(default: T, key: String?): T {
        // When prefs is null the block is skipped and default is returned.
        prefs?.let { sp ->
            //SharedPreferences 支持的五种类型，Integer -> Int ，boolean -> Boolean，String，float -> Float，long -> Long
            return when (default) {
                is String -> sp.getString(key, default) ?: default
                is Int -> sp.getInt(key, default)
                is Boolean -> sp.getBoolean(key, default)
                is Float -> sp.getFloat(key, default)
                is Long -> sp.getLong(key, default)
                else -> throw IllegalArgumentException(
                    "SharedPreferences 不支持该类型 Object = " + default.javaClass.toString()
                )
            } as T
        }
        return default
    }
    /**
     * Returns the external storage root joined with dirName, creating the folder if missing;
     * returns null when storage is not mounted. The path is returned even when mkdirs fails.
     */
    fun getExternalDir(dirName: String): String? {
        var dir: String? = null
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            //获取根目录
            dir = Environment.getExternalStorageDirectory()
                .toString() + File.separator + dirName //得到path
            if (dir.isNotEmpty()) {
                val fhf = File(dir)
                var isDone = true
                if (!fhf.exists()) {
                    isDone = fhf.mkdirs() //用于新建文件夹
                }
                // The .nomedia entry is made only if the folder already existed or mkdirs
                // succeeded.
                if (isDone) {
                    val nomediaFile =
                        File("$fhf/.nomedia")
                    if (!nomediaFile.exists()) {
                        nomediaFile.mkdir()
                    }
                }
            }
        }
        return dir
    }

    @JvmStatic
    fun putPref(value: Any, key: String?) {
        // Skipped silently while prefs is null.
        prefs?.let { sp ->
            // Stores the value under the key in the given preferences
            a2_2.y(sp, key, value, false)
        }
    }

    /**
     * Returns at once; the write runs later on worker, and prefs is read then, not at the time of
     * the call.
     */
    fun putPrefAsync(value: Any, key: String?) {
        worker.execute { putPref(value = value, key = key) }
    }
}
