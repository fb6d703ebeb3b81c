package app.offline

/** Debug text of an OfflineChecker; kind 0 reports a foreground change. */
class OfflineLogMessage(val checker: OfflineChecker, val state: Boolean, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "OfflineTT:: " + checker.tag + ", updateResumed: " + state
}
