package h7

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds all four corners of a view by radius px. */
class RoundOutlineProvider(val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

/** Rounds each corner by its own radius in px (top-left, top-right, bottom-right, bottom-left); null is square. */
class CornerOutlineProvider(
    val topLeft: Float?,
    val topRight: Float?,
    val bottomRight: Float?,
    val bottomLeft: Float?
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radii = floatArrayOf(topLeft ?: 0f, topRight ?: 0f, bottomRight ?: 0f, bottomLeft ?: 0f)
            .flatMap { listOf(it, it) }.toFloatArray()
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()), radii, Path.Direction.CW)
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path)
        } else {
            @Suppress("DEPRECATION")
            outline.setConvexPath(path)
        }
    }
}
