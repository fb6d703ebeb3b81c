// Stand-in for the launch callbacks of the Google Mobile Ads SDK overlay code (play-services-ads, not
// served here): only the members the app names.
package overlay

/** Told when an overlay launch went through. */
interface LaunchCallback {
    fun onLaunch()
}

/** Told the result of an overlay launch. */
interface LaunchListener {
    fun onLaunchResult(code: Int)

    fun onLaunched(success: Boolean)
}
