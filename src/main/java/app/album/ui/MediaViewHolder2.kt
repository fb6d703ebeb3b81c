/*
 * Holds the views of one media cell in AlbumRepeatAdapter2 and switches its selection look from a
 * count. The count comes from the adapter's selectedCounts, and this holder only shows it.
 */
package app.album.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MediaViewHolder2(
    val adapter: AlbumRepeatAdapter2,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val thumbnail: ImageView = itemView.findViewById<ImageView>(2131362318)
    val durationView: TextView = itemView.findViewById<TextView>(2131363152)
    val overlay: View = itemView.findViewById<View>(2131363329)
    val selectIcon: ImageView = itemView.findViewById<ImageView>(2131362349)
    val countBadge: TextView = itemView.findViewById<TextView>(2131363202)

    /**
     * Any count above zero shows the overlay, badge and select icon and shrinks the thumbnail;
     * zero or a negative count hides them and restores full size.
     */
    fun bindSelectionCount(count: Int) {
        val selectIcon = this.selectIcon
        val overlay = this.overlay
        val countBadge = this.countBadge
        val thumbnail = this.thumbnail
        if (count > 0) {
            overlay.visibility = View.VISIBLE
            countBadge.visibility = View.VISIBLE
            selectIcon.visibility = View.VISIBLE

            // Example: a count of 3 shows "3" on the badge.
            countBadge.text = String.format("%d", count)

            thumbnail.scaleX = 0.95f
            thumbnail.scaleY = 0.95f
        } else {
            overlay.visibility = View.GONE
            countBadge.visibility = View.GONE
            selectIcon.visibility = View.GONE

            thumbnail.scaleX = 1.0f
            thumbnail.scaleY = 1.0f
        }
    }
}
