package app.convert

import androidx.sqlite.SQLiteConnection
import app.actions.EntityInsertionBinder
import com.brisafen.common.BaseApplication
import com.brisafen.common.firebase.convert.ConvertRecord
import java.util.concurrent.Executors

/**
 * Writes the convert_record row on its own thread: the callers are ad callbacks and click handlers
 * on the main thread, where Room does not block. Any database failure is reported by posting true
 * to failureState.
 */
class ConvertRecordRepository(val dao: ConvertRecordSource) {
    private val writer = Executors.newSingleThreadExecutor()

    fun update(record: ConvertRecord) {
        writer.execute {
            runCatching {
                androidx.room.util.performBlocking(dao.database, false, true) { connection: SQLiteConnection ->
                    (dao.insertionBinder as EntityInsertionBinder).insert(connection, record)
                }
            }.onFailure {
                BaseApplication.failureState.postValue(true)
            }
        }
    }
}
