package app.dialogs

/**
 * The debug message of one countdown tick.
 */
class CountdownTick(val timeLeft: Long, val seconds: Long) : () -> Any? {

    override fun invoke(): Any? = "updateCountdown: timeLeft: $timeLeft, seconds: $seconds"
}
