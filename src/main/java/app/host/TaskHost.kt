package app.host

/** A running task that ActionRunnable kind 12 stops. */
fun interface TaskHost {
    fun stop()
}
