/*
 * Draws a row of dots, one for each integer from minIndex to maxIndex, and lets a touch pick one
 * of them. onSizeChanged derives stepWidth from the view width so the dots span it. onDraw places
 * dot i at stepWidth * i from the left edge, or mirrored from the right edge in RTL layouts, and
 * marks currentIndex with its number above it and a ring around it. Touches are mapped back to an
 * index through the same offsets. The index is stored, the view redrawn and the listener called
 * only when the index actually changes.
 */
package com.brinelin.image.filter.view


import app.common.AppUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

class ChooseSeekbar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textSize = context.resources.getDimension(R.dimen.dimen_12)

    var minIndex = 0
    var maxIndex = 10
    var currentIndex = 0
    /**
     * Holds the resource default only until onSizeChanged replaces it with a width-based value.
     */
    var stepWidth = context.resources.getDimension(R.dimen.dimen_26)
    var sizeChanged = false

    private val textOffset = context.resources.getDimension(R.dimen.dimen_5)
    private val unselectedRadius = context.resources.getDimension(R.dimen.circle_radius_small)
    private val selectedRadius = context.resources.getDimension(R.dimen.circle_radius)
    val chooseCircleRadius = context.resources.getDimension(R.dimen.circle_radius_large)

    val lineWidth = context.resources.getDimension(R.dimen.common_param_2)

    private var onChangedListener: Function2<Any?, Any?, Any?>? = null

    private val isRtl = AppUtils.isRtlLayout

    init {
        strokePaint.color = Color.WHITE
        strokePaint.strokeWidth = lineWidth
        strokePaint.style = Paint.Style.STROKE

        textPaint.color = Color.WHITE
        textPaint.textSize = textSize
        textPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dot row sits below the number's text line, which is why two ring radii plus the text
        // size and offset are added.
        val cy = chooseCircleRadius * 2 + textSize + textOffset
        val size = maxIndex - minIndex

        // Half the stroke plus the ring radius keeps the first and last rings, stroke included,
        // inside the view.
        val startOffset = (lineWidth / 2) + chooseCircleRadius
        for (i in 0..size) {
            val value = minIndex + i
            val start = if (isRtl) {
                width - startOffset - stepWidth * i
            } else {
                stepWidth * i + startOffset
            }
            val isSelected = value == currentIndex
            Log.d("ChooseSeekbar", "value: $value, start: $start")
            // The two end dots always use the larger radius, so the range limits stay visible
            // whether or not they are selected.
            val avatarRadius = when {
                (i == 0 || i == size) -> selectedRadius
                isSelected -> selectedRadius
                else -> unselectedRadius
            }
            canvas.drawCircle(start, cy, avatarRadius, textPaint)
            if (isSelected) {
                val text = value.toString()
                // The text baseline is at y = textSize, which puts the number on the line above
                // the ring.
                canvas.drawText(
                    text,
                    start - textPaint.measureText(text) / 2,
                    textSize,
                    textPaint
                )
                canvas.drawCircle(start, cy, chooseCircleRadius, strokePaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChanged = true
        // The usable width excludes one ring diameter and one stroke width, the same margins
        // onDraw leaves. For example, w = 300, radius 10, lineWidth 2 and a range of 0..10 give
        // (300 - 20 - 2) / 10 = 27.8.
        stepWidth = (w - chooseCircleRadius * 2 - lineWidth) * 1.0f / (maxIndex - minIndex)
        Log.d("ChooseSeekbar", "w: $w, chooseCircleRadius: $chooseCircleRadius, space: $stepWidth")
    }

    /**
     * Returning true for every event keeps this view receiving the following MOVE and UP events of
     * a gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> updateIndexFromX(event.x, true)
            MotionEvent.ACTION_DOWN -> {
                event.x
                event.y
            }

            MotionEvent.ACTION_MOVE -> updateIndexFromX(event.x, false)
        }
        return true
    }

    /**
     * Reverses onDraw's placement. For example, touchX 150 with radius 10 and lineWidth 2 gives x
     * = 139, and 139 / 27.8 = 5, so the index is 5 in LTR. toInt truncates, so a touch counts for
     * a dot only once it reaches that dot's position.
     */
    private fun updateIndexFromX(touchX: Float, touchUp: Boolean) {
        var x = touchX - chooseCircleRadius
        x -= lineWidth / 2

        val position = x / stepWidth
        var index = position.toInt()
        if (isRtl) {
            // In RTL the count from the left is mirrored against maxIndex, matching dots drawn
            // from the right edge.
            index = maxIndex - index
        } else {
            index += minIndex
        }
        // Clamping turns touches past either end, including negative positions, into minIndex or
        // maxIndex.
        val result = index.coerceAtLeast(minIndex).coerceAtMost(maxIndex)
        Log.d("ChooseSeekbar", "toChanged touchX: $touchX, index: $position")
        // An unchanged index returns early, so the listener is not called repeatedly while the
        // finger moves within one step.
        if (result == currentIndex) {
            return
        }
        currentIndex = result
        invalidate()
        // The second argument tells the listener whether the finger was lifted, so it can tell
        // dragging from the final choice.
        onChangedListener?.invoke(result, touchUp)
    }

    fun setOnChangedListener(listener: Function2<Any?, Any?, Any?>) {
        this.onChangedListener = listener
    }

}
