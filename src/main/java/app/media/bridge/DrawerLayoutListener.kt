package app.media.bridge

import androidx.sqlite.SQLiteConnection
import app.actions.EntityDeletionBinder
import app.actions.EntityInsertionBinder
import com.brisafen.common.media.data.MediaData

/**
 * One write of the favourites store, run by Room on its connection: kind 0 deletes data through
 * the store's deletion binder (third), any other kind inserts it through the insertion binder
 * (second).
 */
class DrawerLayoutListener(val dao: TaggedHolder, val data: MediaData, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> (dao.third as EntityDeletionBinder).handle(connection, data)
        else -> (dao.second as EntityInsertionBinder).insert(connection, data)
    }
}
