/*
 * Immutable record of a drag on a collage cell: the dragged PathCell, its icon rectangle and an
 * index.
 */
package app.collage3

import android.graphics.RectF

class CellDrag(
    val cell: PathCell,
    val iconRect: RectF,
    val index: Int
) {
    override fun toString(): String {
        return "Drag(cell=" + this.cell + ", iconRectF=" + this.iconRect
    }
}
