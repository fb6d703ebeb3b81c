/*
 * Paints a 3x3 gesture pad onto a Canvas: drawDots labels each dot and draws it by state, and
 * drawConnectingLine strokes the path through the selected dots. States 1, 2 and 3 map to the
 * normal, press and error paints and their optional bitmaps; a non-null bitmap replaces the drawn
 * circles for that state. gestureView must be set before any bitmap is drawn, since drawDotBitmap
 * reads its radius and useBitmaps flag.
 */
package ui.gesture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.brisafen.lock.gesture_lock.gesture.GestureView
import java.util.ArrayList

abstract class GestureDrawer {
    val normalPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val pressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val errorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var normalBitmap: Bitmap? = null
    var pressBitmap: Bitmap? = null
    var errorBitmap: Bitmap? = null
    var gestureView: GestureView? = null

    /**
     * With useBitmaps, a layer covering the view's radius square gets a circle of the dot's own
     * radius, then SRC_IN keeps only bitmap pixels inside that circle, so an animated dot radius
     * resizes the mask while the bitmap stays put; otherwise the bitmap is drawn unmasked with its
     * corner at the dot minus radius.
     */
    fun drawDotBitmap(dot: GestureDot, radius: Int, bitmap: Bitmap, canvas: Canvas, paint: Paint) {
        if (this.gestureView!!.useBitmaps) {
            val left = dot.x.toFloat() - this.gestureView!!.getRadius()
            val top = dot.y.toFloat() - this.gestureView!!.getRadius()
            val right = dot.x.toFloat() + this.gestureView!!.getRadius()
            val bottom = dot.y.toFloat() + this.gestureView!!.getRadius()
            val saveLayer = canvas.saveLayer(RectF(left, top, right, bottom), paint, 31)
            canvas.drawCircle(dot.x.toFloat(), dot.y.toFloat(), radius.toFloat(), paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(
                bitmap,
                dot.x.toFloat() - this.gestureView!!.getRadius(),
                dot.y.toFloat() - this.gestureView!!.getRadius(),
                paint
            )
            // Reset so the mode does not carry over to later drawing with this shared paint.
            paint.xfermode = null
            canvas.restoreToCount(saveLayer)
            return
        }

        canvas.drawBitmap(bitmap, (dot.x - radius).toFloat(), (dot.y - radius).toFloat(), null)
    }

    fun drawConnectingLine(dots: ArrayList<GestureDot>, endX: Float, endY: Float, lineWidth: Int, canvas: Canvas) {
        // An empty list draws nothing; otherwise the path runs through the dots in list order and
        // ends at endX, endY.
        if (dots.size <= 0) {
            return
        }

        val path = Path()
        var i = 0
        while (i < dots.size) {
            if (i == 0) {
                path.moveTo(dots[i].x.toFloat(), dots[i].y.toFloat())
            } else {
                path.lineTo(dots[i].x.toFloat(), dots[i].y.toFloat())
            }
            ++i
        }

        path.lineTo(endX, endY)
        // Colour follows the first dot's state only: 2 strokes with a copy of pressPaint, 3 with a
        // copy of errorPaint, any other state draws no line. The copies keep the stroke settings
        // out of the shared paints.
        when (dots[0].state) {
            2 -> {
                val linePaint = Paint(pressPaint)
                linePaint.style = Paint.Style.STROKE
                linePaint.strokeWidth = lineWidth.toFloat()
                canvas.drawPath(path, linePaint)
            }
            3 -> {
                val linePaint = Paint(errorPaint)
                linePaint.style = Paint.Style.STROKE
                linePaint.strokeWidth = lineWidth.toFloat()
                canvas.drawPath(path, linePaint)
            }
        }
    }

    fun drawDots(dots: Array<Array<GestureDot>>, canvas: Canvas) {
        var row = 0
        // Reads only the first three rows and columns, so the array must be at least 3x3.
        while (row < 3) {
            var col = 0
            while (col < 3) {
                val dot = dots[row][col]
                // Labels count from 1: index 0 shows "1".
                val drawText = (dot.index + 1).toString()
                val bounds = Rect()
                this.textPaint.getTextBounds(drawText, 0, drawText.length, bounds)
                // Baseline is moved by minus the text's vertical center, e.g. bounds top -30 and
                // bottom 0 give centerY -15 and baseline dot.y+15, centering the glyph on the dot;
                // the label is drawn before the circle, which can cover it.
                canvas.drawText(
                    drawText,
                    dot.x.toFloat(),
                    (dot.y - bounds.centerY()).toFloat(),
                    this.textPaint
                )
                // States other than 1, 2 and 3 draw the label only.
                when (dot.state) {
                    1 -> {
                        val bitmap = this.normalBitmap
                        val paint = this.normalPaint
                        if (bitmap != null) {
                            this.drawDotBitmap(dot, dot.radius, bitmap, canvas, paint)
                        } else {
                            // Style and width are saved and restored so the shared paint keeps its
                            // settings for later dots and for the copies made in
                            // drawConnectingLine.
                            val style = paint.style
                            val strokeWidth = paint.strokeWidth
                            paint.style = Paint.Style.STROKE
                            // Ring width scales with the dot: radius 70 gives a 5 px stroke.
                            paint.strokeWidth = dot.radius / 14.0f
                            canvas.drawCircle(dot.x.toFloat(), dot.y.toFloat(), dot.radius.toFloat(), paint)
                            paint.style = style
                            paint.strokeWidth = strokeWidth
                        }
                    }
                    2 -> {
                        val bitmap = this.pressBitmap
                        val paint = this.pressPaint
                        if (bitmap != null) {
                            this.drawDotBitmap(dot, dot.radius, bitmap, canvas, paint)
                        } else {
                            val style = paint.style
                            val strokeWidth = paint.strokeWidth
                            paint.style = Paint.Style.FILL
                            // Pressed dots get a filled core a third of the radius, e.g. 20 for
                            // radius 60, plus the outer ring.
                            canvas.drawCircle(dot.x.toFloat(), dot.y.toFloat(), dot.radius / 3.0f, paint)
                            paint.style = Paint.Style.STROKE
                            paint.strokeWidth = dot.radius / 14.0f
                            canvas.drawCircle(dot.x.toFloat(), dot.y.toFloat(), dot.radius.toFloat(), paint)
                            paint.style = style
                            paint.strokeWidth = strokeWidth
                        }
                    }
                    3 -> {
                        val bitmap = this.errorBitmap
                        val paint = this.errorPaint
                        if (bitmap != null) {
                            this.drawDotBitmap(dot, dot.radius, bitmap, canvas, paint)
                        } else {
                            val style = paint.style
                            val strokeWidth = paint.strokeWidth
                            paint.style = Paint.Style.FILL
                            // Same core-and-ring shape as the pressed state, in errorPaint.
                            canvas.drawCircle(dot.x.toFloat(), dot.y.toFloat(), dot.radius / 3.0f, paint)
                            paint.style = Paint.Style.STROKE
                            paint.strokeWidth = dot.radius / 14.0f
                            canvas.drawCircle(dot.x.toFloat(), dot.y.toFloat(), dot.radius.toFloat(), paint)
                            paint.style = style
                            paint.strokeWidth = strokeWidth
                        }
                    }
                }

                ++col
            }
            ++row
        }
    }

    companion object {
        /**
         * Fixed colours that the methods here do not apply.
         */
        val GRAY_COLOR: Int
        val BLUE_COLOR: Int

        init {
            GRAY_COLOR = Color.parseColor("#AAAAAA")
            BLUE_COLOR = Color.parseColor("#49A5FD")
        }
    }
}
