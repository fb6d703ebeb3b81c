/*
 * Frame layout forced square: the height spec is ignored, the width from the spec is used for both
 * sides, and children are measured against an exact square of that size.
 */
package frame.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(0, widthMeasureSpec)
        setMeasuredDimension(width, width)
        val widthMeasureSpecNew = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpecNew, widthMeasureSpecNew)
    }
}
