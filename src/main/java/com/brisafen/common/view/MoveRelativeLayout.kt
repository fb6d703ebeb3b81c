package com.brisafen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import log.LogTree

/**
 * Generic move relative layout.
 *
 * This class represents a custom RelativeLayout that can be dragged inside its parent and handles clicks.
 *
 * @param context The context in which the view is running.
 * @param attrs The attributes of the XML view element used to create the view.
 */
class MoveRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    // Whether horizontal movement is enabled
    private var horizontalEnabled = true

    // Whether movement is enabled
    private var moveEnabled = true

    // Original x coordinate when touch down
    private var downRawX: Float = 0f

    // Original y coordinate when touch down
    private var downRawY: Float = 0f

    // Offset between the view's x and the touch x when touch down
    private var offsetX: Float = 0f

    // Offset between the view's y and the touch y when touch down
    private var offsetY: Float = 0f


    // Override onTouchEvent to handle touch events
    @Override
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // Requires MarginLayoutParams from the parent; any other params type throws
        // ClassCastException on the first event.
        val lParams = (layoutParams as ViewGroup.MarginLayoutParams)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Offset between the view's position and the finger, so rawX + offsetX keeps the
                // grip point under the finger while dragging.
                offsetX = x - downRawX
                offsetY = y - downRawY
                setProgressScale(1.03f)
                // Returning true on down is needed to receive the move and up events; the parent
                // is also asked not to intercept them.
                requestDisallowInterceptTouchEvent(true)
                return true
            }
            // Movement under 10 px on both axes counts as a click: a delta of (6, -4) clicks, (12,
            // 0) is a drag. The result of performClick is returned.
            MotionEvent.ACTION_UP -> {
                setProgressScale(1f)
                val upRawX = event.rawX
                val upRawY = event.rawY
                val deltaX = upRawX - downRawX
                val deltaY = upRawY - downRawY
                // Calculate the absolute difference between the moving coordinates and the pressing coordinates to determine if it is a click event
                return if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
                    // Debug log of the click
                    if (LogTree.isLoggable()) {
                        var message: String? = null
                        // The message is built once, on the first tree, and the same text goes to
                        // every tree.
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && LogTree.isLoggable()) {
                                message = "onTouchEvent: performClick"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    performClick()
                } else true
            }
            MotionEvent.ACTION_MOVE -> {
                if (moveEnabled) {
                    val widthLength = width.toFloat()
                    val heightLength = height.toFloat()
                    val leftLength = (lParams.leftMargin).toFloat()
                    val topLength = (lParams.topMargin).toFloat()
                    // widthLength equals width, so the centring term is zero and the minimum is
                    // just the left margin.
                    val leftMinLength = leftLength + ((widthLength - width) / 2)
                    val topMinLength = topLength + (heightLength - height) / 2
                    val parentView: View = parent as View
                    val parentWidthLength = parentView.width
                    val parentHeightLength = parentView.height
                    // Clamp the new position to the parent's bounds
                    val targetX = (event.rawX + offsetX)
                        .coerceAtLeast(leftMinLength)
                        .coerceAtMost(parentWidthLength - width - (widthLength - width) / 2)
                    val targetY = (event.rawY + offsetY)
                        .coerceAtLeast(topMinLength)
                        .coerceAtMost(parentHeightLength - height - (heightLength - height) / 2 - 0)
                    // A zero duration places the view at once; with horizontal movement off only y
                    // changes.
                    animate()
                        .apply {
                            if (horizontalEnabled) {
                                x(targetX)
                            }
                        }
                        .y(targetY)
                        .setDuration(0)
                        .start()
                }
                return true
            }
            else -> return true
        }
    }

    fun setHorizontalEnable(enable: Boolean) {
        horizontalEnabled = enable
    }

    fun setMoveEnable(enable: Boolean) {
        moveEnabled = enable
    }

    // Scales the view uniformly for the touch effect
    fun setProgressScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }
}
