/*
 * Wraps a platform SplashScreenView as a SplashViewHost, exposing it as the host's view and, on
 * dismiss, removing it and reapplying the activity theme's light status and navigation bar
 * settings.
 */
package app.splash

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup
import android.window.SplashScreenView
import splashscreen.SplashViewHost

class SplashPlatformView(activity: Activity) : SplashViewHost(activity) {

    /**
     * Must be assigned before getView or dismiss, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var platformView: SplashScreenView

    override fun setUp() {
    }

    override fun getView(): ViewGroup {
        return platformView
    }

    override fun dismiss() {
        platformView.remove()
        val host = activity as Activity
        val theme = host.theme
        val decor = host.window.decorView
        StatusBarStyler.applyLightBars(theme, decor, TypedValue())
    }
}
