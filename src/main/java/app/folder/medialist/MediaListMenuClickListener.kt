package app.folder.medialist

import android.view.View
import app.media.FolderType
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import com.google.android.gms.internal.measurement.C1_2
import pageswitch.SecretImportController

/**
 * The clicks of a vault folder's media list: 0 goes back, 1 opens the more sheet (restore and
 * clear for the vault trash, the folder rows otherwise), 2 is the floating add button, which
 * imports into this folder and refreshes the list, and 3 scrolls back to the top.
 */
class MediaListMenuClickListener(val activity: MediaListActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // Only one sheet is open at a time.
                activity.menuSheet?.dismiss()
                val isTrash = activity.folderType == FolderType.SECRET_TRASH
                val pinned = activity.viewModel.getFolder()?.isSetTop == true
                val sheet = GalleryMenuSheet(activity, !isTrash, !isTrash, !isTrash, isTrash, isTrash, !isTrash, pinned,
                    MediaListActionHandler(activity, 4))
                activity.menuSheet = sheet
                C1_2.q(sheet)
            }
            2 -> (activity.thirdLazy.value as SecretImportController).selectMedia(
                activity.viewModel.getFolder(), MediaListSupplier(activity, 0) as () -> Unit
            )
            else -> activity.binding.listView.scrollToPosition(0)
        }
    }
}
