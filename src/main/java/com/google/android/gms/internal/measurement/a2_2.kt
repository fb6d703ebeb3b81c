package com.google.android.gms.internal.measurement

import android.content.SharedPreferences
import android.text.SpannableString
import android.text.Spanned

/** App helpers that the optimizer merged into this class: preference writes, span texts, time digits. */
object a2_2 {
    /** text with spans[i] set over the placeholder "ImageSpan<i>". */
    @JvmStatic
    fun d(text: String, spans: List<Any>): SpannableString {
        val result = SpannableString(text)
        spans.forEachIndexed { i, span ->
            val token = "ImageSpan$i"
            val start = text.indexOf(token)
            if (start >= 0) result.setSpan(span, start, start + token.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    /** text with span set over the first occurrence of title. */
    @JvmStatic
    fun e(text: String, title: String, span: Any): SpannableString {
        val result = SpannableString(text)
        val start = text.indexOf(title)
        if (start >= 0) result.setSpan(span, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /** A countdown field in two digits: 5 gives "05". */
    @JvmStatic
    fun j(value: Long): String = if (value < 10) "0$value" else value.toString()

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

    // group collage: called by the remove-background page timeout before its toast
    /** Nothing to do here: the call's helper is not known from its one caller. */
    @JvmStatic
    fun c() {
    }
}
