/*
 * Moves a shared set of listener points when a collage cell edge is dragged. applyOffset picks an
 * axis from the drag's index and clamps the delta against one of the cell's points. It then shifts
 * every entry in points by that same amount.
 */
package layout

import app.collage3.CellDrag
import app.collage3.Point2
import app.core.logging.DelegateHolder

class PointDragger {
    val points = ArrayList<DrawerLayoutListener>()
    var offsetX = 0F
    var offsetY = 0F

    fun applyOffset(drag: CellDrag, dx: Float, dy: Float) {
        val idx = drag.index
        val cell = drag.cell
        val cellPoint: Point2
        // Indices 0 and 2 move vertically, checked against point idx's y; dx is ignored.
        if (idx == 0 || idx == 2) {
            cellPoint = cell.pointList[idx]
            val clampedDy = clampOffset(cellPoint.y, dy)
            for (point in points) {
                DelegateHolder.debug { "adjustPointOffset: offsetX: 0.0, offsetY: $clampedDy, point: $point" }
                point.start.x += 0F
                point.start.y += clampedDy
                point.end.x += 0F
                point.end.y += clampedDy
            }
            return
        }
        // Every other index moves horizontally, checked against the next point's x, with index 3
        // wrapping to point 0; dy is ignored.
        cellPoint = if (idx == 3) cell.pointList[0] else cell.pointList[idx + 1]
        val clampedDx = clampOffset(cellPoint.x, dx)
        for (point in points) {
            DelegateHolder.debug { "adjustPointOffset: offsetX: $clampedDx, offsetY: 0.0, point: $point" }
            point.start.x += clampedDx
            point.start.y += 0F
            point.end.x += clampedDx
            point.end.y += 0F
        }
    }

    companion object {
        // Limits the offset so that current + offset stays within 0.1..0.9
        fun clampOffset(current: Float, delta: Float): Float {
            var result = delta
            // Example: current 0.85 with delta 0.1 would reach 0.95, so the result becomes 0.05;
            // current 0.2 with delta -0.15 becomes -0.1.
            if (current + result < 0.1F) {
                result = 0.1F - current
            }
            if (current + result > 0.9F) {
                result = 0.9F - current
            }
            DelegateHolder.debug { "correctOffset: value: $current, offset: $delta, new: $result" }
            return result
        }
    }

    /** The collage view's touch handler calls applyOffset under this name. */
    fun updateLogic(drag: CellDrag, dx: Float, dy: Float) = applyOffset(drag, dx, dy)
}
