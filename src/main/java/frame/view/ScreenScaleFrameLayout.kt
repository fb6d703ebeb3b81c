/*
 * Frame layout that scales its first child evenly so it spans the available width, and centers
 * every child. After construction, a posted call sets that child's layout width to the screen
 * width from ScreenUtils. onMeasure then takes the scale as available width over the child's
 * measured width and reports its own height as the scaled child height, while onLayout places each
 * child centered at its measured, unscaled size.
 */
package frame.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util.ScreenUtils

class ScreenScaleFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Does nothing without children; only the first child is resized.
     */
    private fun setScaleInfo(screenWidth: Int) {
        if (childCount > 0) {
            val child = getChildAt(0)
            val layoutParams = child.layoutParams
            layoutParams.width = screenWidth
            child.layoutParams = layoutParams
        }
    }

    // Centers every child inside this layout
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val count = childCount
        val layoutWidth = right - left
        val layoutHeight = bottom - top
        for (i in 0 until count) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val actualLeft = (layoutWidth - childWidth) / 2
            val actualTop = (layoutHeight - childHeight) / 2
            val actualRight = actualLeft + childWidth
            val actualBottom = actualTop + childHeight
            child.layout(actualLeft, actualTop, actualRight, actualBottom)
        }
    }


    init {
        // Posted so it runs after construction, once children added during inflation are attached.
        post { applyScaleInfo(context, this) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount > 0) {
            val layoutWidth = MeasureSpec.getSize(widthMeasureSpec)
            val childAt = getChildAt(0)
            val childHeight = childAt.measuredHeight
            val childWidth = childAt.measuredWidth
            // Scale the first child so that it fills the available width
            if (layoutWidth > 0 && childWidth > 0) {
                // E.g. a 1080 px width spec and a 360 px child give a scale of 3.0, so a child 200
                // px tall makes this layout 600 px tall.
                val scale = layoutWidth * 1.0f / childWidth
                childAt.scaleX = scale
                childAt.scaleY = scale
            }
            setMeasuredDimension(
                layoutWidth,
                (childHeight * childAt.scaleY).toInt()
            )
        }
    }

    companion object {

        fun applyScaleInfo(context: Context, siv: ScreenScaleFrameLayout) {
            val dimension = ScreenUtils.getScreenWidth(context)
            siv.setScaleInfo(dimension)
        }
    }
}
