package app.offline

/**
 * The offline-limit state as the screens read it: OfflineChecker's watch under the names that
 * BaseActivity and TaskInvoker use. Each resume re-runs the checkers once the watch has started and
 * the limit has been reached.
 */
object OfflineState {
    @JvmStatic
    val forceCheck get() = OfflineChecker.started
    @JvmStatic
    val isOfflineLimit get() = OfflineChecker.isOfflineLimit
    @JvmStatic
    val primaryChecker get() = OfflineChecker.primaryWatcher
    @JvmStatic
    val secondaryChecker get() = OfflineChecker.secondaryWatcher

    /** The checker whose limitTime bounds the current offline window; null means no window. */
    @JvmStatic
    val currentLimit get() = OfflineChecker.primaryWatcher
}
