package app.security

import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.actions.ActionDispatcher
import app.actions.EntityDeletionBinder
import app.actions.EntityInsertionBinder
import app.data.MediaOperationTask
import app.data.MediaPickerView
import app.media.task.MediaEntry
import app.media.task.MediaPathFilter
import app.media3.MediaDataManager
import app.wallpaper.util.WallpaperHelper
import com.brisafen.common.media.data.MediaData
import com.brisafen.secret.data.db.SecretOldDataDatabase_Impl
import java.util.AbstractList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Serves one of three merged roles, chosen by constructor. Kind 1 is the video cache of the media
 * scan: source holds the cache, data the folders of the last scan, and executor runs the scans one
 * at a time. Kind 2 is the media_data store of the old vault database (SecretOldDataDatabase), read
 * once when the vault moves to the new databases; data holds the database. Kind 3 hands out the
 * view models of the owner held in data.
 */
class ViewModelFactory : MediaPickerView {
    @JvmField val kind: Int
    lateinit var source: MediaDataManager
    @JvmField var data: Any? = null
    @JvmField var executor: ExecutorService? = null
    @JvmField var insertionBinder: EntityInsertionBinder? = null
    @JvmField var deletionBinder: EntityDeletionBinder? = null

    constructor(kind: Int) {
        this.kind = kind
        source = MediaDataManager(2, false)
        executor = Executors.newSingleThreadExecutor()
    }

    constructor(database: SecretOldDataDatabase_Impl) {
        kind = 2
        data = database
        insertionBinder = EntityInsertionBinder(3)
        deletionBinder = EntityDeletionBinder(2)
    }

    constructor(owner: ViewModelStoreOwner) {
        kind = 3
        data = owner
    }

    /**
     * The cursor must already be on its first row, with the columns of the image scan followed by
     * the duration. Dates are stored in seconds and turned into milliseconds.
     */
    fun readMediaRows(cursor: Cursor) {
        val durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
        do {
            val path = cursor.getString(0)
            val title = cursor.getString(2) ?: ""
            val dateModified = cursor.getLong(3) * 1000L
            val bucketName = cursor.getString(5)
            val size = cursor.getLong(6)
            val uri = if (Build.VERSION.SDK_INT >= 30) ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(7)).toString() else path
            val relativePath = if (Build.VERSION.SDK_INT >= 30) cursor.getString(8) else null
            if (!uri.isNullOrEmpty() && MediaPathFilter.isAccepted(path!!)) {
                val entry = MediaEntry(uri, path, relativePath, title, cursor.getLong(1) * 1000L, dateModified, size, cursor.getString(4), bucketName!!, cursor.getLong(durationColumn))
                entry.readSize(cursor)
                source.addEntry(bucketName, relativePath, uri, dateModified, size, entry)
            }
        } while (cursor.moveToNext())
    }

    fun <T : ViewModel> get(modelClass: Class<T>): T = ViewModelProvider(data as ViewModelStoreOwner).get(modelClass)

    // Kind 2: reads outside a transaction, writes inside one.
    override fun getItems(): List<*> =
        WallpaperHelper.performTransaction(data as RoomDatabase, true, false, ActionDispatcher(13)) as List<*>

    override fun onMediaSelected(mediaData: MediaData) {
        WallpaperHelper.performTransaction(data as RoomDatabase, false, true, MediaOperationTask(this, mediaData, 0))
    }

    override fun onMediaDeselected(mediaData: MediaData) {
        WallpaperHelper.performTransaction(data as RoomDatabase, false, true, MediaOperationTask(this, mediaData, 1))
    }

    override fun setItems(list: List<*>) {
        WallpaperHelper.performTransaction(data as RoomDatabase, false, true) { insertionBinder!!.insert(it as SQLiteConnection, list as Iterable<Any?>) }
    }

    override fun setAlbums(abstractList: AbstractList<*>) {
        WallpaperHelper.performTransaction(data as RoomDatabase, false, true) { deletionBinder!!.handleMultiple(it as SQLiteConnection, abstractList as Iterable<Any?>) }
    }
}
