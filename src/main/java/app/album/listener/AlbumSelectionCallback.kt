/*
 * Acts as a one-argument function whose meaning depends on kind: kind 0 reacts to a change
 * notification by reloading folders, and any other kind removes one TimedMedia from the album
 * adapter's selection. The argument is cast without a check, so each kind must be given its
 * expected type or the call throws ClassCastException. Both paths work on state owned by
 * AlbumRepeatActivity.
 */
package app.album.listener

import app.album.ui.AlbumRepeatAdapter2
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.folder2.TimedMedia
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.common.media.data.MediaData

class AlbumSelectionCallback(
    val activity: AlbumRepeatActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                    // The cast only asserts the type; the list's contents are not read.
                    arg as List<*>
                    // Each tree gets a priority 3 message, which is Android's debug level; the
                    // text is built once, on the first tree, and reused.
                    if (DelegateHolder.isLoggable()) {
                        val trees = LoggerRegistry.trees
                        var message: String? = null
                        for (tree in trees) {
                            if (message == null && DelegateHolder.isLoggable()) {
                                message = "AlbumSelectedTT:: initListener: dataChangeListener.observe"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    // Folders are reloaded whatever the list held.
                    activity.loadFolders(false)
                }
            else -> {
                    val media = arg as TimedMedia
                    val adapter: AlbumRepeatAdapter2? = activity.albumAdapter
                    if (adapter != null) {
                        val currentCounts = adapter.selectedCounts
                        val fileItem: MediaData = media.media
                        // A media with no entry in the counts keeps no entry; one with an entry
                        // goes down by one, clamped at zero, e.g. 2 becomes 1 and 0 stays 0.
                        val count = currentCounts[fileItem]
                        if (count != null) {
                            var newCount: Int = count
                            if (newCount > 0) {
                                newCount--
                            } else {
                                newCount = 0
                            }
                            currentCounts[fileItem] = newCount
                        }
                        val newList = adapter.selectedMedia
                        // Removal matches by equality of the TimedMedia itself, then the listener
                        // and the grid are refreshed with that same list.
                        newList.remove(media)
                        val listener = adapter.longClickListener
                        if (listener != null) {
                            listener.onSelectionChanged(newList, false)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
        }
    }
}
