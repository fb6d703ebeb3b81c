/*
 * Holds one collage cell's changeable state for a collage view: its bitmap, x and y translation,
 * rotation and the list of drag touch points.
 */
package app.collage.measure

import android.graphics.Bitmap
import android.graphics.PointF
import app.collage3.CellDrag
import com.callevex.collage.layout.CollageViewGroup

class CollageCellState(val collageView: CollageViewGroup) {
  var bitmap: Bitmap? = null
  var translateX = 0f
  var translateY = 0f
  var rotation = 0f
  val touchPoints = ArrayList<CellDrag>()
}
