package com.brisafen.common.recyclerview_fastscroll.views

import android.animation.ObjectAnimator

/**
 * The fast scroller's auto-hide state, as the animator callbacks use it: o is set while the thumb
 * is dragged, p is the running hide animator, g and d the scroller and track widths, B the state
 * listener, and isPressed is set while the show animation runs.
 */
class FastScroller {
    @JvmField var o = false
    @JvmField var p: ObjectAnimator? = null
    @JvmField var g = 0
    @JvmField var d = 0
    @JvmField var B: Any? = null
    var isPressed = false

    /** Horizontal slide of the scroller, animated by the hide animator through "offsetX". */
    var offsetX = 0
}
