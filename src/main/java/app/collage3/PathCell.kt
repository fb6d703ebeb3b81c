/*
 * Turns a cell outline, given as normalized vertices, into a drawable Path and its pixel bounds,
 * with the outline pulled inward by a margin. For each vertex, transform shifts the two edges that
 * meet there by offsets from ConvertHelper and takes the point where the shifted lines cross. It
 * then scales that point to pixels and builds either a rounded rectangle (cellType 0) or a closed
 * polygon. It also sets the inherited region to null and writes path and bounds. copy duplicates
 * only the vertices and shares originPoints, so marginPoints, path and bounds must be rebuilt by
 * calling transform on the copy.
 */
package app.collage3

import android.graphics.Path
import android.graphics.RectF
import app.action2.LazyActionInvoker
import app.contextutil.ConvertHelper
import app.core.logging.DelegateHolder
import app.media.actions.DeferredAction
import app.secret.folder.SecretActionRunner
import ui.color.DebugMessageProvider

class PathCell(
    val cellType: Int,
    val pointList: ArrayList<Point2>
) : ClipShape() {
    var originPoints = ArrayList<Point2>()
    var marginPoints: ArrayList<Point2>? = null

    override fun copy(): ClipShape {
        var points = ArrayList<Point2>()
        for (point in this.pointList) {
            points.add(Point2(point.x, point.y))
        }
        val p = PathCell(this.cellType, points)
        // Assigns the same list object, so changes to originPoints through either cell are visible
        // in both.
        p.originPoints = this.originPoints
        return p
    }

    /**
     * Calculate and set scaled points and bounds
     */
    override fun transform(
        totalMargin: Float,
        coverSize: Int,
        radius: Float,
        baseSize: Int
    ) {
        // The inherited region is cleared because it would no longer match the new outline.
        region = null
        val widthF = coverSize.toFloat()
        val heightF = baseSize.toFloat()
        // The margin is divided by the cover width because the vertices are in 0..1 units. For
        // example, 20 px on a 1000 px cover gives 0.02.
        val margin = totalMargin / widthF

        val marginPoints = ArrayList<Point2>()
        var size = this.pointList.size
        for (i in 0 until size) {
            val prevIdx = i - 1
            // Neighbours wrap around, so vertex 0 pairs with the last vertex and the last vertex
            // pairs with vertex 0.
            val preIndex = if (prevIdx < 0) this.pointList.size - 1 else prevIdx
            val nextIdx = i + 1
            val nextIndex = if (nextIdx > this.pointList.size - 1) 0 else nextIdx
            val prePoint = this.pointList[preIndex]
            val point = this.pointList[i]
            val nextPoint = this.pointList[nextIndex]
            DelegateHolder.logDebug(
                DeferredAction(
                    point,
                    prePoint,
                    nextPoint,
                    1
                )
            )

            val correctPx = ConvertHelper.computeScaledPoint(prePoint.x, prePoint.y, point.x, point.y, margin)
            val correctNx = ConvertHelper.computeScaledPoint(
                point.x, point.y, nextPoint.x, nextPoint.y, margin
            )
            // An offset component is zeroed on an axis where ConvertHelper reports the edge's two
            // points as identical on that axis.
            if (ConvertHelper.isIdentityScaleX(prePoint, point)) {
                correctPx.x = 0f
            }
            if (ConvertHelper.isIdentityScaleY(prePoint, point)) {
                correctPx.y = 0f
            }
            if (ConvertHelper.isIdentityScaleX(point, nextPoint)) {
                correctNx.x = 0f
            }

            if (ConvertHelper.isIdentityScaleY(point, nextPoint)) {
                correctNx.y = 0f
            }
            DelegateHolder.logDebug(
                LazyActionInvoker(correctPx, 3, correctNx)
            )

            val preMidX = prePoint.x + correctPx.x
            val preMidY = prePoint.y + correctPx.y
            val currMidX = point.x + correctPx.x
            val currMidY = point.y + correctPx.y
            val nextMidX = point.x + correctNx.x
            val nextMidY = point.y + correctNx.y
            val nextMidX2 = nextPoint.x + correctNx.x
            val nextMidY2 = nextPoint.y + correctNx.y
            // A vertical line gets the placeholder slope 0. The branches below avoid using its
            // slope and take x straight from its shared x.
            val slope1 = if (currMidX - preMidX == 0f) 0f else (currMidY - preMidY) / (currMidX - preMidX)
            val intercept1 = preMidY - slope1 * preMidX
            val slope2 = if ( nextMidX2 - nextMidX == 0f) 0f else (nextMidY2 - nextMidY) / (nextMidX2 - nextMidX)
            val intercept2 = nextMidY - slope2 * nextMidX
            DelegateHolder.logDebug(
                DebugMessageProvider(slope1, intercept1, slope2, intercept2)
            )

            val intersection: Point2?
            intersection = if (preMidX == currMidX) {
                // prePoint[x] = currPoint[x]
                val interY = slope2 * preMidX + intercept2
                Point2(preMidX, interY)
            } else if (nextMidX == nextMidX2) {
                // nextPoint[x] = curPoint[x]
                val interY = slope1 * nextMidX + intercept1
                Point2(nextMidX, interY)
            } else {
                // Parallel lines never meet, so the vertex is dropped. This leaves marginPoints
                // shorter than pointList.
                if (slope1 == slope2) {
                    null
                } else {
                    // Example: slope1 = 1, intercept1 = 0, slope2 = -1, intercept2 = 1. interX =
                    // (1 - 0) / (1 + 1) = 0.5 and interY = 0.5.
                    val interX = (intercept2 - intercept1) / (slope1 - slope2)
                    val interY = slope1 * interX + intercept1
                    Point2(interX, interY)
                }
            }

            DelegateHolder.logDebug {
                "getResultPoint: intersection: $intersection"
            }

            if (intersection != null) {
                // Scales back to pixels, with x by coverSize and y by baseSize. For 1000 by 800,
                // (0.5, 0.25) becomes (500, 200).
                intersection.x = intersection.x * widthF
                intersection.y = intersection.y * heightF
                marginPoints.add(intersection)
            }
        }

        DelegateHolder.logDebug { "refreshSize: pointMarginList: $marginPoints" }

        this.marginPoints = marginPoints
        // The existing Path object is reset and reused when there is one, so holders of the old
        // reference see the new outline.
        val path = this.path?.apply { reset() } ?: Path()
        if (this.cellType == 0) {
            // Treats marginPoints[0] and marginPoints[2] as opposite corners. This needs at least
            // three inset points, or indexing throws.
            path.addRoundRect(
                marginPoints[0].x,
                marginPoints[0].y,
                marginPoints[2].x,
                marginPoints[2].y,
                radius,
                radius,
                Path.Direction.CCW
            )
        } else {
            val size = marginPoints.size

            for (i in 0 until size) {
                val point = marginPoints[i]
                if (i == 0) {
                    // The first inset point starts the contour, each later point adds a straight
                    // edge, and close() joins the last point back to the first.
                    path.moveTo(point.x, point.y)
                } else {
                    path.lineTo(point.x, point.y)
                }
            }
            path.close()
        }
        this.path = path
        // get path real bounds
        val realBounds = RectF()
        // With exact = false the bounds come from the path's points, which fully enclose this
        // polygon or rectangle.
        path.computeBounds(realBounds, false)
        DelegateHolder.logDebug(SecretActionRunner(24, realBounds))
        bounds = realBounds
    }

    override fun toString(): String {
        return "CellPoint(pointList=" + this.pointList + ", cellType=" + this.cellType + ", originPointList=" + this.originPoints + ", pointMarginList=" + this.marginPoints + ")"
    }
}
