package layout

import app.collage3.Point2

/** The two points of a cell edge that move together while the edge is dragged. */
class PointPair(val start: Point2, val end: Point2) {
    override fun toString(): String = "PointPair(start=$start, end=$end)"
}

/** The name layout.PointDragger gives this pair. */
typealias DrawerLayoutListener = PointPair
