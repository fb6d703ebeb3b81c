/*
 * Stand-in for WorkManager's work spec model as the app's copy of the work request builder uses it
 * (the WorkManager 2.7 shape, with int states and policies and mutable constraints; the served
 * WorkManager 2.10 keeps these as enums and immutable Constraints): only the fields that copy sets.
 */
package spec

import work.JobConstraints
import work.JobData

class JobSpec() {
    @JvmField var id: String = ""
    @JvmField var state = 0
    @JvmField var workerClassName: String = ""
    @JvmField var inputMergerClassName: String? = null
    @JvmField var input = JobData.EMPTY
    @JvmField var output = JobData.EMPTY
    @JvmField var initialDelay = 0L
    @JvmField var intervalDuration = 0L
    @JvmField var flexDuration = 0L
    @JvmField var constraints = JobConstraints.NONE
    @JvmField var runAttemptCount = 0
    @JvmField var backoffPolicy = 0
    @JvmField var backoffDelayDuration = 0L
    @JvmField var periodStartTime = 0L
    @JvmField var minimumRetentionDuration = 0L
    @JvmField var scheduleRequestedAt = 0L
    @JvmField var expedited = false
    @JvmField var outOfQuotaPolicy = 0

    constructor(id: String, workerClassName: String) : this() {
        this.id = id
        this.workerClassName = workerClassName
    }
}
