package B7

import androidx.sqlite.SQLiteConnection
import app.storage.OldFolderDao

/**
 * A write of the folder store run inside a Room transaction, chosen by kind: 1 deletes every
 * folder of [payload] through the dao's deletion binder and returns the number of rows removed.
 */
class DaoWriteBlock(val dao: Any?, val kind: Int, val payload: Any?) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        1 -> (dao as OldFolderDao).deletionBinder.handleMultiple(connection, payload as Iterable<*>)
        else -> null
    }
}
