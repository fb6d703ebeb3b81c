package track

import androidx.recyclerview.widget.RecyclerView
import app.folder.medialist.MediaListAdapter
import app.home.album.MediaAdapter
import app.secret.SecretMediaAdapter
import app.selection.Selectable
import com.brisafen.common.media.data.MediaData
import home.HomeItemBean

/**
 * Drag selection over a media list, picked by kind: 22 selects in the home photo list's adapter,
 * 7 in the vault list's adapter, any other kind in a folder media list's adapter. Only rows that hold media can be selected. The
 * selection is the adapter's selectedItems; a changed row is rebound so that its check mark and
 * the selection count follow.
 */
class TrackController(@JvmField val kind: Int, @JvmField val adapter: Any?) : Selectable {
    private val items: List<*>?
        get() = if (kind == 22) (adapter as MediaAdapter).items else if (kind == 7) (adapter as SecretMediaAdapter).items else (adapter as MediaListAdapter).items

    private val selection: HashSet<MediaData>?
        get() = if (kind == 22) (adapter as MediaAdapter).selectedItems else if (kind == 7) (adapter as SecretMediaAdapter).selectedItems else (adapter as MediaListAdapter).selectedItems

    private fun media(position: Int): MediaData? = (items?.getOrNull(position) as HomeItemBean?)?.mediaData

    // DragSelectTouchListener asks isSelected whether a drag may start at a row, and isSelectable
    // whether the row is selected now.
    override fun isSelected(position: Int): Boolean = media(position) != null

    override fun isSelectable(position: Int): Boolean = media(position)?.let { selection?.contains(it) } == true

    override fun setSelected(position: Int, selected: Boolean) {
        val media = media(position) ?: return
        if (selected) selection?.add(media) else selection?.remove(media)
        (adapter as RecyclerView.Adapter<*>).notifyItemChanged(position)
    }

    // DragSelectTouchListener calls this when the drag ends (the finger lifts): what it selected
    // stays selected, and the rows redraw.
    override fun clearSelection() {
        (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
    }
}
