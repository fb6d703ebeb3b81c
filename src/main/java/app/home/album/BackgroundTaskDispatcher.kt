/*
 * Runs one of several unrelated jobs, chosen by the fixed kind given at construction, on a single
 * untyped argument, and returns an untyped result. Kinds 1, 3, 6, 7 and 9 read a whole table from
 * a SQLiteConnection into a list of row objects. Kinds 10 and 11 step a statement the caller has
 * already prepared. Kinds 4 and 8, and the fallback, log one of two click events. Kinds 12 and 13
 * store a changed media path and reschedule a delayed refresh. Each kind casts the argument to the
 * type it expects, so a wrong argument throws ClassCastException.
 */
package app.home.album

import android.net.Uri
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.media.action.MediaUtils
import app.media4.FolderManager
import com.bumptech.glide.c_2
import com.brinelin.image.filter.database.WatchFilterRM
import com.brisafen.common.firebase.app.AppInfo
import com.brisafen.common.firebase.convert.ConvertRecord
import com.brisafen.user.bean.SecurityQuestion
import com.callevex.collage.data.bean.WatchLayoutRM
import app.core.event.EventLogger
import app.core.log.LogTree

/**
 * kind is read on every call and never changes, so one instance always runs the same branch.
 */
class BackgroundTaskDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        // Any kind outside 0 to 13, including negative values, falls through to the collage save
        // events at the end.
        when (kind) {
            0 -> {
                // Kinds 0 and 5 only check that the argument is a List; the cast throws for
                // anything else, including null.
                param as List<*>
                return Unit
            }
            1 -> {
                // The query selects every column, so the reads below find columns by name rather
                // than position. The finally block closes the statement even when a column lookup
                // or a read throws.
                val cursor = (param as SQLiteConnection).prepare("SELECT * from security_question")
                try {
                    // getColumnIndexOrThrow fails before any row is read if the table lacks one of
                    // these columns.
                    val indexOfType = getColumnIndexOrThrow(cursor, "type")
                    val indexOfInput = getColumnIndexOrThrow(cursor, "input")
                    val indexOfTip = getColumnIndexOrThrow(cursor, "tip")
                    val collection = ArrayList<SecurityQuestion>()
                    // step returns false after the last row, so an empty table yields an empty
                    // list rather than null.
                    while (cursor.step()) {
                        val type = cursor.getText(indexOfType)
                        // input and tip are checked for NULL so those properties can receive null;
                        // type is read with no such check.
                        val input = if (cursor.isNull(indexOfInput)) null else cursor.getText(indexOfInput)
                        val tip = if (cursor.isNull(indexOfTip)) null else cursor.getText(indexOfTip)
                        collection.add(SecurityQuestion(type, input, tip))
                    }
                    return collection
                } finally {
                    cursor.close()
                }
            }
            2 -> {
                // Kind 2 only requires the argument to be a non-null Boolean.
                param as Boolean
                return Unit
            }
            3 -> {
                // This follows the same read-all-and-close pattern as kind 1, building one
                // WatchFilterRM per row.
                val cursor = (param as SQLiteConnection).prepare("SELECT * from watch_filter_rm")
                try {
                    val indexOfFilterId = getColumnIndexOrThrow(cursor, "filterId")
                    val indexOfIsWatch = getColumnIndexOrThrow(cursor, "isWatch")
                    val collection = ArrayList<WatchFilterRM>()
                    while (cursor.step()) {
                        val filterId = cursor.getText(indexOfFilterId)
                        // SQLite has no boolean type, so isWatch is stored as an integer and any
                        // nonzero value counts as true: 1 gives true and 0 gives false.
                        val isWatch = cursor.getLong(indexOfIsWatch).toInt() != 0
                        collection.add(WatchFilterRM(filterId, isWatch))
                    }
                    return collection
                } finally {
                    cursor.close()
                }
            }
            4 -> {
                // true selects the 7-day-free event name and false the normal one. Each event goes
                // first to EventLogger with LoggerRegistry, then directly to the analytics object.
                val isPressed = param as Boolean
                if (isPressed) {
                    EventLogger.logEvent("image_edit_save_click_vip_7_day_free", null, LoggerRegistry)
                    val analytics = AndroidUtils.analytics
                    // When analytics is null, only the EventLogger record is made.
                    if (analytics != null) {
                        analytics.logEvent("image_edit_save_click_vip_7_day_free", null)
                    }
                } else {
                    EventLogger.logEvent("image_edit_save_click_vip_normal", null, LoggerRegistry)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("image_edit_save_click_vip_normal", null)
                    }
                }
                return Unit
            }
            5 -> {
                param as List<*>
                return Unit
            }
            6 -> {
                // This is the same pattern as kind 3, keyed by layoutId instead of filterId.
                val cursor = (param as SQLiteConnection).prepare("SELECT * from watch_layout_rm")
                try {
                    val indexOfLayoutId = getColumnIndexOrThrow(cursor, "layoutId")
                    val indexOfIsWatch = getColumnIndexOrThrow(cursor, "isWatch")
                    val collection = ArrayList<WatchLayoutRM>()
                    while (cursor.step()) {
                        val layoutId = cursor.getText(indexOfLayoutId)
                        val isWatch = cursor.getLong(indexOfIsWatch).toInt() != 0
                        collection.add(WatchLayoutRM(layoutId, isWatch))
                    }
                    return collection
                } finally {
                    cursor.close()
                }
            }
            7 -> {
                // Values are passed to AppInfo by position, so this order must match its
                // constructor: id, versionCode, three numeric records, then three text records.
                val cursor = (param as SQLiteConnection).prepare("SELECT * from app_info")
                try {
                    val indexOfId = getColumnIndexOrThrow(cursor, "id")
                    val indexOfVersionCode = getColumnIndexOrThrow(cursor, "versionCode")
                    val indexOfRecord1 = getColumnIndexOrThrow(cursor, "record1")
                    val indexOfRecord2 = getColumnIndexOrThrow(cursor, "record2")
                    val indexOfRecord3 = getColumnIndexOrThrow(cursor, "record3")
                    val indexOfRecord4 = getColumnIndexOrThrow(cursor, "record4")
                    val indexOfRecord5 = getColumnIndexOrThrow(cursor, "record5")
                    val indexOfRecord6 = getColumnIndexOrThrow(cursor, "record6")
                    val collection = ArrayList<AppInfo>()
                    while (cursor.step()) {
                        val id = cursor.getText(indexOfId)
                        // versionCode and record1 to record3 stay Long, while record4 to record6
                        // are read as text.
                        val versionCode = cursor.getLong(indexOfVersionCode)
                        val record1 = cursor.getLong(indexOfRecord1)
                        val record2 = cursor.getLong(indexOfRecord2)
                        val record3 = cursor.getLong(indexOfRecord3)
                        val record4 = cursor.getText(indexOfRecord4)
                        val record5 = cursor.getText(indexOfRecord5)
                        val record6 = cursor.getText(indexOfRecord6)
                        collection.add(AppInfo(id, versionCode, record1, record2, record3, record4, record5, record6))
                    }
                    return collection
                } finally {
                    cursor.close()
                }
            }
            8 -> {
                val isPressed = param as Boolean
                if (isPressed) {
                    EventLogger.logEvent("play_click_vip_7_day_free", null, LoggerRegistry)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("play_click_vip_7_day_free", null)
                    }
                } else {
                    EventLogger.logEvent("play_click_vip_normal", null, LoggerRegistry)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("play_click_vip_normal", null)
                    }
                }
                return Unit
            }
            9 -> {
                // Each convert_record row maps to a ConvertRecord with an id and six integer
                // counters, passed in column order.
                val cursor = (param as SQLiteConnection).prepare("SELECT * from convert_record")
                try {
                    val indexOfId = getColumnIndexOrThrow(cursor, "id")
                    val indexOfConvert1 = getColumnIndexOrThrow(cursor, "convert1")
                    val indexOfConvert2 = getColumnIndexOrThrow(cursor, "convert2")
                    val indexOfConvert3 = getColumnIndexOrThrow(cursor, "convert3")
                    val indexOfConvert4 = getColumnIndexOrThrow(cursor, "convert4")
                    val indexOfConvert5 = getColumnIndexOrThrow(cursor, "convert5")
                    val indexOfConvert6 = getColumnIndexOrThrow(cursor, "convert6")
                    val collection = ArrayList<ConvertRecord>()
                    while (cursor.step()) {
                        val id = cursor.getText(indexOfId)
                        // toInt keeps only the low 32 bits of the stored Long, so values outside
                        // the Int range wrap; a stored 5 stays 5.
                        val convert1 = cursor.getLong(indexOfConvert1).toInt()
                        val convert2 = cursor.getLong(indexOfConvert2).toInt()
                        val convert3 = cursor.getLong(indexOfConvert3).toInt()
                        val convert4 = cursor.getLong(indexOfConvert4).toInt()
                        val convert5 = cursor.getLong(indexOfConvert5).toInt()
                        val convert6 = cursor.getLong(indexOfConvert6).toInt()
                        collection.add(ConvertRecord(id, convert1, convert2, convert3, convert4, convert5, convert6))
                    }
                    return collection
                } finally {
                    cursor.close()
                }
            }
            10 -> {
                // Kind 10 advances the caller's statement by one step and returns whether a row is
                // available. It neither reads nor closes the statement.
                return (param as SQLiteStatement).step()
            }
            11 -> {
                // A LinkedHashSet drops repeated values and keeps first-seen order, so rows
                // yielding 3, 5, 3 return [3, 5].
                val indexes = LinkedHashSet<Int>()
                // Only column 0 is read, and the statement is left open for the caller to close.
                val cursor = param as SQLiteStatement
                while (cursor.step()) {
                    indexes.add(cursor.getLong(0).toInt())
                }
                return indexes
            }
            12 -> {
                // A null Uri stores a null path in FolderManager.userToken, and the log message
                // then prints that null.
                val uri = param as Uri?
                FolderManager.userToken = uri?.path
                // The message is built once and handed to every registered tree
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "MediaDataManagerTT:: registerMediaChanged: curChangedPhotoUri: ${FolderManager.userToken}"
                        }
                        tree.log(3, message, null)
                    }
                }
                // Debounce the refresh: drop a pending one and schedule anew
                val handler = MediaUtils.getMainHandler()
                val folderStore = FolderManager.folderStore
                // Removing the pending run first turns a burst of changes into one refresh. For
                // example, changes at 0 ms and 300 ms run folderStore once, at about 1300 ms.
                handler.removeCallbacks(folderStore)
                MediaUtils.getMainHandler().postDelayed(folderStore, 1000L)
                return Unit
            }
            13 -> {
                // This mirrors kind 12 but writes sessionId and reschedules fileStore instead of
                // folderStore, so the two refreshes are debounced independently.
                val uri = param as Uri?
                FolderManager.sessionId = uri?.path
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "MediaDataManagerTT:: registerMediaChanged: curChangedVideoUri: ${FolderManager.sessionId}"
                        }
                        tree.log(3, message, null)
                    }
                }
                val handler = MediaUtils.getMainHandler()
                val fileStore = FolderManager.fileStore
                handler.removeCallbacks(fileStore)
                MediaUtils.getMainHandler().postDelayed(fileStore, 1000L)
                return Unit
            }
            else -> {
                // This uses the same two-step logging as kinds 4 and 8, with the collage save
                // event names.
                val isPressed = param as Boolean
                if (isPressed) {
                    EventLogger.logEvent("collage_save_click_vip_7_day_free", null, LoggerRegistry)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("collage_save_click_vip_7_day_free", null)
                    }
                } else {
                    EventLogger.logEvent("collage_save_click_vip_normal", null, LoggerRegistry)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("collage_save_click_vip_normal", null)
                    }
                }
                return Unit
            }
        }
    }
}
