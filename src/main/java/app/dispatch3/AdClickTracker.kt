package app.dispatch3

/**
 * The latest ad click of any type: its time on the elapsedRealtime clock and the ad type. The
 * ad listeners write it; the app-forward step reads it once and resets clickTime to -1.
 */
object AdClickTracker {
    /** -1 while no click is pending. */
    @JvmField
    var clickTime: Long = -1L
    @JvmField
    var adType: String? = null
}
