package app.core.base

import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * The welcome screen's hold on the system splash screen (androidx core-splashscreen), installed
 * when it is built. Once the wait is known, the system splash stays up over a screen that jumps
 * straight on, and gives way to the splash layout when a wait is shown; release lets it go.
 * Subclasses hear of both.
 */
abstract class BaseDialogCallback(activity: AppCompatActivity) {
    private var splashScreen: SplashScreen? = activity.installSplashScreen()

    fun onDelayDecided(noDelay: Boolean) {
        splashScreen?.setKeepOnScreenCondition(PlayerListenerAdapter(noDelay, 0))
        onStateChanged()
    }

    fun release() {
        splashScreen?.setKeepOnScreenCondition(PlayerListenerAdapter(false, 0))
        splashScreen = null
        onVisibilityChanged(true)
    }

    abstract fun onStateChanged()

    abstract fun onVisibilityChanged(dismissed: Boolean)
}
