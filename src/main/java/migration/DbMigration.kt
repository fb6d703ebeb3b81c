package migration

import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One version step of a media_data table: kinds 7 to 10 step media_db from 1 to 5, kinds 11 to 13
 * step collect_media_db from 1 to 4. Each step adds the MediaData columns the table still lacks, so
 * any older layout ends as the one DatabaseOpenDelegate validates.
 */
class DbMigration(startVersion: Int, endVersion: Int, @JvmField val kind: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        val present = TableInfo.read(db, "media_data").columns.keys
        for ((name, definition) in COLUMNS) {
            if (name !in present) db.execSQL("ALTER TABLE `media_data` ADD COLUMN `$name` $definition")
        }
    }

    private companion object {
        // NOT NULL columns take a default so that the rows already stored stay valid.
        val COLUMNS = listOf(
            "absolutePath" to "TEXT", "relativePath" to "TEXT", "fileName" to "TEXT NOT NULL DEFAULT ''",
            "type" to "INTEGER NOT NULL DEFAULT 0", "createTime" to "INTEGER NOT NULL DEFAULT 0",
            "duration" to "INTEGER NOT NULL DEFAULT 0", "modifyTime" to "INTEGER NOT NULL DEFAULT 0",
            "size" to "INTEGER NOT NULL DEFAULT 0", "mimeType" to "TEXT", "isCollect" to "INTEGER NOT NULL DEFAULT 0",
            "restoreDirName" to "TEXT", "restoreFileName" to "TEXT", "restorePath" to "TEXT", "parentName" to "TEXT"
        )
    }
}
