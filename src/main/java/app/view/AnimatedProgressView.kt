package app.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.removebg.handlers.AnimatorUpdateDispatcher

/**
 * An indeterminate bar: while animating, a fill sweeps across the view once a second
 * (AnimatorUpdateDispatcher kind 2 sets [progress] and redraws [dirtyRect], the view's bounds).
 */
class AnimatedProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var progress = 0f
    val dirtyRect = Rect()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF4C8BF5.toInt() }
    private var animator: ValueAnimator? = null

    fun setAnimating(animating: Boolean) {
        animator?.cancel()
        animator = if (animating) ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(AnimatorUpdateDispatcher(2, this@AnimatedProgressView))
            start()
        } else null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dirtyRect.set(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
    }
}
