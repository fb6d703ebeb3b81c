package app.batch

import app.folder.medialist.MediaListActionHandler
import app.media.folder.FolderManager
import com.brisafen.common.media.data.MediaData
import com.brisafen.secret.ui.folder.medialist.MediaListActivity

/**
 * Kind 18: the vault folder list's confirmation listener. It takes [items] out of the vault, with
 * the list handler's loading (7) and progress (8) callbacks; its kind 10 refreshes the list when done.
 */
class BatchActionInvoker(private val activity: MediaListActivity, private val kind: Int, private val items: ArrayList<MediaData>) : (Boolean) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(confirmed: Boolean): Any? {
        FolderManager.processMediaFiles(
            activity, items,
            MediaListActionHandler(activity, 7) as (Boolean) -> Unit,
            MediaListActionHandler(activity, 8) as (Float) -> Unit,
            MediaListActionHandler(activity, 10) as (Any?) -> Unit
        )
        activity.listRefresher?.exitEditMode()
        return Unit
    }
}
