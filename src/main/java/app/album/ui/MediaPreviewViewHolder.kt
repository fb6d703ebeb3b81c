/*
 * Holds the thumbnail and duration views of a preview tile that MixedContentAdapter binds in mode
 * 0, plus that adapter, which supplies the context and thumbnail size.
 */
package app.album.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder for media preview items
 */
class MediaPreviewViewHolder(
    val adapter: MixedContentAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
    val durationView: TextView = itemView.findViewById(R.id.duration_view)

}
