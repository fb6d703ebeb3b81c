package util.events

import com.google.android.exoplayer2.util.FlagSet

/** Called for each listener, with the flags of the events it received, when an event round ends. */
fun interface TrackSelectionCallback {
    fun onSelectionChanged(listener: Any?, flags: FlagSet)
}
