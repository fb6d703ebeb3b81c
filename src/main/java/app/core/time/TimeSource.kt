package app.core.time

/** Gives the current time in milliseconds. */
interface TimeSource {
    fun now(): Long
}
