/*
 * Stand-in for the insertion adapter that WorkManager's generated PreferenceDao_Impl keeps private
 * (androidx.work): writes one Preference row, replacing any row with its key.
 */
package workdb

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Preference

class EntityInserter(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<Preference>(database) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Preference) {
        statement.bindString(1, entity.key)
        val value = entity.value
        if (value == null) statement.bindNull(2) else statement.bindLong(2, value)
    }
}
