package admob

/**
 * State of the open ad shown when the app comes back to the front (AppStateObserver).
 */
object OpenAdManager {

    /** Simple names of the activities over which no open ad is shown. */
    @JvmField
    var excludedActivities: List<String>? = null

    @JvmField
    var isShowing = false

    /** elapsedRealtime of the last open ad shown on resume. */
    @JvmField
    var lastShowTime = 0L
}
