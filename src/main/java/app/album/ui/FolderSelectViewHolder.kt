/*
 * Holds the views of one folder tile and shows whether its folder is in the adapter's selection,
 * using a check mark plus a slight shrink of the thumbnail.
 */
package app.album.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisafen.common.media.data.FolderData
import frame.view.check.CheckImageView

/**
 * ViewHolder for folder/collection select items
 */
class FolderSelectViewHolder(
    val adapter: FolderAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var folder: FolderData? = null
    val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
    val checkView: CheckImageView = itemView.findViewById(R.id.check_view)
    val nameView: TextView = itemView.findViewById(R.id.name_view)
    val countView: TextView = itemView.findViewById(R.id.count_view)


    fun updateCheckState() {

        // Membership is tested with FolderData equals and hashCode, so folder must be set before
        // this call.
        val isSelected = (adapter.selection as HashSet<*>).contains(folder)

        val checkView = this.checkView
        val thumbnail = this.thumbnail

        if (isSelected) {
            checkView.setCheck(true)
            // A selected tile shrinks to 95%, the same scale MediaViewHolder2 uses for a selected
            // item.
            thumbnail.scaleX = 0.95f
            thumbnail.scaleY = 0.95f
        } else {
            checkView.setCheck(false)
            thumbnail.scaleX = 1.0f
            thumbnail.scaleY = 1.0f
        }
    }
}
