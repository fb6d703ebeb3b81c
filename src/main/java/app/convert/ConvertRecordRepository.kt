package app.convert

import androidx.sqlite.SQLiteConnection
import app.actions.EntityInsertionBinder
import com.brisafen.common.BaseApplication
import com.brisafen.common.firebase.convert.ConvertRecord

/** Writes the convert_record row; any database failure is reported by posting true to failureState. */
class ConvertRecordRepository(val dao: ConvertRecordSource) {

    fun update(record: ConvertRecord) {
        runCatching {
            androidx.room.util.performBlocking(dao.database, false, true) { connection: SQLiteConnection ->
                (dao.insertionBinder as EntityInsertionBinder).insert(connection, record)
            }
        }.onFailure {
            BaseApplication.failureState.postValue(true)
        }
    }
}
