/*
 * Holds the drawing state and fade behaviour for the section popup of a fast-scrolling
 * RecyclerView. Alpha is an animatable property: each change invalidates the popup's dirty
 * rectangle on the owning RecyclerView so that area redraws. setVisibleAnimated drives alpha with
 * an ObjectAnimator, and the init block fixes the text size and popup size from display metrics.
 */
package com.brisafen.common.recyclerview_fastscroll.views

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import androidx.annotation.Keep

class FastScrollPopup(
    val resources: Resources,
    val recyclerView: FastScrollRecyclerView
) {
    val backgroundPaint = Paint(1)
    val backgroundBounds = Rect()
    val dirtyRect = Rect()
    val textPaint =
        Paint(1)
    val textBounds = Rect()
    var popupSize = 0
    var scrollOffset = 0
    var sectionText: String? = null
    var fadeAnimator: ObjectAnimator? = null

    @get:androidx.annotation.Keep
    @set:androidx.annotation.Keep
    @Keep
    var alpha: Float = 1.0f
        set(value) {
            field = value
            recyclerView.invalidate(dirtyRect)
        }

    var visible: Boolean = false
    /**
     * Does nothing if already in the requested state. Otherwise it cancels any running fade and
     * animates to 1 over 200 ms or to 0 over 150 ms.
     */
    fun setVisibleAnimated(z: Boolean) {
        if (visible != z) {
            visible = z
            val objectAnimator = fadeAnimator
            if (objectAnimator != null) {
                objectAnimator.cancel()
            }
            val ofFloat = ObjectAnimator.ofFloat(this, "alpha", *floatArrayOf(if (z) 1.0f else 0.0f))
            fadeAnimator = ofFloat
            ofFloat.setDuration((if (z) 200 else 150).toLong())
            val objectAnimator2 = fadeAnimator
            objectAnimator2?.let {
                it.start()
            }
        }
    }

    init {
        Path()
        RectF()
        Rect()
        textPaint.alpha = 0
        // Unit 2 is SP: 32sp is converted to pixels and rounded down to whole pixels.
        textPaint.textSize = TypedValue.applyDimension(
            2,
            32.0f,
            this.resources.displayMetrics
        ).toInt().toFloat()
        recyclerView.invalidate(dirtyRect)
        // 62dp in pixels. At density 2.0 this gives 124.
        popupSize = (this.resources.displayMetrics.density * 62.0f).toInt()
        recyclerView.invalidate(dirtyRect)
    }
}
