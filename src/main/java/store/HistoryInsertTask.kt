package store

import androidx.sqlite.SQLiteConnection
import com.brisafen.home.ui.recommend.search.database.HistorySearch
import com.brisafen.home.ui.recommend.search.database.HistorySearchDao

/**
 * Inserts one search history row on the connection Room's performBlocking hands over.
 */
class HistoryInsertTask(val dao: HistorySearchDao, val kind: Int, val history: HistorySearch) :
    (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        dao.insertAdapter.insertAll(connection, listOf(history))
    }
}
