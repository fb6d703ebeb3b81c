package app.core.dialog

/** The interstitial pacing clock: the elapsedRealtime before which no interstitial is shown. */
object InterstitialTimer {
    @JvmField var nextShowTime: Long = 0L
}
