/*
 * Provides a draggable layout that clicks on a tap, whose position is a translation clamped inside
 * its parent and stored as fractions of the parent's size. On ACTION_DOWN it records the raw touch
 * point and the current translation. Each ACTION_MOVE places the view at that start plus the
 * finger's offset through moveToPosition. A move of 30px or more cancels the click that ACTION_UP
 * would otherwise fire. applyPercent stores the fractions, hides the view and posts
 * SecretTouchMoveRunnable, and onSizeChanged calls it again so the stored fractions are reapplied
 * after each resize.
 */
package com.brisafen.secret.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import format.LogFormatter
import logging.LoggerRegistry
import tasks.StateLogSupplier
import touch.SecretTouchMoveRunnable
import touch.TouchLogSupplier
import kotlin.math.absoluteValue
import loggers.LoggerHolder

class SecretTouchView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    /**
     * Fractions of the parent's width and height, updated by moveToPosition and applyPercent.
     */
    var xPercent = 0f
    var yPercent = 0f
    
    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f

    private var canClick = true

    /**
     * Ignores its argument.
     */
    fun setInit(init: Boolean) {}

    /**
     * The value only lasts until the next ACTION_DOWN, which sets canClick back to true.
     */
    fun setPerformClick(canClick: Boolean) {
        this.canClick = canClick
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (LoggerRegistry.isLoggable()) {
            var message: String? = null
            for (tree in LoggerHolder.trees) {
                if (message == null && LoggerRegistry.isLoggable()) {
                    message = "onSizeChanged: w: $w"
                }
                tree.log(3, message, null)
            }
        }
        applyPercent(xPercent, yPercent)
    }

    /**
     * Example: a parent 1000 wide and a view 200 wide give maxX 800, so x = 900 becomes 800 with
     * xPercent 0.8, and x = -50 becomes 0. The y axis works the same way.
     */
    fun moveToPosition(x: Float, y: Float) {
        LoggerRegistry.debug(LogFormatter(5, x, y))

        val parentView = parent as ViewGroup
        val maxX = parentView.width - width
        val maxY = parentView.height - height

        val xPos = x.coerceAtLeast(0f).coerceAtMost(maxX.toFloat())
        val yPos = y.coerceAtLeast(0f).coerceAtMost(maxY.toFloat())

        translationX = xPos
        translationY = yPos

        // A parent of zero size keeps the previous fraction instead of dividing by zero.
        if (parentView.width > 0) {
            xPercent = xPos / parentView.width
        }
        if (parentView.height > 0) {
            yPercent = yPos / parentView.height
        }

        LoggerRegistry.debug(StateLogSupplier(8, this))
    }

    /**
     * Returns true for every event, so the view keeps receiving the MOVE and UP events of the
     * gesture. Actions other than DOWN, MOVE and UP are ignored.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw screen coordinates are used so that the offset is not affected by the
                    // view's own translation changing during the drag.
                    downRawX = ev.rawX
                    downRawY = ev.rawY
                    startTranslationX = translationX
                    startTranslationY = translationY
                    canClick = true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.rawX - downRawX
                    val dy = ev.rawY - downRawY
                    LoggerRegistry.debug(TouchLogSupplier(ev, dx, dy))

                    // Example: a start translation of 100 and dx = 40 places the view at 140,
                    // before clamping.
                    moveToPosition(startTranslationX + dx, startTranslationY + dy)

                    // a move of 30px or more turns the gesture into a drag
                    if (canClick && (dx.absoluteValue >= 30f || dy.absoluteValue >= 30f)) {
                        // Once cleared, canClick stays false for the rest of the gesture, even if
                        // the finger returns to where it started.
                        canClick = false
                    }

                }
                MotionEvent.ACTION_UP -> {
                    if (canClick) {
                        performClick()
                    }

                }
            }
        }
        return true
    }


    /**
     * Hides the view with alpha 0 and posts the move, which runs later on the UI thread rather
     * than during this call.
     */
    fun applyPercent(xPercent: Float, yPercent: Float) {
        LoggerRegistry.debug(LogFormatter(4, xPercent, yPercent))
        this.xPercent = xPercent
        this.yPercent = yPercent
        alpha = 0f

        post(SecretTouchMoveRunnable(this, xPercent, yPercent))
    }
}
