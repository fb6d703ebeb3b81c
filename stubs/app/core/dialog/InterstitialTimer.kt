// Stands in for the app's interstitial pacing clock (not in any served library): the elapsedRealtime
// before which no interstitial is shown.
package app.core.dialog

object InterstitialTimer {
    @JvmField var nextShowTime: Long = 0L
}
