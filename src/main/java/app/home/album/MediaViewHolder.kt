/*
 * Holds one media cell's views and mirrors the adapter's state onto them. updateCheckState shows
 * the check box only in EDIT mode and the file name only in SEARCH mode. It shrinks a selected
 * thumbnail to 95% scale and reports the current selection count to the adapter's
 * onSelectionChanged callback.
 */
package app.home.album

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.logging.DelegateHolder
import app.chat.ChatTaskAction
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import frame.view.check.CheckImageView

class MediaViewHolder(val adapter: MediaAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the adapter on each bind before updateCheckState runs.
     */
    var mediaData: MediaData? = null
    val thumbView: ImageView = itemView.findViewById(2131362318)
    val nameView: TextView = itemView.findViewById(2131363163)
    val durationView: TextView = itemView.findViewById(2131363152)
    val collectIcon: ImageView = itemView.findViewById(2131362285)
    val checkView: CheckImageView = itemView.findViewById(2131361979)

    fun updateCheckState() {
        DelegateHolder.logDebug(ChatTaskAction(this, 5, adapter))
        val isEditMode = adapter.mode == AlbumLoadState.EDIT
        val isSearchMode = adapter.mode == AlbumLoadState.SEARCH
        checkView.setVisibility(B_2.M(isEditMode))
        nameView.setVisibility(B_2.M(isSearchMode))
        if (adapter.selectedItems?.contains(mediaData) ?: false) {
            checkView.setCheck(true)
            thumbView.scaleX = 0.95f
            thumbView.scaleY = 0.95f
        } else {
            checkView.setCheck(false)
            thumbView.scaleX = 1.0f
            thumbView.scaleY = 1.0f
        }
        val onSelectionChanged = adapter.onSelectionChanged
        // Runs on every bind, so the callback hears the count each time a cell is rebound; the
        // count is 0 when no selection set exists.
        if (onSelectionChanged != null) {
            val size = adapter.selectedItems?.size ?: 0
            onSelectionChanged.invoke(size)
        }
    }
}
