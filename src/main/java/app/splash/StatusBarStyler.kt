/*
 * Turns the theme's light status bar and light navigation bar attributes into
 * WindowInsetsController appearance flags and hands them with the decor view's controller to
 * WindowInsetsHelper.applyAppearance.
 */
package app.splash

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController
import fragments.WindowInsetsHelper

object StatusBarStyler {

    @JvmStatic
    fun applyStatusBarStyle(theme: Resources.Theme, decor: View) {
        // Allocates a fresh TypedValue for callers that have none to reuse.
        applyLightBars(theme, decor, TypedValue())
    }

    /**
     * Reads [android.R.attr.windowLightStatusBar] and
     * [android.R.attr.windowLightNavigationBar] from [theme],
     * then applies them to [decor]'s [WindowInsetsController].
     * Uses the provided [tv] for resolution.
     */
    @JvmStatic
    fun applyLightBars(theme: Resources.Theme, decor: View, tv: TypedValue) {
        // Flags start empty, so a missing or false attribute leaves its bit off; a theme with only
        // windowLightStatusBar true yields just APPEARANCE_LIGHT_STATUS_BARS.
        var flags = 0
        if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, tv, true)
            && tv.data != 0
        ) {
            flags = flags or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        }
        if (theme.resolveAttribute(android.R.attr.windowLightNavigationBar, tv, true)
            && tv.data != 0
        ) {
            flags = flags or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        }
        // !! throws NullPointerException if the decor view returns no controller.
        val windowInsetsController = decor.windowInsetsController!!
        WindowInsetsHelper.applyAppearance(windowInsetsController, flags)
    }
}
