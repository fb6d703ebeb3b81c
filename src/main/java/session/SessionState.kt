package session

/**
 * Whether the app's session is paused or stopped; a restart shows the lock screen only when it
 * is neither. Nothing in the tree sets them yet, so both stay false.
 */
object SessionState {
    var isPaused = false
    var isStopped = false
}
