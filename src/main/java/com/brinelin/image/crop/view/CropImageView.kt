package com.brinelin.image.crop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import app.tiles.ViewGestureListener
import crop.CropState
import crop.EditItem
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The photo editor's crop view. The image matrix is baseMatrix (fit and rotation), then
 * supportMatrix (pinch and crop-frame animations), then dragMatrix (panning). cropRect is the
 * frame on screen; outside it the image is dimmed with overlayPaint unless isSaving.
 */
class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /** Redraw state of the dimmed area around the frame; needsRedraw rebuilds its path. */
    class Overlay {
        var needsRedraw = true
        val path = Path()
    }

    val baseMatrix = Matrix()
    val supportMatrix = Matrix()
    val dragMatrix = Matrix()
    private val imageMatrixResult = Matrix()
    val cropRect = RectF()
    val overlay = Overlay()
    val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; alpha = 160 }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 2f
    }
    val minCropSize = 100f
    val currentHorizontalPadding = 40f
    var isMirrored = false
    var isSaving = false
    private var rotateEnable = true
    private var targetAspectRatio = 0f

    /** Scale of the displayed image against its bitmap. */
    val rate: Float
        get() {
            val values = FloatArray(9)
            computeImageMatrix().getValues(values)
            return sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y])
        }

    /** The frame in view coordinates, the area a save renders. */
    val recommendedDimension: RectF get() = cropRect

    private var rotateChangeListener: ((Float) -> Unit)? = null
    private var touchListener: ((Boolean) -> Unit)? = null
    private val gestureDetector = GestureDetector(context, ViewGestureListener(1, this))
    var scaleDetector: ScaleGestureDetector? = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                supportMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                setImageMatrix(computeImageMatrix())
                invalidate()
                return true
            }
        })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setRotateChangeListener(listener: (Float) -> Unit) {
        rotateChangeListener = listener
    }

    fun setTouchListener(listener: (Boolean) -> Unit) {
        touchListener = listener
    }

    fun setRotateEnable(enable: Boolean) {
        rotateEnable = enable
    }

    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
    }

    /** The rotation of the image on screen in degrees, from the combined matrix. */
    fun getCurrentAngle(): Float {
        val values = FloatArray(9)
        computeImageMatrix().getValues(values)
        return Math.toDegrees(atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())).toFloat()
    }

    fun computeImageMatrix(): Matrix {
        imageMatrixResult.set(baseMatrix)
        imageMatrixResult.postConcat(supportMatrix)
        imageMatrixResult.postConcat(dragMatrix)
        return imageMatrixResult
    }

    /** Turns the image to the absolute angle degrees about the frame's centre. */
    fun setRotateDegrees(degrees: Float) {
        if (!rotateEnable) return
        baseMatrix.postRotate(degrees - getCurrentAngle(), cropRect.centerX(), cropRect.centerY())
        updateCropBounds(this)
        rotateChangeListener?.invoke(getCurrentAngle())
    }

    /** Applies the ratio of item (see CropState.ratioOf) to the frame; null leaves it free. */
    fun setCropRate(item: EditItem?) {
        targetAspectRatio = if (item == null) 0f else CropState.ratioOf(item)
        resetCropRect()
        updateCropBounds(this)
    }

    /** The output scale for a display rate; the display scale is the rate itself. */
    fun scaleForRate(rate: Float): Float = rate

    /** Moves matrix so the image covers the frame again, scaling up where it is too small. */
    fun fixMatrix(matrix: Matrix) {
        val bounds = imageBounds() ?: return
        if (bounds.width() < cropRect.width() || bounds.height() < cropRect.height()) {
            val scale = max(cropRect.width() / bounds.width(), cropRect.height() / bounds.height())
            matrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY())
        }
        val fixed = imageBounds() ?: return
        var dx = 0f
        var dy = 0f
        if (fixed.left > cropRect.left) dx = cropRect.left - fixed.left
        else if (fixed.right < cropRect.right) dx = cropRect.right - fixed.right
        if (fixed.top > cropRect.top) dy = cropRect.top - fixed.top
        else if (fixed.bottom < cropRect.bottom) dy = cropRect.bottom - fixed.bottom
        matrix.postTranslate(dx, dy)
    }

    private fun imageBounds(): RectF? {
        val d = drawable ?: return null
        val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        computeImageMatrix().mapRect(bounds)
        return bounds
    }

    /** Centres a frame of targetAspectRatio (or the image's own ratio when 0) in the view. */
    private fun resetCropRect() {
        val d = drawable ?: return
        if (width == 0 || height == 0) return
        val availW = width - currentHorizontalPadding * 2
        val availH = height - currentHorizontalPadding * 2
        val ratio = if (targetAspectRatio > 0f) targetAspectRatio
        else d.intrinsicWidth.toFloat() / max(d.intrinsicHeight, 1)
        var w = availW
        var h = w / ratio
        if (h > availH) {
            h = availH
            w = h * ratio
        }
        Log.d("CropImageView", "setCropRectF: rectWidth: $w, minCropSize: $minCropSize")
        cropRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        overlay.needsRedraw = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    /** A picture that arrives after layout (the editor loads it in the background) is fitted once. */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        @Suppress("SENSELESS_COMPARISON")
        if (cropRect != null && cropRect.isEmpty) fitImage()
    }

    private fun fitImage() {
        val d = drawable ?: return
        val frame = RectF(cropRect)
        resetCropRect()
        if (cropRect.isEmpty) return
        // The first frame fits the image into it; a new view size moves the area the old frame showed
        // into the new frame. The other matrices fold into baseMatrix.
        if (frame.isEmpty) baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            cropRect, Matrix.ScaleToFit.CENTER
        ) else {
            baseMatrix.set(computeImageMatrix())
            baseMatrix.postConcat(Matrix().apply { setRectToRect(frame, cropRect, Matrix.ScaleToFit.CENTER) })
        }
        supportMatrix.reset()
        dragMatrix.reset()
        setImageMatrix(computeImageMatrix())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchListener?.invoke(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchListener?.invoke(false)
                updateCropBounds(this)
            }
        }
        scaleDetector?.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSaving || cropRect.isEmpty) return
        if (overlay.needsRedraw) {
            overlay.path.reset()
            overlay.path.fillType = Path.FillType.EVEN_ODD
            overlay.path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            overlay.path.addRect(cropRect, Path.Direction.CW)
            overlay.needsRedraw = false
        }
        canvas.drawPath(overlay.path, overlayPaint)
        canvas.drawRect(cropRect, framePaint)
    }

    companion object {
        /** Ends a frame animation: the dimming is back at full strength and the image fits again. */
        @JvmStatic
        fun finishAnimation(view: CropImageView) {
            view.overlayPaint.alpha = 160
            updateCropBounds(view)
        }

        /** Pulls the image back over the frame after a rotation or gesture and redraws. */
        @JvmStatic
        fun updateCropBounds(view: CropImageView) {
            view.fixMatrix(view.supportMatrix)
            view.setImageMatrix(view.computeImageMatrix())
            view.overlay.needsRedraw = true
            view.invalidate()
        }
    }
}
