// Stand-ins for the internals of ExoPlayer's DefaultAnalyticsCollector (private there) that the app's copy
// of its event dispatch names: the event times kept per event flag.
package analytics

import android.util.SparseArray

class EventSnapshot(val realtimeMs: Long)

class AnalyticsDispatcher {
    val eventSnapshots = SparseArray<EventSnapshot>()
}
