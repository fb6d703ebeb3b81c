package history

import android.content.Context
import androidx.room.util.performBlocking
import app.actions.ActionDispatcher
import app.recommend.R
import app.search.SearchTextItem
import com.brisafen.home.ui.recommend.search.database.HistorySearch
import com.brisafen.home.ui.recommend.search.database.HistorySearchDatabase

/**
 * The recommend search keywords, most recent first. The list is read from history_search on
 * first use and then kept in memory; the recommend panel moves a searched keyword to the front.
 */
object SearchHistory {
    @JvmField
    var historyList: ArrayList<SearchTextItem>? = null

    fun getKeywords(context: Context): ArrayList<SearchTextItem> {
        historyList?.let { return it }
        val list = ArrayList<SearchTextItem>()
        // A database that is missing or fails to read leaves the history empty.
        runCatching {
            val dao = HistorySearchDatabase.INSTANCE?.getHistoryDao()
            if (dao != null) {
                @Suppress("UNCHECKED_CAST")
                val rows = performBlocking(dao.db, true, false, ActionDispatcher(3)) as List<HistorySearch>
                rows.mapTo(list) { SearchTextItem(it.text, R.drawable.ic_search_history) }
            }
        }
        historyList = list
        return list
    }
}
