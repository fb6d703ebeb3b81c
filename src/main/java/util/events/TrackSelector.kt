package util.events

import com.google.android.exoplayer2.Player

/** One player event, handed to each listener of an EventDispatcher. */
fun interface TrackSelector {
    fun notifyPlayer(listener: Player.Listener)
}
