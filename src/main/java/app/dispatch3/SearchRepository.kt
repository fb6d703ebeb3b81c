package app.dispatch3

import android.content.Context
import app.search.SearchTextItem
import com.brisafen.home.ui.recommend.search.database.HistorySearchDatabase

/** The search history kept in history_search, newest first; nothing is kept without the database. */
object SearchRepository {
    @JvmStatic
    fun load(context: Context): ArrayList<SearchTextItem> {
        val list = ArrayList<SearchTextItem>()
        val database = HistorySearchDatabase.INSTANCE ?: return list
        database.openHelper.readableDatabase.query("SELECT text FROM history_search ORDER BY updateTime DESC").use {
            while (it.moveToNext()) list.add(SearchTextItem(it.getString(0), R.drawable.ic_search_history))
        }
        return list
    }

    @JvmStatic
    fun delete(context: Context, item: SearchTextItem) {
        HistorySearchDatabase.INSTANCE?.openHelper?.writableDatabase
            ?.execSQL("DELETE FROM history_search WHERE text = ?", arrayOf(item.title))
    }
}
