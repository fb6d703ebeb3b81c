/*
 * Runs one of two jobs, chosen by kind. Kind 0 deletes history_search rows whose text equals query
 * on the given SQLiteConnection. Any other kind merges query with a string argument.
 */
package app.search2

import androidx.sqlite.SQLiteConnection


class SearchHistoryTask(val query: String?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): kotlin.Any? {
        when (kind) {
            0 -> {
                // The statement is closed in finally whether binding or step throws or not, and
                // null is returned after a single step.
                val stmt = (arg as SQLiteConnection).prepare("DELETE FROM history_search WHERE text = ?")
                try {
                    val text = query
                    if (text == null) stmt.bindNull(1) else stmt.bindText(1, text)
                    stmt.step()
                    return null
                } finally {
                    stmt.close()
                }
            }
            else -> {
                val it = arg as String
                // query must be non-null here; for example, query "cat" and it "s" give "cats".
                val current = query!!
                // When it is blank, the longer string wins and a tie keeps it; otherwise
                // query is prefixed to it.
                return if (it.isBlank()) {
                    if (it.length < current.length) current else it
                } else {
                    current + it
                }
            }
        }
    }
}
