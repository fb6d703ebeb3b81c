/*
 * Holds one grid cell of the folder list: four views found by resource id when the holder is
 * built, plus the owning adapter.
 */
package app.secret.folder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.ui.MixedContentAdapter

class FolderViewHolder(
    val adapter: MixedContentAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    val iconView: ImageView = itemView.findViewById(2131362370)
    val menuView: ImageView = itemView.findViewById(2131362340)
    val titleView: TextView = itemView.findViewById(2131363150)
    val infoView: TextView = itemView.findViewById(2131363149)
}
