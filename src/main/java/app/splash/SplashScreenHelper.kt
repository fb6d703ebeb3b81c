package app.splash

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.core.base.ExitAnimationCallback
import app.core.base.PlayerListenerAdapter

/**
 * Relies on Activity.getSplashScreen, which the platform provides from API 31.
 */
class SplashScreenHelper(activity: Activity) : AnimatedView(activity) {
    /** Detects when the platform splash screen view is added to the decor view */
    private val hierarchyListener = SplashViewListener(this, activity)

    /** Whether the window fits system windows once the splash screen exits */
    var decorFitsSystemWindows = true
    private var preDrawListener: ContentPreDrawListener? = null

    /**
     * Must run before the splash view is added to the decor view. Otherwise the listener misses it
     * and decorFitsSystemWindows stays true.
     */
    override fun setupWindow() {
        val theme = activity.theme
        applyThemeAttributes(theme, TypedValue())

        val window = activity.window

        // Adds a hierarchy change listener to detect the splash screen view and adjust decorFitsSystemWindows.
        (window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun attachPreDrawCallback(listener: PlayerListenerAdapter) {
        state = listener

        val contentView = activity.findViewById<View>(android.R.id.content)
        val observer = contentView.viewTreeObserver

        // Only the most recently registered pre-draw listener stays active.
        if (preDrawListener != null && observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        }

        preDrawListener = ContentPreDrawListener(this, contentView, 1)
        observer.addOnPreDrawListener(preDrawListener)
    }

    /**
     * The platform splash screen holds a single exit listener, so this replaces any earlier one.
     */
    override fun setExitAnimationCallback(callback: ExitAnimationCallback) {
        // Install the exit animation
        activity.splashScreen.setOnExitAnimationListener(
            SplashExitAnimationListener(this, callback),
        )
    }
}
