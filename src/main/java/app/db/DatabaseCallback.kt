/*
 * Base class for database open callbacks. Subclasses supply the version, open-flag and size
 * settings and the create, upgrade, open and downgrade hooks, while this class keeps an int type
 * and a mutable flags word. The bit tests treat flags as a mask, but the isCreated-style checks
 * compare the whole word to one exact value.
 */
package app.db

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase
import app.text.StringFormatter
import java.io.File

abstract class DatabaseCallback {
    @JvmField
    val type: Int

    @JvmField
    var flags: Int = 0

    abstract val minVersion: Int
    abstract val openFlags: Int
    abstract val maxVersion: Int
    abstract val pageSize: Int
    abstract val cacheSize: Int

    constructor(flags: Int, type: Int) {
        this.type = type
        this.flags = flags
    }

    /**
     * Leaves flags at 0, so every bit test fails until addFlags sets a bit.
     */
    constructor(type: Int) {
        this.type = type
    }

    fun addFlags(bitMask: Int) {
        this.flags = this.flags or bitMask
    }

    /**
     * True only when every bit of bitMask is set, and a mask of 0 always matches. With flags 5,
     * mask 4 gives true and mask 6 gives false.
     */
    fun matchesFlags(bitMask: Int): Boolean = (bitMask and this.flags) == bitMask

    /**
     * The infix and binds tighter than ==, so this gives the same result as matchesFlags.
     */
    fun hasFlags(flags: Int): Boolean {
        return this.flags and flags == flags
    }

    abstract fun onCreate(db: SupportSQLiteDatabase)

    abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    abstract fun onOpen(db: SupportSQLiteDatabase)

    abstract fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    open fun onConfigure(db: SupportSQLiteDatabase) {
    }

    /**
     * These compare the whole word, so flags 5 is neither created (1) nor deleted (4), even though
     * bits 0 and 2 are set.
     */
    fun isDeleted(): Boolean = this.flags == 4

    fun isCreated(): Boolean = this.flags == 1

    fun isClosed(): Boolean = this.flags == 6

    fun isUpgrading(): Boolean = this.flags == 3

    fun isDowngrading(): Boolean = this.flags == 2

    override fun toString(): String =
        if (type == 3) {
            toFourCc(this.flags)
        } else if (this.type == 4) {
            formatFourCc(this.flags)
        } else {
            super.toString()
        }

    abstract fun copy(): DatabaseCallback

    companion object {
        @JvmStatic
        fun toFourCc(value: Int): String {
            // Splits value into bytes from most to least significant. Bytes 65, 66, 67 and 68 give
            // the string ABCD.
            val b1 = (value shr 24) and 255
            val b2 = (value shr 16) and 255
            val b3 = (value shr 8) and 255
            val b4 = value and 255
            val cc: String = StringBuilder(4)
                .append(b1.toChar())
                .append(b2.toChar())
                .append(b3.toChar())
                .append(b4.toChar())
                .toString()
            return cc
        }

        @JvmStatic
        fun topByte(value: Int): Int = (value shr 24) and 255

        @JvmStatic
        fun clearBuilder(builder: StringBuilder?) {
            if (builder != null) {
                builder.delete(0, builder.length)
            }
        }

        /**
         * Produces the same four characters as toFourCc, but the builder is presized from
         * StringFormatter.totalLength of the four one-character strings.
         */
        @JvmStatic
        fun formatFourCc(value: Int): String = StringBuilder(
            StringFormatter.totalLength(
                topByte(value).toChar().toString().length, (value shr 16 and 255).toChar().toString().length, (value shr 8 and 255).toChar().toString().length, (value and 255).toChar().toString().length
            )
        )
            .append(topByte(value).toChar())
            .append((value shr 16 and 255).toChar())
            .append((value shr 8 and 255).toChar())
            .append((value and 255).toChar())
            .toString()

        // In-memory and blank database names have no file to delete.
        @JvmStatic
        fun deleteDatabase(path: String) {
            if (path.equals(":memory:", ignoreCase = true)) {
                return
            } else {
                // Trimming drops every char up to space, so a name made only of whitespace or
                // control characters deletes nothing.
                val trimmed = path.trim { it <= ' ' }
                if (trimmed.length != 0) {
                    Log.w("SupportSQLite", "deleting the database file: $path")
                    // Failures are only logged, so callers never see an exception from the delete.
                    try {
                        SQLiteDatabase.deleteDatabase(File(path))
                    } catch (e: Exception) {
                        Log.w("SupportSQLite", "delete failed: ", e)
                    }
                }
            }
        }
    }

    /**
     * Depends only on bit 0 of flags; other bits do not change it.
     */
    val isWritable: Boolean
        get() = this.matchesFlags(1)
}
