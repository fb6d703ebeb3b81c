package app.discount

/**
 * The discount countdown's log message, built only when the log is written.
 */
class HomeFragment(val hours: Long, val minutes: Long, val seconds: Long) : () -> Any? {
    override fun invoke(): Any? = "updateCountdown: hours: $hours, minutes: $minutes, seconds: $seconds"
}
