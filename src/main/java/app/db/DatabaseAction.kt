package app.db

import androidx.sqlite.SQLiteConnection
import com.brinelin.image.filter.database.WatchFilterDao
import com.brinelin.image.filter.database.WatchFilterRM

/**
 * Writes one filter unlock on the connection Room's performBlocking hands over.
 */
class DatabaseAction(val dao: WatchFilterDao, val kind: Int, val record: WatchFilterRM) :
    (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        dao.insertionBinder!!.insertAll(connection, listOf(record))
    }
}
