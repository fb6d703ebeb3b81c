package x3

import app.collage3.CollageLayout
import app.collage3.FilterItem
import com.callevex.collage.layout.CollageViewGroup

/**
 * Computes the cell paths and bounds of the collage view for its current size; the view's next
 * onLayout places child i on the bounds of cell i.
 */
class RtspTrackSet(val collageView: CollageViewGroup) {

    fun layoutChildren(width: Int, height: Int, margin: FilterItem?, layout: CollageLayout?) {
        if (layout == null || width <= 0 || height <= 0) return
        val spacing = margin?.innerMargin ?: 0f
        val radius = margin?.cornerRadius ?: 0f
        for (cell in layout.cellList) {
            cell.transform(spacing, width, radius, height)
        }
        collageView.invalidate()
    }
}
