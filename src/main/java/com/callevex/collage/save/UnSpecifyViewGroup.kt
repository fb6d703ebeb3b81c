/*
 * Places its only child, when that child is a CaptureRelativeLayout, at the child's measured size
 * and centred on this frame, overflowing on every side when the child is larger.
 */
package com.callevex.collage.save

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import logging.LoggerRegistry
import log.LogHolder

/**
 * 覆盖 比此自己大的控件View
 */
class UnSpecifyViewGroup : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (childCount == 1) {
            val childAt = getChildAt(0)
            if (childAt is CaptureRelativeLayout) {
                val targetWidth = childAt.measuredWidth
                val targetHeight = childAt.measuredHeight
                LogHolder.logger.log { "onLayout child=$targetWidth x $targetHeight" }
                // The overflow is split in half on each side: a 1200-wide child in a 1000-wide
                // frame gives v1 = 200 and spans -100 to 1100, while a smaller child gets a
                // negative overflow and is centred inside.
                val v1 = targetWidth - (r - l)

                val v2 = targetHeight - (b - t)
                val offsetY = v2 / 2
                childAt.layout(-v1 / 2, -offsetY, targetWidth - v1 / 2, targetHeight - offsetY)
            }
        }
    }
}
