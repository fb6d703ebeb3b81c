/*
 * Draws a progress bar whose filled part is painted pink, with a shimmer bitmap sliding across it
 * and everything mirrored for right-to-left locales. The repeating ValueAnimator only acts as a
 * frame clock: each update moves scrollOffset and redraws, whatever the animated value is. onDraw
 * clips the canvas to the filled span and paints into it. Attaching to a window starts the
 * animation, detaching cancels it, and reaching 100 hides the bar after a delay.
 */
package com.brisafen.home.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.Locale

class AnimProgressBar(context: Context, attrs: AttributeSet) :
    View(context, attrs), ValueAnimator.AnimatorUpdateListener {

    /**
     * Percent filled; setProgress raises anything below 33 to 33.
     */
    private var progress = 0
    private var animator: ValueAnimator? = null
    private var scrollOffset = 0f

    private val clipRect = Rect()
    private val paint = Paint()
    private val matrix = Matrix()

    /**
     * Read once from the default locale when the view is built. It picks the bitmap, the side the
     * fill grows from and the scroll direction.
     */
    private val isRtl =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    private val shimmerBitmap: Bitmap? = BitmapFactory.decodeResource(
        resources,
        if (isRtl) R.drawable.shimmer_rtl else R.drawable.shimmer
    )?.let {
        // Scales the bitmap to 3 dp tall, rounded, and keeps its width. At density 2.0, 3*2+0.5 =
        // 6.5 truncates to 6 px.
        val height = (3 * context.resources.displayMetrics.density + 0.5f).toInt()
        Bitmap.createScaledBitmap(it, it.width, height, false)
    }

    private val barColor = resources.getColor(R.color.pink)

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    fun startAnimation() {
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
        animator = ValueAnimator.ofFloat(0f, 100f)
        if (animator != null) {
            animator!!.addUpdateListener(this)
        }
        animator?.let {
            it.repeatMode = ValueAnimator.RESTART
            it.repeatCount = ValueAnimator.INFINITE
            it.duration = 1500
            it.interpolator = LinearInterpolator()

            it.start()
        }
    }

    //光效位移，越界后回到起点
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The offset moves a fixed 10 px per update and wraps. Left-to-right with width 500 it
        // goes 0, 10, ... 500, 510, then 510 > 500 resets it to 50. Right-to-left it starts at 0,
        // drops to -10, and then resets to 450 because it is below 0.
        val startOffset = (if (isRtl) width * 0.9f else width * 0.1f)
        val offsetStep = if (isRtl) -10 else 10

        scrollOffset = when {
            isRtl -> {
                if (scrollOffset < 0) startOffset else scrollOffset + offsetStep
            }

            else -> {
                if (scrollOffset > width) startOffset else scrollOffset + offsetStep
            }
        }
        invalidate()
    }

    //绑定
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    //解绑
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // For progress 40 on width 500, left-to-right clips 0..200 and right-to-left clips
        // 300..500.
        val widthProgress = progress * 1f / 100 * width
        var startCoordinate = if (isRtl) (1 - progress * 1f / 100) * width else 0f
        var endCoordinate = if (isRtl) 1f * width else widthProgress

        clipRect.set(startCoordinate.toInt(), 0, endCoordinate.toInt(), height)

        // The clip keeps both the fill and the shimmer inside the filled span. save and restore
        // remove it afterwards.
        canvas.clipRect(clipRect)
        canvas.drawColor(barColor)
        matrix.setTranslate(scrollOffset, 0f)
        shimmerBitmap?.let { canvas.drawBitmap(it, matrix, paint) }
        canvas.restore()
    }

    fun setProgress(progress: Int) {
        this.progress = progress.coerceAtLeast(33)
        // This only applies when onProgressComplete has made the bar INVISIBLE; a GONE bar stays
        // hidden.
        if (this.progress < 100 && visibility == View.INVISIBLE) {
            visibility = VISIBLE
            startAnimation()
        }

        invalidate()
        if (this.progress >= 100)
            postDelayed({ onProgressComplete(this) }, 600)
    }

    companion object {
        /** Run 600 ms after progress reached 100. */
        @JvmStatic
        fun onProgressComplete(bar: AnimProgressBar) {
            // Progress is checked again because setProgress may have lowered it during the 600 ms
            // delay.
            if (bar.progress >= 100) {
                if (bar.animator != null && bar.animator!!.isRunning) {
                    bar.animator!!.cancel()
                }
                bar.visibility = View.INVISIBLE
            }
        }
    }
}
