package util.events

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.FlagSet

/**
 * One listener of an EventDispatcher: collects the types of the events it got in this round, and
 * is told about them once the round ends. Nothing reaches it after release.
 */
class EventListener(@JvmField val listener: Player.Listener) {
    @JvmField var flags = FlagSet.Builder()
    @JvmField var released = false
    @JvmField var pending = false

    fun invoke(eventType: Int, event: TrackSelector) {
        if (released) return
        if (eventType != -1) flags.add(eventType)
        pending = true
        event.notifyPlayer(listener)
    }

    fun iterationFinished(callback: TrackSelectionCallback) {
        if (released || !pending) return
        val done = flags.build()
        flags = FlagSet.Builder()
        pending = false
        callback.onSelectionChanged(listener, done)
    }
}
