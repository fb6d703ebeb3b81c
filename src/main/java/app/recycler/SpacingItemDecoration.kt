/*
 * Adds spacing pixels as an offset on one edge of a single RecyclerView item: below the last item
 * in mode 0, and left of the first item in any other mode.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int, val mode: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            // Mode 0: space below the last item; otherwise: space left of the first item
            0 -> if (recyclerView.getChildAdapterPosition(view) == (recyclerView.adapter?.itemCount ?: 0) - 1) {
                rect.bottom = spacing
            }
            else -> if (recyclerView.getChildAdapterPosition(view) == 0) {
                rect.left = spacing
            }
        }
    }
}
