package frame.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Loading indicator: three balls that pulse in turn, drawn in the indicator colour. */
class AVLoadingIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setIndicatorColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val step = width / 3f
        val radius = minOf(step, height.toFloat()) / 2f
        val phase = (System.currentTimeMillis() / 250 % 3).toInt()
        for (i in 0 until 3) {
            val scale = if (i == phase) 1f else 0.6f
            canvas.drawCircle(step * i + step / 2f, height / 2f, radius * scale, paint)
        }
        if (visibility == VISIBLE) postInvalidateDelayed(250)
    }
}
