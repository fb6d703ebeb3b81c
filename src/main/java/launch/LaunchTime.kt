package launch

/**
 * When the application started: wall-clock and elapsedRealtime.
 */
object LaunchTime {
    @JvmField
    var startTimeMillis = 0L

    @JvmField
    var startElapsed = 0L
}
