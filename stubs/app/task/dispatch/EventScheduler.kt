// Stand-in for the fields of datatransport's DefaultScheduler (private in transport-runtime) that the
// app's copy of its scheduling lambda reads, and for that lambda's critical section: the event is stored,
// then an upload is scheduled.
package app.task.dispatch

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.util.logging.Logger

class EventScheduler(
    val backendRegistry: BackendRegistry,
    val guard: SynchronizationGuard,
    val eventStore: EventStore,
    val workScheduler: WorkScheduler
) {
    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("com.google.android.datatransport.runtime.TransportRuntime")
    }
}

class ScheduleTask(
    val scheduler: EventScheduler,
    val transportContext: TransportContext,
    val event: EventInternal,
    val kind: Int
) : SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? {
        scheduler.eventStore.persist(transportContext, event)
        scheduler.workScheduler.schedule(transportContext, 1)
        return null
    }
}
