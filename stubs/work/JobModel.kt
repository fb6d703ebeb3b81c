/*
 * Stand-ins for WorkManager's request, data and constraint models as the app's copy of the work
 * request builder uses them (the WorkManager 2.7 shape; the served WorkManager 2.10 has immutable
 * Constraints and an internal WorkRequest constructor): only the members that copy uses.
 */
package work

import android.net.Uri
import spec.JobSpec
import java.util.UUID

class JobRequest {
    @JvmField var id: UUID? = null
    @JvmField var spec: JobSpec? = null
    @JvmField var tags: Set<String>? = null
}

class JobData() {
    @JvmField val values = HashMap<String, Any?>()

    constructor(other: JobData) : this() {
        values.putAll(other.values)
    }

    companion object {
        @JvmField val EMPTY = JobData()
    }
}

class UriTriggerSet {
    @JvmField val triggers = HashSet<Uri>()
}

class JobConstraints(@JvmField val flags: Int) {
    @JvmField var networkType = 1
    @JvmField var requiresCharging = false
    @JvmField var requiresDeviceIdle = false
    @JvmField var requiresBatteryNotLow = false
    @JvmField var requiresStorageNotLow = false
    @JvmField var triggerContentUpdateDelay = -1L
    @JvmField var triggerMaxContentDelay = -1L
    @JvmField var contentUriTriggers = UriTriggerSet()

    companion object {
        @JvmField val NONE = JobConstraints(0)
    }
}
