package app.album.listener

import app.folder.medialist.MediaListAdapter
import app.selection.Selectable
import com.brisafen.common.media.data.MediaData
import home.HomeItemBean

/**
 * kind 0 is the photo listener of AlbumSelectedActivity and kind 2 that of the album picker and the
 * vault list; they hand their host on. As a function, kind 2 is the album picker's folder list
 * (ClickDispatcher kind 16): the tapped folder becomes current, its media fill the grid and the
 * folder chooser closes. Kind 19 receives the drag selection over a vault folder's
 * media list (host is its MediaListAdapter): only media cells take part, and every change is
 * reported to the adapter's onSelectionChanged with the new count.
 */
class PhotoClickHandler(val kind: Int, val host: Any) : Selectable, (Any?) -> Any? {

    private fun mediaAt(position: Int): MediaData? =
        ((host as MediaListAdapter).items?.getOrNull(position) as? HomeItemBean)?.mediaData

    override fun isSelected(position: Int): Boolean = mediaAt(position) != null

    override fun isSelectable(position: Int): Boolean {
        val media = mediaAt(position) ?: return false
        return (host as MediaListAdapter).selectedItems?.contains(media) == true
    }

    override fun setSelected(position: Int, selected: Boolean) {
        val adapter = host as MediaListAdapter
        val media = mediaAt(position) ?: return
        val items = adapter.selectedItems ?: HashSet<MediaData>().also { adapter.selectedItems = it }
        if (selected) items.add(media) else items.remove(media)
        adapter.notifyItemChanged(position)
        adapter.onSelectionChanged?.invoke(items.size)
    }

    override fun clearSelection() {
    }

    override fun invoke(p1: Any?): Any? {
        val picker = host as app.album.view.AlbumPickerView
        val folder = p1 as app.folder2.FolderMediaList
        picker.selectedFolder = folder
        picker.folderAdapter.items = ArrayList(folder.mediaList)
        picker.folderAdapter.notifyDataSetChanged()
        picker.isAnimating = false
        picker.setChosen(false)
        return Unit
    }
}
