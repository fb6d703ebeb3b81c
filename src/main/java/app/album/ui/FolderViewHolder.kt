/*
 * Holds one drawer-mode folder row's views for AlbumFolderAdapter, looked up once per holder;
 * container is the RelativeLayout whose params the adapter edits for margins.
 */
package app.album.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FolderViewHolder(val adapter: AlbumFolderAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
    val titleText: TextView = view.findViewById(R.id.tv_folder_title)
    val countText: TextView = view.findViewById(R.id.tv_folder_count)
    val container: RelativeLayout = view.findViewById(R.id.rl_folder)
}
