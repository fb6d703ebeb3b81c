// Stand-ins for the fields of datatransport's metrics uploader and work initializer (private there) that
// the app's copies of their lambdas read.
package upload

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

class MetricsUploader(val eventStore: Any?)

class WorkInitializer(val store: Any?, val scheduler: WorkScheduler)
