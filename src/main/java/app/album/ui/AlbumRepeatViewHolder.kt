package app.album.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A chosen item in AlbumRepeatActivity's bottom row: its thumbnail and the close mark that drops it. */
class AlbumRepeatViewHolder(val adapter: AlbumRepeatAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
    val ivClose: ImageView = view.findViewById(R.id.iv_close)
}
