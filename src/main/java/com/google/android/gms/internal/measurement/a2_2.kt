package com.google.android.gms.internal.measurement

import android.content.SharedPreferences
import android.text.SpannableString
import android.text.Spanned
import com.brisafen.common.media.data.MediaData
import home.HomeItemBean
import java.util.Calendar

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

    // dispatch group: the preferences of Firebase Messaging's proxy notifications.
    @JvmStatic
    fun l(context: android.content.Context): SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)

    // The media list filter and sort of the home, folder and vault lists.

    /** The items of list for a tab by its ordinal: 0 all, 1 images, 2 videos. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> f(list: Collection<MediaData>?, tab: Enum<*>): ArrayList<T> {
        val items = list ?: emptyList()
        return ArrayList(when (tab.ordinal) {
            1 -> items.filter { it.isImage }
            2 -> items.filter { it.isVideo }
            else -> items
        }) as ArrayList<T>
    }

    /**
     * The rows of a media grid: list sorted, each item in a HomeItemBean, and under the time sort a
     * date row (mediaData null) before the first item of each day. Sort types: 1 name, 2 size,
     * 3 time (creation time with baseDate, else modification time), 4 MIME type, 5 duration,
     * 6 random; direction 1 ascends, any other value descends.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> B(sortType: Int, direction: Int, list: Collection<*>?, baseDate: Boolean): ArrayList<T> {
        val items = ArrayList((list ?: emptyList<Any>()).filterIsInstance<MediaData>())
        val time: (MediaData) -> Long = { if (baseDate) it.createTime else it.modifyTime }
        if (sortType == 6) {
            items.shuffle()
        } else {
            val comparator: Comparator<MediaData> = when (sortType) {
                1 -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.fileName }
                2 -> compareBy { it.size }
                4 -> compareBy { it.mimeType ?: "" }
                5 -> compareBy { it.duration }
                else -> compareBy(time)
            }
            items.sortWith(if (direction == 1) comparator else comparator.reversed())
        }
        val rows = ArrayList<HomeItemBean>()
        val calendar = Calendar.getInstance()
        var lastDay = -1
        for (media in items) {
            if (sortType == 3) {
                calendar.timeInMillis = time(media)
                val day = calendar[Calendar.YEAR] * 10000 + calendar[Calendar.MONTH] * 100 + calendar[Calendar.DAY_OF_MONTH]
                if (day != lastDay) {
                    lastDay = day
                    rows.add(HomeItemBean().apply {
                        year = calendar[Calendar.YEAR]
                        month = calendar[Calendar.MONTH]
                        this.day = calendar[Calendar.DAY_OF_MONTH]
                    })
                }
            }
            rows.add(HomeItemBean().apply { mediaData = media })
        }
        return rows as ArrayList<T>
    }

    // group collage: called by the remove-background page timeout before its toast
    /** Nothing to do here: the call's helper is not known from its one caller. */
    @JvmStatic
    fun c() {
    }
}
