/*
 * Turns a calendar date into a short label: one string resource for today, another for yesterday,
 * and otherwise a month-and-day or month-day-year text. The two formats live in shared fields and
 * are rebuilt only when the caller's locale differs from the last locale seen.
 */
package app.scope

import android.content.Context
import android.util.Log

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateLabelFormatter {
    var locale: Locale = Locale.getDefault()
    var monthDayFormat = SimpleDateFormat("MMM d", locale)
    var monthDayYearFormat = SimpleDateFormat("MMM d, yyyy", locale)

    fun getRelativeDateText(calendar: Calendar, context: Context, currentLocale: Locale): String {
        if (currentLocale != locale) {
            locale = currentLocale
            monthDayFormat = SimpleDateFormat("MMM d", locale)
            monthDayYearFormat = SimpleDateFormat("MMM d, yyyy", locale)
        }
        val dateYear: Int = calendar.get(Calendar.YEAR)
        val dateMonth: Int = calendar.get(Calendar.MONTH) + 1
        val dateDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
        Log.d(
            "getYearMonthText2",
            "year: " + dateYear + ", month: " + dateMonth + ", day: " + dateDay + " locale: " + currentLocale
        )
        val today = Calendar.getInstance()
        val year: Int = today.get(Calendar.YEAR)
        // Within the current year the label leaves the year out; a date from any other year keeps
        // the year in the fallback format.
        return if (year == dateYear) {
            val month = today.get(Calendar.MONTH) + 1
            val day: Int = today.get(Calendar.DAY_OF_MONTH)
            if (dateMonth == month && dateDay == day) {
                context.getString(2131952537)
            } else {
                // Step back one day from today to detect "yesterday"
                today.set(year, month - 1, day)
                today.add(Calendar.DAY_OF_YEAR, -1)
                val yesterdayMonth: Int = today.get(Calendar.MONTH) + 1
                val yesterdayDay: Int = today.get(Calendar.DAY_OF_MONTH)
                if (dateMonth == yesterdayMonth && dateDay == yesterdayDay) context.getString(2131952700) else monthDayFormat.format(
                    calendar.time
                )
            }
        } else {
            // Step back one day from today, since yesterday may fall in the previous year.
            today.add(Calendar.DAY_OF_YEAR, -1)
            // For example, when today is the first day of a year and the date is the day before,
            // the years differ, the step back lands on that date, and the yesterday string is
            // returned.
            if (today.get(Calendar.YEAR) == dateYear && today.get(Calendar.MONTH) + 1 == dateMonth &&
                today.get(Calendar.DAY_OF_MONTH) == dateDay
            ) context.getString(2131952700) else monthDayYearFormat.format(calendar.time)
        }
    }
}
