/*
 * Stand-in for the measurement service of Google Analytics for Firebase (internal to
 * play-services-measurement, not public in the served SDK): the type its telemetry logger keeps,
 * with the default data-collection state and the logger that DispatchTask reads.
 */
package app.helper

class AppSession {
    /** The default data-collection state; null while unset. */
    @JvmField
    var defaultDataCollection: Boolean? = null

    @JvmField
    var logger: Logger2? = null

    /** Collection counts as enabled only when the default says so. */
    fun isDataCollectionEnabled(): Boolean = defaultDataCollection == true

    companion object {
        @JvmStatic
        fun checkInitialized(logger: Logger2?) {
            checkNotNull(logger) { "Component not created" }
        }
    }
}
