package com.bumptech.glide

import androidx.sqlite.SQLiteStatement
import com.google.android.gms.ads.AdError

/** Small checks and lookups that the optimizer merged into one class. */
object DrawerLayoutListener {
    /** The index of the column called name in statement, or -1. */
    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndex(statement, name)

    /** An ad error of the Mintegral adapter. */
    @JvmStatic
    fun createError(code: Int, message: String?): AdError = c_2.p(code, message)

    @JvmStatic
    fun <T> requirePresent(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /** value, but no more than max. */
    @JvmStatic
    fun clampValue(value: Float, max: Float): Float = Math.min(value, max)
}
