package app.dispatch3

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Runs one SQL statement on a connection, as the generated open delegates call it. */
object SqlHelper {
    @JvmStatic
    fun execSql(db: SQLiteConnection, sql: String) = db.execSQL(sql)
}
