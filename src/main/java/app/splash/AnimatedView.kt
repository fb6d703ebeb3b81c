package app.splash

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch2.DispatchRunnable
import app.secret.MediaTab
import app.secret.TabClickListener
import com.google.android.gms.internal.play_billing.B_2

/**
 * The tab row of the vault list: the children of tabLayout are the albums, photos and videos tabs
 * (TabClickListener types 0, 1 and 2), and view is the background that slides under the selected
 * one (DispatchRunnable kind 5). While isEditMode is set the tabs do not switch.
 */
class AnimatedView(
    val container: View,
    val view: View,
    val tabLayout: ViewGroup,
    val spinnerLayout: View,
    @JvmField
    val tabListener: Any?
) {
    var animator: Any? = null
    @JvmField
    var currentTab: MediaTab? = null
    var isEditMode = false

    val slidingView: View
        get() = view

    init {
        for (i in 0 until minOf(3, tabLayout.childCount)) {
            B_2.E(tabLayout.getChildAt(i), 100L, TabClickListener(this, i))
        }
        select(MediaTab.ALBUMS, false)
    }

    fun canSwitch(): Boolean = !isEditMode

    fun select(tab: MediaTab, animate: Boolean) {
        currentTab = tab
        for (i in 0 until tabLayout.childCount) {
            (tabLayout.getChildAt(i) as? TextView)?.isSelected = i == tab.ordinal
        }
        val tabView = tabLayout.getChildAt(tab.ordinal) ?: return
        // Posted so the tab has its laid-out width and left edge when the background moves.
        tabView.post(DispatchRunnable(this, tabView, animate, 5))
    }
}
