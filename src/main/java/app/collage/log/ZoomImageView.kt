/*
 * Shows a drawable through an image matrix that fits it to the view and keeps that fit when the
 * view is resized. Each image setter calls centerImage, which does nothing until the first size
 * change sets initialized. After that it scales the drawable by one factor and translates its
 * centre to the view centre. Later size changes rescale the existing matrix by the ratio of the
 * new base scale to currentScale, so any zoom the user applied is kept. Each fit also resets the
 * zoom limits to 1, 2 and 3 times the base scale. Log messages go through LogTree as lazy
 * suppliers.
 */
package app.collage.log

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.c_2
import kotlin.math.sqrt
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import logcore.LogTree

class ZoomImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    var drawMatrix = Matrix()
    var lastWidth: Int = 0
    var lastHeight: Int = 0
    var initialized: Boolean = false
    val baseMatrix = Matrix()
    val downPoint = PointF()
    val midPoint = PointF()
    val lastPoint = PointF()
    val tempPoint = PointF()
    var baseScale = 1.0f
    var currentScale = 1.0f
    var maxScale = 3.0f
    var mediumScale = 2.0f
    var minScale = 1.0f
    val sizeThreshold = context.resources.getDimension(2131167103)
    var fitMode = 0
    var pendingTime: Long = 0L

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun centerImage() {
        val drawable = this.drawable
        if (!this.initialized || drawable == null) {
            return
        }

        scaleType = ImageView.ScaleType.MATRIX
        fitMode = 0
        // setScale below overwrites every value of this matrix, so any earlier pan or zoom is
        // dropped.
        drawMatrix = imageMatrix

        val intrinsicWidth = drawable.intrinsicWidth.toFloat()
        val intrinsicHeight = drawable.intrinsicHeight.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // One factor for both axes keeps the drawable's aspect ratio.
        val scale = c_2.i(viewWidth / intrinsicWidth, viewHeight / intrinsicHeight)
        currentScale = scale
        maxScale = 3.0f * scale
        mediumScale = 2.0f * scale
        minScale = 1.0f * scale

        LogTree.logLazy(
            ImageSizeLogMessage(
                intrinsicWidth.toInt(),
                intrinsicHeight.toInt(),
                viewWidth.toInt(),
                viewHeight.toInt(),
                scale
            )
        )

        // Scaling about the drawable's own centre leaves a translation in the matrix, and the next
        // step measures it before correcting it.
        drawMatrix.setScale(scale, scale, intrinsicWidth / 2.0f, intrinsicHeight / 2.0f)

        val matrixValues = FloatArray(9)
        drawMatrix.getValues(matrixValues)
        
        // values[0] is the x scale and values[2] the x translation, so their expression gives
        // where the image centre now lands. With intrinsic width 200 and scale 2, setScale leaves
        // a translation of -100 and the centre lands at 100. In a 600-wide view, translateX is 300
        // - 100 = 200.
        val translateX = (viewWidth * 1.0f / 2.0f) - ((intrinsicWidth * matrixValues[0] / 2.0f) + matrixValues[2])
        val translateY = (viewHeight * 1.0f / 2.0f) - ((intrinsicHeight * matrixValues[4] / 2.0f) + matrixValues[5])

        LogTree.logLazy(SwitchLogMessage(1, translateX, translateY))

        drawMatrix.postTranslate(translateX, translateY)
        setImageMatrix(drawMatrix)
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (LogTree.isLoggable()) {
            // The message is built once, by the first tree that accepts it.
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "CollageTT:: onLayout: "
                }
                tree.log(3, message, null)
            }
        }
        fitMode = 0
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogTree.logLazy(ViewLogSupplier(this, w, h))

        // lastWidth and lastHeight start at 0, so the first non-zero size takes the initialization
        // branch and a repeated size does nothing.
        if (lastWidth != w || lastHeight != h) {
            if (!initialized) {
                initialized = true
                centerImage()
            } else {
                val drawable = this.drawable
                if (drawable != null) {
                    fitMode = 0
                    val intrinsicWidth = drawable.intrinsicWidth
                    val intrinsicHeight = drawable.intrinsicHeight
                    val viewWidth = width.toFloat()
                    val viewHeight = height.toFloat()
                    
                    val newBaseScale = c_2.i(viewWidth / intrinsicWidth, viewHeight / intrinsicHeight)
                    maxScale = 3.0f * newBaseScale
                    mediumScale = 2.0f * newBaseScale
                    minScale = 1.0f * newBaseScale
                    
                    // This guard prevents a division by zero when computing the ratio.
                    if (currentScale != 0.0f) {
                        // With currentScale 2 and a new base scale of 1, the ratio is 0.5. The
                        // image shrinks by half about the view centre, keeping its zoom relative
                        // to the fit.
                        val scaleRatio = newBaseScale / currentScale
                        drawMatrix.postScale(scaleRatio, scaleRatio, viewWidth / 2.0f, viewHeight / 2.0f)
                        // The shift is half the size change scaled by the ratio. For example,
                        // width going from 400 to 600 at a ratio of 1 moves the image 100 to the
                        // right.
                        val translateX = (width - lastWidth) / 2.0f * scaleRatio
                        val translateY = (height - lastHeight) / 2.0f * scaleRatio
                        drawMatrix.postTranslate(translateX, translateY)
                    }
                    
                    currentScale = newBaseScale
                    setImageMatrix(drawMatrix)
                    invalidate()
                }
            }

            // Recording the size after either branch lets the next call tell whether anything
            // changed.
            lastWidth = w
            lastHeight = h
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // This recentres the new bitmap, and it is a no-op before the first size change.
        centerImage()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        centerImage()
    }

    override fun setImageMatrix(matrix: Matrix?) {
        // Every matrix assignment is logged, including the ones made by centerImage and
        // onSizeChanged.
        super.setImageMatrix(matrix)
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "CollageTT:: setImageMatrix: matrix: $matrix"
                }
                tree.log(3, message, null)
            }
        }
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        centerImage()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        centerImage()
    }

    /** The matrix the image is drawn with; the edit tools change it and assign it back. */
    val currentMatrix: Matrix get() = drawMatrix

    /** Pixels one move tap shifts the image. */
    val moveStep = 10f * context.resources.displayMetrics.density

    /** Centre of the current pinch or double-tap zoom. */
    val zoomCenter = PointF()

    companion object {
        // Euclidean distance between two points; for example, (0,0) and (3,4) give 5.
        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val deltaX = x1 - x2
            val deltaY = y1 - y2
            return sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()
        }
    }
}
