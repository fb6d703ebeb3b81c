/*
 * Draws a horizontal angle ruler whose ticks scroll under a fixed centre mark and lets the user
 * drag it to change a value between minValue and maxValue, wrapping past either end. onDraw
 * derives the leftmost visible tick from currentValue and the tick spacing, then draws ticks with
 * a label on every tenth. onTouchEvent turns horizontal drag distance into a value change, snaps
 * on release, normalizes the result and reports it to the listener with a flag that is true only
 * when the finger lifts. In right-to-left layouts both drawing and drag direction are mirrored.
 */
package com.brinelin.image.crop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.brinelin.image.R
import app.common.AppUtils
import kotlin.math.abs

class RulerCycleView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Receives the normalized value and whether the gesture ended, which is true only on
     * ACTION_UP.
     */
    private var valueChangedListener: ((Float, Boolean) -> Unit)? = null
    private val snapEnabled = true
    /**
     * On release, a value within 2 units of a multiple of cycleLength (15) is pulled onto that
     * multiple.
     */
    private val snapThreshold = 2
    private val cycleLength = 15
    private val tickSpacing =
        context.resources.getDimension(R.dimen.crop_seek_bar_tick_spacing)
    private val majorTickInterval = 10
    var maxValue = 180f

    var minValue = -180f
    private val fullCycle = 360f
    private val edgePadding =
        context.resources.getDimension(R.dimen.crop_seek_bar_edge_padding)
    private val textSize =
        context.resources.getDimension(R.dimen.normal_font_size)
    private val lineWidth =
        context.resources.getDimension(R.dimen.crop_seek_bar_line_width)
    private val shortTickLength =
        context.resources.getDimension(R.dimen.crop_seek_bar_short_stick_length)
    private val longTickLength =
        context.resources.getDimension(R.dimen.crop_seek_bar_long_stick_length)
    private val centerMarkWidth =
        context.resources.getDimension(R.dimen.crop_seek_bar_center_mark_width)
    /**
     * Height of the bottom band that holds the centre mark; tick and label positions are measured
     * up from it.
     */
    private val bottomPadding =
        context.resources.getDimension(R.dimen.ruler_cycle_view_text_size)
    /**
     * Finger movement of one tick spacing changes the value by 2.
     */
    private val dragScale = 2
    private val reversed = AppUtils.isRtlLayout
    private var currentValue = 0.0f

    /**
     * The setter normalizes and redraws but does not notify the listener.
     */
    var curValue: Float
        get() = currentValue
        set(value) {
            currentValue = normalize(value)
            invalidate()
        }

    private var touchStartX = 0.0f
    private var touchStartValue = 0.0f

    init {
        val centerMarkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        textPaint.textSize = textSize
        textPaint.style = Paint.Style.FILL
        centerMarkPaint.color = Color.WHITE
        centerMarkPaint.style = Paint.Style.FILL
    }

    /**
     * Wraps at most once using fullCycle. Example: -190 gives -190 % 360 + 360 = 170, and 200
     * gives 200 - 360 = -160. Values already in range are returned unchanged.
     */
    fun normalize(value: Float): Float {
        return when {
            value < minValue -> value % fullCycle + fullCycle
            value > maxValue -> value % fullCycle - fullCycle
            else -> value
        }
    }

    fun setValueChangedListener(valueChangedListener: (Float, Boolean) -> Unit) {
        this.valueChangedListener = valueChangedListener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val centerX = viewWidth / 2.0f
        // Value at the left edge, including edgePadding: half the width plus padding, converted to
        // tick units and subtracted from the centre value.
        val visibleLeft = currentValue - (centerX + edgePadding) / tickSpacing
        val normalizedStart = normalize(visibleLeft)
        val startTick = normalizedStart.toInt()
        val visibleCount = ((edgePadding * 2.0f + viewWidth) / tickSpacing).toInt() + 1
        val tickBaseY = viewHeight - (bottomPadding - shortTickLength) / 2.0f
        val textY = viewHeight - bottomPadding - textSize
        // x position of startTick: its tick distance from the centre value times tickSpacing,
        // adding 360 when wrapping puts the left tick numerically above the centre. Example: value
        // 0, centerX 300, spacing 10, padding 0 gives startTick -30 and startX 0.
        var startX =
            if (reversed) {
                currentValue.let {
                    val left = normalize(startTick.toFloat())
                    val center = normalize(it)
                    centerX + tickSpacing * (if (left <= center) center - left else center - left + fullCycle)
                }
            } else {
                currentValue.let {
                    val left = normalize(startTick.toFloat())
                    val center = normalize(it)
                    centerX - tickSpacing * (if (left <= center) center - left else center - left + fullCycle)
                }
            }
        for (i in 1 until visibleCount) {
            // Normalizing wraps labels across the seam, so 170 + 15 is drawn as -175; the % 10
            // test also holds for negatives such as -170.
            val tickValue = normalize((startTick + i).toFloat()).toInt()
            val tickX = if (reversed) startX - tickSpacing * i else startX + tickSpacing * i
            val isMajorTick = tickValue % majorTickInterval == 0
            val tickHeight = if (isMajorTick) longTickLength else shortTickLength
            canvas.drawRect(
                tickX - lineWidth / 2.0f,
                tickBaseY - tickHeight,
                tickX + lineWidth / 2.0f,
                tickBaseY,
                textPaint
            )
            if (isMajorTick) {
                val label = tickValue.toString()
                val textWidth = textPaint.measureText(label)
                canvas.drawText(label, tickX - textWidth / 2.0f, textY, textPaint)
            }
        }
        canvas.drawRect(
            centerX - centerMarkWidth / 2.0f,
            viewHeight - bottomPadding,
            centerMarkWidth / 2.0f + centerX,
            viewHeight,
            textPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    touchStartValue = currentValue
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    // Measured from the ACTION_DOWN position, not the last move, so each event
                    // recomputes the value from touchStartValue. Example: spacing 10 px and a 25
                    // px drag right give delta 5, lowering the value by 5 in left-to-right
                    // layouts.
                    val delta = (event.x - touchStartX) / tickSpacing * dragScale
                    var targetValue =
                        if (reversed) {
                            touchStartValue + delta
                        } else {
                            touchStartValue - delta
                        }
                    val isFinal = event.action == MotionEvent.ACTION_UP
                    // Snap to the nearest multiple of cycleLength when released close to it
                    if (snapEnabled && isFinal) {
                        val modValue = targetValue % cycleLength
                        // Offset to the nearest multiple of 15. Example: 29 gives mod 14, then
                        // offset -1, so 30. -16 gives offset -1, so -15. 22 gives offset -8, which
                        // is beyond the threshold, so no snap.
                        val offset =
                            if (modValue > -snapThreshold && modValue < snapThreshold) {
                                modValue
                            } else {
                                if (modValue < 0f) modValue + cycleLength else modValue - cycleLength
                            }
                        if (abs(offset) <= snapThreshold) {
                            targetValue -= offset
                        }
                    }
                    currentValue = normalize(targetValue)
                    if (valueChangedListener != null) {
                        valueChangedListener!!.invoke(currentValue, isFinal)
                    }
                    invalidate()
                }
            }
        }
        // Always consumes the event so the view keeps receiving the whole gesture; ACTION_CANCEL
        // and other actions leave the value unchanged.
        return true
    }
}
