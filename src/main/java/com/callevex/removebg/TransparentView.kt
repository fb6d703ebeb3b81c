/*
 * Paints a checkerboard of 20-pixel light-gray and white squares over the whole view, column by
 * column, as a backdrop behind transparent content.
 */
package com.callevex.removebg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class TransparentView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {
    private val grayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        style = Paint.Style.FILL
    }
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val squareSize = 20
        // The extra row and column cover a partial square at the edge. For example, a height of 50
        // gives 3 rows ending at 60, and the overhang lies outside the view.
        val rows = height / squareSize + 1
        val cols = width / squareSize + 1
        // Each column starts with the opposite colour of the previous one
        var columnGray = true
        for (i in 0 until cols) {
            // Because the flag starts true and is flipped before use, column 0 begins with white.
            columnGray = !columnGray
            var isGray = columnGray
            for (j in 0 until rows) {
                val paint = if (isGray) grayPaint else whitePaint
                val left = i * squareSize.toFloat()
                val top = j * squareSize.toFloat()
                canvas.drawRect(left, top, left + squareSize, top + squareSize, paint)
                // Alternates down the column, so adjacent squares always differ.
                isGray = !isGray
            }
        }
    }
}
