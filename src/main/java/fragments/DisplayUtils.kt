package fragments

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Sets up an activity's system bars: collect the settings, then apply them all with init().
 * Settings left unset keep what the window has.
 */
class DisplayUtils private constructor(private val activity: Activity) {

    class BarParams {
        var navigationBarColor: Int? = null
        /** Lets the content run under the system bars. */
        var fullScreen: Boolean = false
    }

    val barParams = BarParams()
    private var statusBarDarkFont: Boolean? = null
    private var navigationBarDarkIcon: Boolean? = null
    private var barMode = 0

    /** Dark navigation bar icons, for a light bar. */
    fun navigationBarDarkIcon(dark: Boolean): DisplayUtils = apply { navigationBarDarkIcon = dark }

    /** Dark status bar text and icons, for a light bar. */
    fun setStatusBarDarkFont(dark: Boolean): DisplayUtils = apply { statusBarDarkFont = dark }

    /** 1 hides the status bar, 2 the navigation bar, 3 both; 4 shows both. */
    fun setBarMode(mode: Int): DisplayUtils = apply { barMode = mode }

    fun init() {
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        statusBarDarkFont?.let { controller.isAppearanceLightStatusBars = it }
        navigationBarDarkIcon?.let { controller.isAppearanceLightNavigationBars = it }
        barParams.navigationBarColor?.let { window.navigationBarColor = it }
        val bars = when (barMode) {
            1 -> WindowInsetsCompat.Type.statusBars()
            2 -> WindowInsetsCompat.Type.navigationBars()
            3, 4 -> WindowInsetsCompat.Type.systemBars()
            else -> 0
        }
        if (barMode == 4) {
            controller.show(bars)
        } else if (bars != 0) {
            // A swipe from the edge brings hidden bars back for a moment.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(bars)
        }
        if (barParams.fullScreen) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): DisplayUtils = DisplayUtils(activity)

        /** Pads the top of view by top pixels, so its content starts below the status bar. */
        @JvmStatic
        fun applyInsets(activity: Activity, top: Int, view: View) {
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        }
    }
}
