/*
 * Holds the views of one media row and redraws its selection state from the adapter. The adapter's
 * displayMode sets whether the check mark and name show. Its selectedItems set whether this row's
 * media counts as checked. Callers must assign media before updateSelection for the check to
 * reflect the right item.
 */
package app.medialist

import app.home.album.AlbumLoadState as ViewMode

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatTaskAction
import app.core.logging.DelegateHolder
import app.folder.medialist.MediaListAdapter
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import frame.view.check.CheckImageView

class MediaItemViewHolder(val adapter: MediaListAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var media: MediaData? = null

    // View bindings
    val thumbnail: ImageView
    val nameText: TextView
    val durationText: TextView
    val typeIcon: ImageView
    val checkView: CheckImageView
    val titleText: TextView

    init {
        thumbnail = itemView.findViewById(R.id.thumbnail)
        nameText = itemView.findViewById(R.id.name_text)
        durationText = itemView.findViewById(R.id.duration_text)
        typeIcon = itemView.findViewById(R.id.type_icon)
        checkView = itemView.findViewById(R.id.check_view)
        titleText = itemView.findViewById(R.id.title_text)
    }
    /**
     * Reads mode and selection from the adapter on each call, so it can be rerun whenever either
     * changes.
     */
    fun  updateSelection() {
        DelegateHolder.logDebug(ChatTaskAction(this, 10, adapter))
        // Modes are compared by identity, so only the exact EDIT or SEARCH instances match.
        var isEdit = adapter.displayMode === ViewMode.EDIT
        var isSearch = adapter.displayMode === ViewMode.SEARCH
        // The check view's visibility follows edit mode and the name's follows search mode, each
        // passed through B_2.M.
        checkView.setVisibility(B_2.M(isEdit))
        nameText.setVisibility(B_2.M(isSearch))

        var items = adapter.selectedItems
        // A null selectedItems list counts as no selection. A selected row shrinks its thumbnail
        // to 95% as a visual cue, and other rows reset it to full size.
        if (items != null && items.contains(media)) {
            checkView.setCheck(true)
            thumbnail.setScaleX(0.95f)
            thumbnail.setScaleY(0.95f)
        } else {
            checkView.setCheck(false)
            thumbnail.setScaleX(1f)
            thumbnail.setScaleY(1f)
        }
        // Reports the current selection count, or 0 when the list is null, on every call even if
        // nothing changed.
        adapter.onSelectionChanged?.invoke(adapter.selectedItems?.size ?: 0)
    }
}
