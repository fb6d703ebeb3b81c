package com.google.android.gms.internal.measurement

import kotlin.time.toTimeUnit

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.MimeTypeMap
import com.brisafen.common.media.data.MediaData
import java.io.Closeable
import java.io.File

/** App helpers that the optimizer merged into this class: media from a Uri, the collect sort, I/O. */
object w1_2 {
    /** Sort rule of the collect folder (pref "collect_rule_type_tag"). */
    @JvmField
    var c: Int = 3

    /** Sort direction of the collect folder (pref "collect_rule_direct_tag"). */
    @JvmField
    var d: Int = -1

    /**
     * The media a content or file Uri names, or null when it names none. A content Uri is read
     * from its provider; times are in milliseconds.
     */
    @JvmStatic
    fun B(context: Context, uri: Uri?): MediaData? {
        if (uri == null) return null
        if (uri.scheme == "content") {
            val columns = arrayOf("_data", "_display_name", "mime_type", "date_added", "date_modified", "_size", "duration")
            context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                fun text(name: String) = cursor.getColumnIndex(name).let { if (it < 0) null else cursor.getString(it) }
                fun number(name: String) = cursor.getColumnIndex(name).let { if (it < 0) 0L else cursor.getLong(it) }
                val path = text("_data") ?: uri.toString()
                val mimeType = text("mime_type") ?: mimeTypeOf(path)
                val modified = number("date_modified") * 1000
                return MediaData(path, path, null, text("_display_name") ?: File(path).name, typeOf(mimeType),
                    number("date_added") * 1000, number("duration"), modified, number("_size"), mimeType,
                    false, null, null, null, null)
            }
            return null
        }
        val file = File(uri.path ?: return null)
        if (!file.isFile) return null
        val path = file.absolutePath
        val mimeType = mimeTypeOf(path)
        return MediaData(path, path, null, file.name, typeOf(mimeType), file.lastModified(), 0L,
            file.lastModified(), file.length(), mimeType, false, null, null, null, null)
    }

    private fun mimeTypeOf(path: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))

    /** 2 for a video, else 1 (image). */
    private fun typeOf(mimeType: String?): Int = if (mimeType?.startsWith("video") == true) 2 else 1

    /** Whether a network is connected. */
    @JvmStatic
    fun G(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Closes closeable, ignoring a failure to close. */
    @JvmStatic
    fun d(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    // dispatch group: argument checks of the measurement script interpreter.
    /** At least count arguments, or IllegalArgumentException naming the function. */
    @JvmStatic
    fun e0(name: String, count: Int, args: List<*>) {
        if (args.size < count) {
            throw IllegalArgumentException("$name operation requires at least $count parameters found ${args.size}")
        }
    }

    /** At most count arguments, or IllegalArgumentException naming the function. */
    @JvmStatic
    fun g0(count: Int, name: String, args: List<*>) {
        if (args.size > count) {
            throw IllegalArgumentException("$name operation requires at most $count parameters found ${args.size}")
        }
    }

    /** value converted from one duration unit to another, saturating like TimeUnit.convert. */
    @JvmStatic
    fun f(value: Long, from: kotlin.time.DurationUnit, to: kotlin.time.DurationUnit): Long =
        to.toTimeUnit().convert(value, from.toTimeUnit())

    // group collage: the collage save flow
    /** Opens the collage save screen, which shows the capture's progress and result. */
    @JvmStatic
    fun W(activity: android.app.Activity) {
        activity.startActivity(android.content.Intent().setClassName(activity, "com.callevex.collage.save.CollageSaveActivity"))
    }
}
