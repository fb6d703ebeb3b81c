/*
 * Stand-in for the action-mode state of appcompat's AppCompatDelegateImpl (its fields are
 * package-private in appcompat): the window, the action mode view with its popup, show runnable and
 * fade animation, the current mode and the sub-decor.
 */
package androidx.appcompat.app

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.core.view.ViewPropertyAnimatorCompat

class B_2(@JvmField val l: Window, @JvmField val A: ViewGroup) {
    @JvmField val v: View? = null
    @JvmField var w: PopupWindow? = null
    @JvmField var x: Runnable? = null
    @JvmField var y: ViewPropertyAnimatorCompat? = null
    @JvmField var u: Any? = null

    /** The real delegate refreshes its window decor here; this stand-in keeps no decor state. */
    fun I() {
    }
}

/** The listener of the action mode view's fade: hides the view once the fade has ended. */
class s_2(@JvmField val kind: Int, @JvmField val owner: Any?) : androidx.core.view.ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        view.visibility = View.GONE
    }
}
