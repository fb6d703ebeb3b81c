/*
 * Holds the views of one folder row and the folder it shows. updateCheckState marks the row as
 * selected when folder equals the adapter's selection: it shows the check and shrinks the
 * thumbnail to 95%, otherwise clears the check and restores scale 1.
 */
package secret.folder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.ui.FolderAdapter
import com.brisafen.common.media.data.FolderData
import frame.view.check.CheckImageView

class FolderViewHolder(val adapter: FolderAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnail: ImageView = itemView.findViewById(2131362318)
    val checkView: CheckImageView = itemView.findViewById(2131361979)
    val nameView: TextView = itemView.findViewById(2131363150)
    val infoView: TextView = itemView.findViewById(2131363149)
    var folder: FolderData? = null

    fun updateCheckState() {
        // == uses equals, so a row whose folder and selection are both null is shown as selected.
        val isSelected = adapter.selection == folder
        val check = checkView
        val thumb = thumbnail
        if (isSelected) {
            check.setCheck(true)
            thumb.setScaleX(0.95f)
            thumb.setScaleY(0.95f)
        } else {
            check.setCheck(false)
            thumb.setScaleX(1.0f)
            thumb.setScaleY(1.0f)
        }
    }
}
