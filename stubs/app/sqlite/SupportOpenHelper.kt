// Stand-in for the internals of androidx.sqlite's FrameworkSQLiteOpenHelper (internal to
// sqlite-framework), which the app's copy of its lazy helper creation names: the helper's settings, a
// database reference holder, and a plain open helper. The schema work stays with Room's own helper.
package app.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class SupportOpenHelper(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
    val writeAheadLoggingEnabled: Boolean
)

class DatabaseRef(val kind: Int)

class DatabaseOpenHelper(
    context: Context,
    name: String?,
    val ref: DatabaseRef,
    val callback: SupportSQLiteOpenHelper.Callback
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
