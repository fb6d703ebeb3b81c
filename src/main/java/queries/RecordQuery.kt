package queries

import androidx.sqlite.SQLiteConnection
import com.brisafen.common.firebase.convert.ConvertRecord

/** The convert_record read that ConvertHelper.getConvertRecord runs (kind 9): every row, in table order. */
class RecordQuery(val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare("SELECT * FROM `convert_record`")
        try {
            val records = ArrayList<ConvertRecord>()
            while (statement.step()) {
                records.add(ConvertRecord(statement.getText(0), statement.getLong(1).toInt(), statement.getLong(2).toInt(),
                    statement.getLong(3).toInt(), statement.getLong(4).toInt(), statement.getLong(5).toInt(),
                    statement.getLong(6).toInt()))
            }
            return records
        } finally {
            statement.close()
        }
    }
}
