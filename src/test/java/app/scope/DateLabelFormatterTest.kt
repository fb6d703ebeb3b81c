package app.scope

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DateLabelFormatterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun label(daysAgo: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
        return DateLabelFormatter.getRelativeDateText(calendar, context, Locale.US)
    }

    @Test
    fun dateHeadersNameTodayYesterdayAndOtherYears() {
        assertEquals("Today", label(0))
        assertEquals("Yesterday", label(1))
        val older = Calendar.getInstance().apply { set(2001, Calendar.MARCH, 4) }
        assertEquals("Mar 4, 2001", DateLabelFormatter.getRelativeDateText(older, context, Locale.US))
    }
}
