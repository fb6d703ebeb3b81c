package app.core.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** Room's blocking database call under the name the collage unlock uses. */
object DatabaseUtils {
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)
}
