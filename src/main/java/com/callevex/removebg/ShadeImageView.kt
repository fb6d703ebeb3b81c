/*
 * An image view that draws only the part of its image from `shadeTop` down, and notifies a
 * listener on every size change.
 */
package com.callevex.removebg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ShadeImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {
    var path: Path = Path()
    var onSizeChangedListener: (() -> Unit)? = null

    /**
     * Invalidating makes the new clip take effect on the next draw.
     */
    var shadeTop: Int = 0
        set(value) {
            field = value
            this.invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // A value of 0 shows the whole image, while a value of `height` or more hides all of it.
        canvas.clipRect(0, shadeTop, width, height)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedListener?.invoke()
    }
}
