/*
 * Decor-view hierarchy listener that waits for the platform SplashScreenView, records on the
 * helper whether the window should fit system windows, and then unregisters itself so the check
 * runs once.
 */
package app.splash

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView

internal class SplashViewListener(
    private val helper: SplashScreenHelper,
    private val activity: Activity,
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View) {
        // Once the splash screen view is added, record whether its root applies system window
        // insets, then stop listening.
        if (child is SplashScreenView) {
            val decorInsets = WindowInsets.Builder().build()
            // The frame starts as the widest possible rect and is written by
            // computeSystemWindowInsets.
            val windowVisibleDisplayFrame = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            // Fitting is taken as true when the call returns a different insets object from the
            // one passed in, or when it leaves the frame non-empty.
            helper.decorFitsSystemWindows = decorInsets !== child.rootView.computeSystemWindowInsets(
                decorInsets,
                windowVisibleDisplayFrame,
            ) || !windowVisibleDisplayFrame.isEmpty
            (activity.window.decorView as ViewGroup)
                .setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Removals need no handling.
     */
    override fun onChildViewRemoved(view: View?, child: View?) {}
}
