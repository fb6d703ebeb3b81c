package app.lock2

/** What a GestureView reports about the patterns drawn on it. */
interface GestureLockListener {
    /** A pattern that matches the stored gesture password, or any pattern while none is stored. */
    fun onGestureEvent(matchedPassword: String)

    /** The fifth wrong pattern in a row. */
    fun onUnmatchedExceedBoundary()

    /** Every finished pattern, matched or not. */
    fun onGestureFinished(realTimePassword: String)
}
