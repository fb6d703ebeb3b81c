package com.google.android.gms.internal.measurement

import android.content.SharedPreferences

/** App helpers that the optimizer merged into this class: preference writes. */
object a2_2 {
    /** Stores value under key by its type; commit writes at once, else the write is applied later. */
    @JvmStatic
    fun y(prefs: SharedPreferences, key: String?, value: Any?, commit: Boolean) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("SharedPreferences can't store $value for $key")
        }
        if (commit) editor.commit() else editor.apply()
    }
}
