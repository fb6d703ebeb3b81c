package app.offline

/**
 * The offline-limit state shared by the screens: each resume re-runs the two checkers when a
 * forced check is due and the limit is on.
 */
object OfflineState {
    @JvmField
    var forceCheck = false
    @JvmField
    var isOfflineLimit = false
    @JvmField
    var primaryChecker: OfflineChecker? = null
    @JvmField
    var secondaryChecker: OfflineChecker? = null

    /** The checker whose limitTime bounds the current offline window; null means no window. */
    @JvmField
    var currentLimit: OfflineChecker? = null
}
