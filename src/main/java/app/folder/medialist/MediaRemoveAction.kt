/*
 * Deletes or moves media for the folder screen when invoked, then asks the activity's
 * listRefresher to refresh. mode 0 deletes through FolderManager.deleteMediaItems, and any other
 * mode moves through the view model's folderHolder. useFolderMedia decides whether the folder's
 * whole mediaList is used or the selectedMedia list passed in. Only the move path clears the view
 * model's mediaList and filteredList afterwards.
 */
package app.folder.medialist

import app.callbacks.MediaActionCallback
import app.media.folder.FolderManager
import com.brisafen.common.media.data.MediaData
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import java.util.ArrayList

class MediaRemoveAction(
    val useFolderMedia: Boolean,
    val activity: MediaListActivity,
    val selectedMedia: ArrayList<MediaData>?,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        val finishOnResume = MediaListActivity.finishOnResume
        val modeInt = mode
        val remove = useFolderMedia
        val mediaActivityRef = activity
        val fallbackList = selectedMedia

        // 0 deletes and every other value moves.
        when (modeInt) {
            0 -> {
                if (remove) {
                    val activityListRef = mediaActivityRef.viewModel
                    // If the holder, its data or its list is null, nothing is deleted, but the
                    // refresh below still runs.
                    val currentDataVector = activityListRef.folderHolder?.data?.mediaList
                    if (currentDataVector != null) {
                        if (activityListRef.folderHolder != null) {
                            FolderManager.deleteMediaItems(
                                mediaActivityRef,
                                currentDataVector,
                                MediaActionCallback(2)
                            )
                        }

                    }
                } else {
                    val activityListRef = mediaActivityRef.viewModel
                    // selectedMedia must be non-null whenever useFolderMedia is false, or this !!
                    // throws NullPointerException. The same holds in the move path.
                    val items = fallbackList!!
                    // The selected items are deleted only while a folderHolder is loaded.
                    if (activityListRef.folderHolder != null) {
                        FolderManager.deleteMediaItems(
                            mediaActivityRef,
                            items,
                            MediaActionCallback(2)
                        )
                    }
                }
                // A null listRefresher skips the refresh.
                mediaActivityRef.listRefresher?.refresh()
            }


            else -> {
                val targetFlag = MediaListActivity.finishOnResume
                if (remove) {
                    val stateMonitor = mediaActivityRef.viewModel
                    val folderHolder = stateMonitor.folderHolder
                    val snapshotItems = folderHolder?.data?.mediaList
                    snapshotItems?.let {
                        // moveMedia receives a copy, not the folder's own list object.
                        val clone = ArrayList(it)
                        stateMonitor.folderHolder?.moveMedia(mediaActivityRef, clone)
                    }
                    // Both cached lists are cleared after the move, and the refresh below runs
                    // next.
                    stateMonitor.mediaList = null
                    stateMonitor.filteredList = null
                } else {
                    val customViewModel = mediaActivityRef.viewModel
                    val items = fallbackList!!
                    customViewModel.folderHolder?.moveMedia(mediaActivityRef, items)
                    customViewModel.mediaList = null
                    customViewModel.filteredList = null
                }
                mediaActivityRef.listRefresher?.refresh()
            }

        }
    }
}
