/*
 * Stand-in for the player-side callback (an ExoPlayer internal) whose posted lambda the decompiled
 * DispatchTask (kind 14) runs: told when its work is finished. Nothing in the app creates such a task.
 */
package app.player

fun interface PlayerCallback {
    fun onFinished()
}
