package dbops

import androidx.sqlite.SQLiteConnection
import app.actions.EntityInsertionBinder
import app.security.SecurityQuestionDao
import com.brisafen.user.bean.SecurityQuestion

/**
 * A write of the security_question table, run by Room inside a transaction: kind 23 saves the
 * questions, 24 removes the stored rows of their types.
 */
class DaoBlock(private val dao: SecurityQuestionDao, private val kind: Int, private val questions: List<SecurityQuestion>) :
    (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        if (kind == 23) {
            EntityInsertionBinder(9).insertAll(connection, questions)
            return
        }
        for (question in questions) {
            connection.prepare("DELETE FROM `security_question` WHERE `type` = ?").use {
                it.bindText(1, question.getType())
                it.step()
            }
        }
    }
}
