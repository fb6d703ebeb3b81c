package app.data

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.actions.ActionDispatcher
import app.actions.EntityDeletionBinder
import app.actions.EntityInsertionBinder
import app.dao.MediaDao
import com.brisafen.common.media.data.MediaData

/**
 * The trash database's media_data store (TrashMediaDatabase): every call runs on a connection of
 * database, reads outside a transaction and writes inside one.
 */
class MediaDaoImpl(@JvmField val database: RoomDatabase) : MediaDao {
    @JvmField val insertionBinder = EntityInsertionBinder(7)
    @JvmField val deletionBinder = EntityDeletionBinder(6)

    override fun loadAll(): List<Any?> =
        performBlocking(database, true, false, ActionDispatcher(26)) as List<Any?>

    override fun insertAll(list: List<*>) {
        performBlocking(database, false, true) { insertionBinder.insert(it, list as Iterable<Any?>) }
    }

    override fun insert(data: MediaData) {
        performBlocking(database, false, true) { insertionBinder.insert(it, data) }
    }

    override fun removeAll(list: List<*>) {
        performBlocking(database, false, true) { deletionBinder.handleMultiple(it, list as Iterable<Any?>) }
    }
}
