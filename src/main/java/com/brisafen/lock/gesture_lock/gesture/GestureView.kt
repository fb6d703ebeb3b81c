package com.brisafen.lock.gesture_lock.gesture

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.core.prefs.StorageUtil
import app.lock2.GestureLockListener
import ui.gesture.AnimationUpdateHandler
import ui.gesture.GestureDot
import ui.gesture.GestureDrawer

/**
 * The 3x3 gesture pad of the lock screens. A drawn pattern is the picked dots' indexes, e.g.
 * "0148". Every finished pattern goes to onGestureFinished; one equal to the stored gesture
 * password (pref "PAS") goes to onGestureEvent, any other counts as unmatched, and every
 * MAX_UNMATCHED unmatched patterns call onUnmatchedExceedBoundary.
 */
class GestureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** The drawer has no bitmaps here, so the dots are drawn as circles. */
    val useBitmaps = false
    val dots = Array(3) { row -> Array(3) { col -> GestureDot(row * 3 + col) } }
    val picked = ArrayList<GestureDot>()
    val drawer = object : GestureDrawer() {}
    var listener: GestureLockListener? = null
    var unmatchedCount = 0
    private var dotRadius = 0
    private var pointerX = 0f
    private var pointerY = 0f

    init {
        drawer.gestureView = this
        drawer.normalPaint.color = GestureDrawer.GRAY_COLOR
        drawer.pressPaint.color = GestureDrawer.BLUE_COLOR
        drawer.errorPaint.color = Color.RED
        drawer.textPaint.color = GestureDrawer.GRAY_COLOR
        drawer.textPaint.textAlign = android.graphics.Paint.Align.CENTER
    }

    fun setGestureLockListener(listener: GestureLockListener) {
        this.listener = listener
    }

    fun getRadius(): Int = dotRadius

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A square pad: the smaller of the two offered sizes, 300dp where nothing is imposed.
        val fallback = (300 * resources.displayMetrics.density).toInt()
        val w = resolveSize(fallback, widthMeasureSpec)
        val h = resolveSize(fallback, heightMeasureSpec)
        val size = minOf(w, h)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val cell = minOf(w, h) / 3
        dotRadius = cell / 4
        drawer.textPaint.textSize = dotRadius * 0.6f
        for (row in 0 until 3) for (col in 0 until 3) {
            val dot = dots[row][col]
            dot.x = cell * col + cell / 2
            dot.y = cell * row + cell / 2
            dot.radius = dotRadius
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawer.drawConnectingLine(picked, pointerX, pointerY, dotRadius / 7, canvas)
        drawer.drawDots(dots, canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                pick(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> pick(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                if (picked.isNotEmpty()) finishPattern()
            }
            MotionEvent.ACTION_CANCEL -> reset()
        }
        return true
    }

    private fun pick(x: Float, y: Float) {
        pointerX = x
        pointerY = y
        for (row in dots) for (dot in row) {
            val dx = x - dot.x
            val dy = y - dot.y
            if (dot.state != 2 && dx * dx + dy * dy <= dotRadius * dotRadius) {
                dot.state = 2
                picked.add(dot)
                // The picked dot grows back to full size.
                ValueAnimator.ofInt(dotRadius * 3 / 4, dotRadius).apply {
                    duration = 150L
                    addUpdateListener(AnimationUpdateHandler(dot, 0, this@GestureView))
                    start()
                }
            }
        }
        invalidate()
    }

    private fun finishPattern() {
        val password = picked.joinToString("") { it.index.toString() }
        val last = picked.last()
        // The trailing line ends on the last dot once the finger is up.
        pointerX = last.x.toFloat()
        pointerY = last.y.toFloat()
        listener?.onGestureFinished(password)
        val stored = StorageUtil.getPref("", "PAS") as String
        if (stored.isNotEmpty() && password == stored) {
            unmatchedCount = 0
            listener?.onGestureEvent(password)
            postDelayed({ reset() }, 300L)
            return
        }
        if (stored.isNotEmpty()) {
            for (dot in picked) dot.state = 3
            unmatchedCount++
            if (unmatchedCount >= MAX_UNMATCHED) {
                unmatchedCount = 0
                listener?.onUnmatchedExceedBoundary()
            }
        }
        invalidate()
        postDelayed({ reset() }, 600L)
    }

    fun reset() {
        for (row in dots) for (dot in row) {
            dot.state = 1
            dot.radius = dotRadius
        }
        picked.clear()
        invalidate()
    }

    companion object {
        const val MAX_UNMATCHED = 5
    }
}
