package O3

import app.collage3.CellDrag
import app.collage3.MediaImageLoader
import app.collage3.Point2
import com.callevex.collage.layout.CollageViewGroup
import layout.PointPair

/**
 * Touch state of the collage view: the chosen picture, swap mode, the edge being dragged and the
 * points that move with it. onSwap gets the tapped cell index in swap mode; picker maps a cell
 * index to its loader.
 */
class EventDispatcher(
    val collageView: CollageViewGroup,
    val onSwap: (Any?) -> Any?,
    picker: (Any?) -> Any?
) {
    var choosePic: MediaImageLoader? = null
    var swapState = false
    var downDrag: CellDrag? = null
    val choosePicSupplier: (Int) -> MediaImageLoader? = { picker(it) as MediaImageLoader? }
    val pointDragger = PointDragger()

    /**
     * Edge points collected on the down event; offsetX/offsetY are the last touch point as a
     * fraction of the view size.
     */
    class PointDragger {
        var offsetX = 0f
        var offsetY = 0f
        val points = ArrayList<PointPair>()

        /** Moves every collected edge across its own direction: vertical edges by dx, others by dy. */
        fun updateLogic(drag: CellDrag, dx: Float, dy: Float) {
            for (pair in points) {
                if (pair.start.x == pair.end.x) {
                    move(pair, dx, 0f)
                } else {
                    move(pair, 0f, dy)
                }
            }
        }

        private fun move(pair: PointPair, dx: Float, dy: Float) {
            for (point: Point2 in arrayOf(pair.start, pair.end)) {
                point.x += dx
                point.y += dy
            }
        }
    }
}
