package com.brisafen.home.ui.recommend.search.database

import androidx.room.RoomDatabase
import app.actions.EntityInsertionBinder

/**
 * The history_search DAO that HistorySearchDatabase_Impl builds. Writes go through the
 * INSERT OR REPLACE adapter, so searching a text again only moves its updateTime.
 */
class HistorySearchDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertionBinder(1)
}
