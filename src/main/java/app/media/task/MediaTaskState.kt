package app.media.task

/**
 * The paths seen by the media scan, shared by the scan runs. All sets are guarded by lock; the
 * pending sets collect changes made between scans and are merged by the next one.
 */
object MediaTaskState {
    @JvmField var ready = false
    @JvmField val lock = Any()
    @JvmField val paths = HashSet<String>()
    @JvmField val missing = HashSet<String>()
    @JvmField val pendingPaths = HashSet<String>()
    @JvmField val pendingMissing = HashSet<String>()
    @JvmField val pendingRemoved = HashSet<String>()
}
