/*
 * Runs as a no-argument callback that pushes a media list into the activity's view model folder
 * source and then refreshes the list view. The media comes from either the folder source's current
 * folder or the list passed in. Mode 0 loads the list through loadMedia and drops the cached album
 * and filtered lists. Every other mode reports it through onMediaListChanged and keeps those
 * caches.
 */
package app.medialist

import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.medialist.MediaListActivity
import java.util.Vector

class MediaListUpdateTask(
    val fromFolder: Boolean,
    val activity: MediaListActivity,
    val mediaList: ArrayList<MediaData>?,
    val mode: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (this.mode) {
            0 -> {
                if (this.fromFolder) {
                    val vm = this.activity.getViewModel()
                    val folderSource = vm.folderSource
                    val currentFolder = folderSource?.getCurrentFolder()
                    val mediaList = currentFolder?.mediaList
                    if (mediaList != null) {
                        val folderSource2 = vm.folderSource
                        // The folder's Vector is copied into a new ArrayList before loading.
                        folderSource2?.loadMedia(this.activity, ArrayList(mediaList))
                    }
                    // Setting these to null drops the cached album and filtered lists.
                    vm.albumList = null
                    vm.filteredList = null
                } else {
                    val vm = this.activity.getViewModel()
                    val folderSource = vm.folderSource
                    // The given list, which may be null, is passed on as is.
                    folderSource?.loadMedia(this.activity, this.mediaList)
                    vm.albumList = null
                    vm.filteredList = null
                }
                var listRefresher = this.activity.listRefresher
                // The refresh runs even when no folder source or media list was found.
                listRefresher?.refresh()
            }

            else -> {
                var vector: Vector<MediaData>? = null
                if (this.fromFolder) {
                    val vm = this.activity.getViewModel()
                    val folderSource = vm.folderSource
                    var currentFolder: FolderData? = null
                    if (folderSource != null) {
                        currentFolder = folderSource.getCurrentFolder()
                    }
                    if (currentFolder != null) {
                        // The folder's Vector itself is passed on, not a copy.
                        vector = currentFolder.mediaList
                    }
                    if (vector != null) {
                        val folderSource2 = vm.folderSource
                        folderSource2?.onMediaListChanged(this.activity, vector)
                    }
                } else {
                    val vm2 = this.activity.getViewModel()
                    val folderSource3 = vm2.folderSource
                    // Here mediaList must be non-null; the !! throws otherwise.
                    folderSource3?.onMediaListChanged(this.activity, this.mediaList!!)
                }
                var listRefresher2 = this.activity.listRefresher
                listRefresher2?.refresh()
            }
        }
    }
}
