package com.brisafen.albumhelper

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * The device's media store, which Robolectric does not have: one table of files, images
 * (media_type 1) and videos (3), under the "media" authority, as the app queries, inserts,
 * updates and deletes them, and an empty table of thumbnails.
 */
class MediaStoreHost : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT, " +
            "date_added INTEGER, date_modified INTEGER, datetaken INTEGER, mime_type TEXT, bucket_id INTEGER, bucket_display_name TEXT, " +
            "relative_path TEXT, _size INTEGER, width INTEGER, height INTEGER, orientation INTEGER, duration INTEGER, " +
            "is_pending INTEGER DEFAULT 0, media_type INTEGER)")
        return true
    }

    private fun type(uri: Uri) = when (uri.pathSegments.getOrNull(1)) { "images" -> 1; "video" -> 3; else -> 0 }

    private fun where(uri: Uri, selection: String?): String {
        val parts = mutableListOf<String>()
        if (type(uri) != 0) parts += "media_type=${type(uri)}"
        uri.lastPathSegment?.toLongOrNull()?.let { parts += "_id=$it" }
        if (!selection.isNullOrEmpty()) parts += "($selection)"
        return parts.joinToString(" AND ")
    }

    // the thumbnails table: a device that has made none for its pictures answers with no rows
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        if (uri.lastPathSegment == "thumbnails") android.database.MatrixCursor(projection ?: arrayOf("_data"))
        else db.query("files", projection, where(uri, selection).ifEmpty { null }, args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        row.put("media_type", type(uri).takeIf { it != 0 } ?: if (row.getAsString("mime_type")?.startsWith("video") == true) 3 else 1)
        val id = db.insert("files", null, row)
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        db.update("files", values, where(uri, selection).ifEmpty { null }, args).also { context!!.contentResolver.notifyChange(uri, null) }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        db.delete("files", where(uri, selection).ifEmpty { null }, args).also { context!!.contentResolver.notifyChange(uri, null) }

    override fun getType(uri: Uri): String? = null

    companion object {
        /**
         * Writes a picture of [width] x [height] in [color] to shared storage under [folder] and
         * lists it in the media store, modified [modified] seconds after the epoch.
         */
        fun putImage(folder: String, name: String, modified: Long, width: Int = 40, height: Int = 30, color: Int = 0xFF3366CC.toInt()): File {
            val file = File(File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }, name)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(if (name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it) }
            put(file, folder, if (name.endsWith(".png")) "image/png" else "image/jpeg", modified, width, height, 0)
            return file
        }

        /** Lists [bytes] saved as a video under [folder], [duration] ms long. */
        fun putVideo(folder: String, name: String, modified: Long, bytes: ByteArray, duration: Long = 1000): File {
            val file = File(File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }, name)
            file.writeBytes(bytes)
            put(file, folder, "video/mp4", modified, 0, 0, duration)
            return file
        }

        private fun put(file: File, folder: String, mime: String, modified: Long, width: Int, height: Int, duration: Long) {
            val uri = if (mime.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            org.robolectric.RuntimeEnvironment.getApplication().contentResolver.insert(uri, ContentValues().apply {
                put("_data", file.path); put("_display_name", file.name); put("title", file.nameWithoutExtension)
                put("date_added", modified); put("date_modified", modified); put("datetaken", modified * 1000)
                put("mime_type", mime); put("bucket_display_name", File(folder).name); put("bucket_id", folder.hashCode())
                put("relative_path", "$folder/"); put("_size", file.length()); put("width", width); put("height", height)
                put("duration", duration)
            })
        }
    }
}
