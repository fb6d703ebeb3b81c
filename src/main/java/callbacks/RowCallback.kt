package callbacks

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import persistence.EventStore

/**
 * A cursor callback of the event store chosen by kind. Kind 3 reads the rows of log_event_dropped
 * (log_source, reason, events_dropped_count) into [droppedBySource] and builds the client metrics
 * report with the store's time window, storage metrics and namespace.
 */
class RowCallback(
    val store: EventStore,
    val droppedBySource: HashMap<Any?, Any?>,
    val builder: ClientMetrics.Builder,
    val kind: Int
) : (Cursor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val logSource = cursor.getString(0)
            val code = cursor.getInt(1)
            // An unknown reason number is kept as REASON_UNKNOWN.
            val reason = LogEventDropped.Reason.values().firstOrNull { it.number == code } ?: LogEventDropped.Reason.REASON_UNKNOWN
            val dropped = LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build()
            (droppedBySource.getOrPut(logSource) { ArrayList<LogEventDropped>() } as ArrayList<LogEventDropped>).add(dropped)
        }
        for ((source, list) in droppedBySource) {
            builder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(source as String).setLogEventDroppedList(list as List<LogEventDropped>).build())
        }
        builder.setWindow(store.getTimeWindow())
        builder.setGlobalMetrics(store.getGlobalMetrics())
        builder.setAppNamespace(store.packageName)
        return builder.build()
    }
}
