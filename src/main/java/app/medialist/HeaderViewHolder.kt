/*
 * Holds the label TextView of a media list header row, found once at construction, together with
 * the owning MediaListAdapter.
 */
package app.medialist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.folder.medialist.MediaListAdapter

/**
 * Header view holder
 */
class HeaderViewHolder(
    val adapter: MediaListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val labelText: TextView

    init {
        labelText = itemView.findViewById(R.id.label)
    }
}
