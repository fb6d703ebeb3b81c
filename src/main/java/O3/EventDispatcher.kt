package O3

import app.collage3.CellDrag
import app.collage3.MediaImageLoader
import com.callevex.collage.layout.CollageViewGroup
import layout.PointDragger

/**
 * Touch state of the collage view: the chosen picture, swap mode, the edge being dragged and the
 * points that move with it. onSwap gets the tapped cell index in swap mode; picker maps a cell
 * index to its loader.
 */
class EventDispatcher(
    val collageView: CollageViewGroup,
    picker: (Any?) -> Any?,
    val onSwap: (Any?) -> Any?
) {
    var choosePic: MediaImageLoader? = null
    var swapState = false
    var downDrag: CellDrag? = null
    val choosePicSupplier: (Int) -> MediaImageLoader? = { picker(it) as MediaImageLoader? }
    val pointDragger = PointDragger()
}
