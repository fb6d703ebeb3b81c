package app.storage

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.data.FolderOperationTask
import app.data.FolderPickerView
import app.folder.FolderOwner
import com.brisafen.common.media.data.FolderData

/**
 * The folder_data store of the folder databases (FolderDatabase, SecretFolderDatabase and the old
 * SecretOldFolderDatabase, which is read once when the vault moves to the new databases). Writes
 * replace the row with the same folderId; FolderOperationTask and FolderCallbackTask write through
 * its binders.
 */
class OldFolderDao(@JvmField val database: RoomDatabase) : FolderOwner(), FolderPickerView {

    override fun onFolderDeselected(folderData: FolderData) {
        performBlocking(database, false, true, FolderOperationTask(this, folderData, 0))
    }

    override fun onFolderSelected(folderData: FolderData) {
        performBlocking(database, false, true, FolderOperationTask(this, folderData, 0))
    }

    override fun getItems(): List<FolderData> = performBlocking(database, true, false) { connection ->
        val stmt = connection.prepare("SELECT * FROM `folder_data`")
        try {
            val names = stmt.getColumnNames()
            val c = IntArray(COLUMNS.size) { names.indexOf(COLUMNS[it]) }
            val result = ArrayList<FolderData>()
            while (stmt.step()) {
                result.add(
                    FolderData(
                        stmt.getText(c[0]),
                        if (stmt.isNull(c[1])) null else stmt.getText(c[1]),
                        stmt.getLong(c[2]) != 0L,
                        stmt.getLong(c[3]).toInt(),
                        stmt.getLong(c[4]).toInt(),
                        stmt.getLong(c[5]) != 0L,
                        if (stmt.isNull(c[6])) null else stmt.getText(c[6]),
                        stmt.getLong(c[7]) != 0L,
                        stmt.getLong(c[8]) != 0L
                    )
                )
            }
            result
        } finally {
            stmt.close()
        }
    }

    override fun setItems(list: List<Any?>?) {
        val rows: Iterable<Any?> = list ?: return
        performBlocking(database, false, true) { insertionBinder.insert(it, rows) }
    }

    companion object {
        val COLUMNS = arrayOf("folderId", "absolutePath", "isOwnerRule", "sortRule", "sortDirect",
            "isBaseDate", "coverImage", "isSetTop", "isCreateByOwner")
    }
}
