/*
 * Stand-in for CardView's padding state (androidx.cardview's CardView keeps its shadow and content
 * padding in package-private fields): the shadow insets, the content padding and the view padding
 * they give.
 */
package card

import android.graphics.Rect
import android.view.View

class OverlayLayout(@JvmField val view: View) {
    @JvmField val paddingRect = Rect()
    @JvmField val contentPadding = Rect()

    companion object {
        @JvmStatic
        fun applyPadding(layout: OverlayLayout, left: Int, top: Int, right: Int, bottom: Int) {
            layout.view.setPadding(left, top, right, bottom)
        }
    }
}
