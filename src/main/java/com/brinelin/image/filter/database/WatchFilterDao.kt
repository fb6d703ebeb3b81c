package com.brinelin.image.filter.database

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import app.actions.EntityInsertionBinder

/**
 * The watch_filter_rm DAO that WatchFilterRMDatabase_Impl builds: the filters a user unlocked by
 * watching an ad.
 */
class WatchFilterDao {
    @JvmField
    var database: RoomDatabase? = null

    @JvmField
    var insertionBinder: EntityInsertionBinder? = null

    fun getAll(): List<WatchFilterRM> = performBlocking(database!!, true, false) { connection ->
        val stmt = connection.prepare("SELECT * FROM watch_filter_rm")
        try {
            val idKey = getColumnIndexOrThrow(stmt, "filterId")
            val watchKey = getColumnIndexOrThrow(stmt, "isWatch")
            val result = ArrayList<WatchFilterRM>()
            while (stmt.step()) {
                result.add(WatchFilterRM(stmt.getText(idKey), stmt.getLong(watchKey).toInt() != 0))
            }
            result
        } finally {
            stmt.close()
        }
    }
}
