/*
 * Holds the views of a variant-0 media grid cell and the MediaData bound to it. MediaListAdapter
 * sets media and then calls updateSelectionState on each bind. That method reads the adapter's
 * display mode and selection set to set the checkbox and thumbnail scale, then reports the
 * selection count.
 */
package app.folder.medialist

import app.home.album.AlbumLoadState as MediaListMode

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.logging.LoggerRegistry
import app.action2.LazyActionInvoker
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import frame.view.check.CheckImageView

class MediaViewHolder(
    val adapter: MediaListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
    val fileName: TextView = itemView.findViewById(R.id.file_name)
    val duration: TextView = itemView.findViewById(R.id.duration)
    val checkBox: CheckImageView = itemView.findViewById(R.id.checkbox)
    val collectIcon: ImageView = itemView.findViewById(R.id.collect_icon)
    var media: MediaData? = null

    fun updateSelectionState() {
        LoggerRegistry.logger.logDebug(LazyActionInvoker(this, 22, adapter))
        // The cast requires displayMode to hold an AlbumLoadState constant, or it throws
        // ClassCastException.
        val mode = adapter.displayMode as MediaListMode
        val editMode = mode === MediaListMode.EDIT
        val searchMode = mode === MediaListMode.SEARCH
        checkBox.visibility = B_2.M(editMode)
        fileName.visibility = B_2.M(searchMode)
        val selectedItems = adapter.selectedItems
        val itemThumbnail = thumbnail
        // A selected cell shrinks its thumbnail to 95 percent. Both branches set check and scale
        // because holders are reused.
        if (selectedItems != null && selectedItems.contains(media)) {
            checkBox.setCheck(true)
            itemThumbnail.scaleX = 0.95f
            itemThumbnail.scaleY = 0.95f
        } else {
            checkBox.setCheck(false)
            itemThumbnail.scaleX = 1.0f
            itemThumbnail.scaleY = 1.0f
        }

        // Reports the current selection size, with 0 when the set is null, each time a cell is
        // refreshed.
        val baseListener = adapter.onSelectionChanged
        if (baseListener != null) {
            val selectedCount = adapter.selectedItems?.size ?: 0
            baseListener(selectedCount)
        }
    }
}
