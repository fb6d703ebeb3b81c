package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import ads.preview.MediaPreviewController
import androidx.sqlite.SQLiteConnection
import app.callback.DefaultCallback
import app.executor.AppExecutors
import app.home.HomePresenter
import app.folderselect.FolderSelectStarter
import app.media.action.FolderMediaCoroutine
import app.media.action.MediaActions
import app.media.actions.PreviewCallback
import app.media.bridge.TaggedHolder
import app.wallpaper.util.WallpaperHelper
import com.brisafen.home.R
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import kotlinx.coroutines.launch
import media.MediaActionHandler
import recommend.RecommendItem
import util.events.ItemList

/**
 * A callback chosen by kind. The database kinds run inside a Room transaction and get its
 * connection: 8 inserts each media of [payload] through the dao's insertion binder, 21 inserts the
 * one media, 9 and 19 delete each media through the dao's deletion binder. Kind 2 runs the preview's
 * more popup row [p1] on the downloaded media of the recommend item [payload], as the viewer's more
 * does: hide, open with, rename, move, copy, set as wallpaper, print. Kind 4 hands a finished
 * move on to the preview callback; kind 28 opens the store page [payload] once the dialog is confirmed;
 * kind 29, once write access is asked, moves the media the picker handed back ([payload]) into the
 * new folder the Media tab's create dialog named.
 */
class ActionDispatcher2(val target: Any?, val kind: Int, val payload: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val activity = (target as MediaPreviewController).activity as PreviewActivity
                val media = (payload as RecommendItem).media ?: return
                val actions = (target.dataFactory as ItemList).actions as MediaActions
                when (p1) {
                    0 -> MediaActionHandler(activity).confirmHide(media, null)
                    1 -> actions.openWith(media)
                    2 -> actions.showRenameDialog(media, DefaultCallback(18))
                    // the folder picker's answer reaches the preview's PreviewCallback: 1101 moves, 1102 copies
                    3 -> FolderSelectStarter.start(activity.folderResultLauncher, activity, 1101, media.parentName,
                        activity.getString(R.string.select_folder_title), activity.getString(R.string.select_folder_button))
                    4 -> FolderSelectStarter.start(activity.folderResultLauncher, activity, 1102, media.parentName,
                        activity.getString(R.string.copy_folder_title), activity.getString(R.string.copy_folder_button))
                    5 -> if (media.isImage) WallpaperHelper.openWallpaperDetail(activity, media.resultAbsolutePath, 0) else activity.setWallpaperVideo(media)
                    6 -> actions.notifyImageSaved(media)
                }
            }
            4 -> (payload as PreviewCallback).invoke(p1!!)
            8 -> for (media in payload as List<*>) {
                ((target as TaggedHolder).second as EntityInsertionBinder).insert(p1 as SQLiteConnection, media)
            }
            21 -> ((target as TaggedHolder).second as EntityInsertionBinder).insert(p1 as SQLiteConnection, payload as MediaData)
            9, 19 -> for (media in payload as List<*>) {
                ((target as TaggedHolder).third as EntityDeletionBinder).delete(p1 as SQLiteConnection, media)
            }
            29 -> {
                p1 as Boolean
                val presenter = target as HomePresenter
                val name = presenter.pendingFolderName ?: return
                AppExecutors.executor.launch(block = FolderMediaCoroutine(presenter.activity, payload as ArrayList<*>, FolderData(name, null), null))
            }
            28 -> if (p1 == true) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payload as String))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (target as Context).startActivity(intent)
            }
        }
    }
}
