// Stand-in for the parts of datatransport's SQLiteEventStore (package-private there) that the app's copies
// of its transaction lambdas use: the database, the clock, the age limit and the drop counter.
package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

abstract class EventStore {
    interface Clock {
        fun now(): Long
    }

    class Config(val maxAgeMillis: Long)

    abstract val clock: Clock

    abstract val config: Config

    abstract fun getDatabase(): SQLiteDatabase

    abstract fun recordDropped(count: Int, reason: LogEventDropped.Reason, transportName: String?)

    /** The window since the last metrics reset, the storage metrics and the app's package name. */
    abstract fun getTimeWindow(): TimeWindow

    abstract fun getGlobalMetrics(): GlobalMetrics

    abstract val packageName: String

    companion object {
        /** Runs block on cursor and closes the cursor afterwards. */
        @JvmStatic
        fun withCursor(cursor: Cursor, block: (Cursor) -> Any?): Any? =
            try {
                block(cursor)
            } finally {
                cursor.close()
            }
    }
}
