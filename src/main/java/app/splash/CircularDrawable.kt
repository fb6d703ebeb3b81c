/*
 * Draws a wrapped drawable through a circular clip whose centre follows the bounds. The circle
 * path is built once around the origin with the given diameter. onBoundsChange passes the bounds
 * on and shifts the path by the change in centre, and draw clips to the path around the wrapped
 * draw. Alpha, colour filter and opacity are forwarded.
 */
package app.splash

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** Drawable that clips its wrapped drawable to a circular area */
class CircularDrawable(val drawable: Drawable, diameter: Float) : Drawable() {
    val clipPath = Path().apply {
        addCircle(0F, 0F, diameter / 2, Path.Direction.CW)
    }

    /**
     * Last centre the path was moved to, so each new offset is only a difference; a centre moving
     * from (100, 50) to (150, 50) shifts the path by (50, 0).
     */
    private var offsetX = 0F
    private var offsetY = 0F

    override fun draw(canvas: Canvas) {
        // Saving and restoring keeps the clip from affecting later drawing on the same canvas.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java", ReplaceWith("drawable.opacity"))
    override fun getOpacity(): Int = drawable.opacity

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        drawable.bounds = bounds
        // Moves the circle to the bounds' centre. For example, bounds 0,0,200,100 centre it at
        // (100, 50).
        clipPath.offset(bounds.exactCenterX() - offsetX, bounds.exactCenterY() - offsetY)
        offsetX = bounds.exactCenterX()
        offsetY = bounds.exactCenterY()
    }
}
