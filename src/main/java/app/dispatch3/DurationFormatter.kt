package app.dispatch3

import java.util.Locale

/** Media durations as the grids show them: "1:02:05" from an hour up, "01:05" below. */
object DurationFormatter {
    @JvmStatic
    fun format(ms: Long): String {
        val totalSeconds = ms / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        return if (hours > 0L) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
