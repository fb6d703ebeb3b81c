/*
 * Shows one border preview in a list and marks its selection state by toggling two views against
 * the adapter's selected entry. updateViews reads both adapter.selected and item, so it must run
 * again after either one changes.
 */
package app.collage

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.collage3.CollageBorder
import com.google.android.gms.internal.play_billing.B_2

class FilterItemViewHolder(@JvmField val adapter: CollageItemAdapter, view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var item: CollageBorder? = null

    @JvmField
    val imageView: ImageView = view.findViewById(R.id.image)

    @JvmField
    val overlayView: View = view.findViewById(R.id.overlay)

    @JvmField
    val selectionView: View = view.findViewById(R.id.selection)

    init {
        // passes clicks on the whole item view to the adapter
        B_2.E(view, 0L, ClickDispatcher(this, 2, adapter))
    }

    /**
     * The selection view shows the selected drawable for the selected item, otherwise the frame
     * drawable only if previewHasFrame is set, and is gone (8) in every other case.
     */
    fun updateViews() {
        // With a null item and nothing selected, this also counts as selected.
        val z = adapter.selected == item
        val view = selectionView
        if (adapter.selected == item) {
            view.visibility = 0
            view.setBackgroundResource(R.drawable.filter_border_selected)
        } else {
            val collageBorder = item
            if (collageBorder == null || !collageBorder.previewHasFrame) {
                view.visibility = 8
            } else {
                view.visibility = 0
                view.setBackgroundResource(R.drawable.filter_border_frame)
            }
        }
        val view2 = overlayView
        // The overlay stays gone (8) unless this item is the selected one and that border has
        // isEdit set.
        var i = 8
        if (z) {
            val collageBorder2 = adapter.selected as CollageBorder?
            if (collageBorder2 != null && collageBorder2.isEdit) {
                i = 0
            }
        }
        view2.visibility = i
    }
}
