package com.callevex.removebg

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the cut-out result over the transparent tiles. Touches reach it only once canTouch is set,
 * after the scan animation has finished.
 */
class RegionImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {
    var canTouch = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return canTouch && super.onTouchEvent(event)
    }
}
