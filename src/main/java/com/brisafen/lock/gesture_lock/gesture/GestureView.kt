package com.brisafen.lock.gesture_lock.gesture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.lock2.GestureLockListener
import com.google.android.gms.internal.play_billing.B_2
import ui.gesture.GestureDot
import ui.gesture.GestureDrawer

/**
 * The 3x3 gesture pad. A finished pattern is the dot indexes in drawing order ("0124"); it is
 * checked against the stored gesture password (B_2.c.password), and while none is stored every
 * pattern counts as matched.
 */
class GestureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Dots are drawn from the drawer's bitmaps, masked to circles. */
    var useBitmaps = false

    private var radius = 0
    private val dots = Array(3) { row -> Array(3) { col -> GestureDot(row * 3 + col) } }
    private val selected = ArrayList<GestureDot>()
    private var touchX = 0f
    private var touchY = 0f
    private var drawing = false
    private var wrongCount = 0
    private var listener: GestureLockListener? = null
    private val clearTask = Runnable { clear() }
    private val drawer = object : GestureDrawer() {}.also {
        it.gestureView = this
        it.normalPaint.color = GestureDrawer.GRAY_COLOR
        it.pressPaint.color = GestureDrawer.BLUE_COLOR
        it.errorPaint.color = Color.RED
        it.textPaint.color = Color.TRANSPARENT
        it.textPaint.textAlign = Paint.Align.CENTER
    }

    fun getRadius() = radius

    fun setGestureLockListener(listener: GestureLockListener) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val cell = minOf(w, h) / 3
        radius = cell / 4
        val left = (w - cell * 3) / 2
        val top = (h - cell * 3) / 2
        for (row in 0 until 3) for (col in 0 until 3) {
            val dot = dots[row][col]
            dot.x = left + cell * col + cell / 2
            dot.y = top + cell * row + cell / 2
            dot.radius = radius
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineEnd = selected.lastOrNull()
        val endX = if (drawing) touchX else lineEnd?.x?.toFloat() ?: 0f
        val endY = if (drawing) touchY else lineEnd?.y?.toFloat() ?: 0f
        drawer.drawConnectingLine(selected, endX, endY, maxOf(radius / 8, 1), canvas)
        drawer.drawDots(dots, canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchX = event.x
        touchY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                clear()
                drawing = true
                hit()
            }
            MotionEvent.ACTION_MOVE -> hit()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drawing = false
                finish()
            }
        }
        invalidate()
        return true
    }

    private fun hit() {
        for (row in dots) for (dot in row) {
            val dx = dot.x - touchX
            val dy = dot.y - touchY
            if (dot.state == 1 && dx * dx + dy * dy <= radius.toFloat() * radius) {
                dot.state = 2
                selected.add(dot)
            }
        }
    }

    private fun finish() {
        if (selected.isEmpty()) return
        val pattern = selected.joinToString("") { it.index.toString() }
        val stored = B_2.c.password
        if (stored.isEmpty() || pattern == stored) {
            wrongCount = 0
            listener?.onGestureEvent(pattern)
        } else {
            selected.forEach { it.state = 3 }
            wrongCount++
            if (wrongCount >= 5) {
                wrongCount = 0
                listener?.onUnmatchedExceedBoundary()
            }
        }
        listener?.onGestureFinished(pattern)
        postDelayed(clearTask, 500L)
    }

    private fun clear() {
        removeCallbacks(clearTask)
        selected.forEach { it.state = 1 }
        selected.clear()
        invalidate()
    }
}
