package listeners

/**
 * Told when an event has happened; it carries no data.
 */
interface ResultListener {
    fun onEvent()
}
