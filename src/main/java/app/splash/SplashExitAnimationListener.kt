/*
 * Runs when the platform splash screen on API 31 and later hands over its view. It copies the
 * theme's bar colours, bar-background flag and contrast enforcement onto the activity window and
 * applies light-bar styling. It then detaches the hierarchy listener and restores the
 * decorFitsSystemWindows value that SplashViewListener recorded. Last, it wraps the activity, with
 * the splash view attached, in a MultiHolder for the exit callback.
 */
package app.splash

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.annotation.RequiresApi
import app.core.base.ExitAnimationCallback
import app.main.MultiHolder

@RequiresApi(31)
internal class SplashExitAnimationListener(
    private val helper: SplashScreenHelper,
    private val exitCallback: ExitAnimationCallback,
) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(view: SplashScreenView) {
        // Apply the theme's window properties to the activity window.
        val tmpTypedValue = TypedValue()
        val activity = helper.activity as Activity
        val theme = activity.theme
        val window = activity.window
        // Each attribute is applied only if the theme resolves it; otherwise the window keeps its
        // current value. The single TypedValue is overwritten by each lookup.
        if (theme.resolveAttribute(android.R.attr.statusBarColor, tmpTypedValue, true)) {
            window.statusBarColor = tmpTypedValue.data
        }
        if (theme.resolveAttribute(android.R.attr.navigationBarColor, tmpTypedValue, true)) {
            window.navigationBarColor = tmpTypedValue.data
        }
        if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, tmpTypedValue, true)) {
            // Boolean attributes resolve to nonzero data for true, so this adds the flag for true
            // and clears it for false.
            if (tmpTypedValue.data != 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
        if (theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, tmpTypedValue, true)) {
            window.isNavigationBarContrastEnforced = tmpTypedValue.data != 0
        }
        if (theme.resolveAttribute(android.R.attr.enforceStatusBarContrast, tmpTypedValue, true)) {
            window.isStatusBarContrastEnforced = tmpTypedValue.data != 0
        }

        val decorView = window.decorView as ViewGroup
        StatusBarStyler.applyLightBars(theme, decorView, tmpTypedValue)

        // Stop watching the decor view hierarchy
        decorView.setOnHierarchyChangeListener(null)
        // We restore the original decorFit value.
        window.setDecorFitsSystemWindows(helper.decorFitsSystemWindows)

        // The holder is built only after the window is restored, so the callback sees the final
        // window state.
        val host = MultiHolder(activity)

        (host.value as SplashPlatformView).apply {
            // The same splash view is stored under both fields before the holder is handed on.
            splashView = view
            platformView = view
        }

        exitCallback.onExitAnimation(host)
    }
}
