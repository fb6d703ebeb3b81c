/*
 * Reacts to events from the home folder screen; kind selects one of seven branches, all working on
 * the shared HomePresenter. Kinds 0 and 1 serve the column dialog and the more menu. Kind 2 checks
 * a new folder name and starts album selection, and kind 4 picks up that selection's result and
 * launches a write-access grant on AppExecutors.executor. Kinds 3, 5 and 6 open a tapped folder,
 * refresh the list and toggle the secret-entry icon. Kinds 2 and 4 share request code 10001 and
 * the static MediaHelper.selectedMedias; every kind except 2 returns Unit.
 */
package app.home

import android.view.View
import androidx.activity.result.ActivityResult
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.common.media.data.FolderData
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.dialog.SortDialog
import app.dialogs.ConfirmDialog
import app.helper.LinkLauncher
import app.log.LogMessageSupplier
import app.media.action.GrantWriteAccess
import app.actions.ActionDispatcher2
import app.executor.AppExecutors
import app.contextutil.ConvertHelper
import app.task.MediaHelper
import app.sort.SortCallback
import app.wallpaper.util.WallpaperHelper
import app.media4.FolderManager
import app.media4.GridSize
import app.core.prefs.StorageUtil
import app.toast.ToastUtils
import app.coroutines.CoroutineLauncher
import app.logging.LoggerRegistry
import java.util.ArrayList
import java.util.regex.Pattern
import app.analytics.EventLogger

class HomeActionHandler(val presenter: HomePresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        // Stays 0 unless kind 2 launches album selection; only that branch returns it, as a
        // Boolean.
        var i = 0
        when (kind) {
    0 -> {
                            // Receives the column choice from the ColumnCountDialog opened by
                            // showColumnsDialog.
                            val e = o1 as GridSize
                            val f = LoggerRegistry.loggers
                            // The message is built on the first pass and reused, so each
                            // registered logger receives the same text at level 3.
                            if (DelegateHolder.hasLoggers()) {
                                var s: String? = null
                                for (logger in f) {
                                    if (s == null && DelegateHolder.hasLoggers()) {
                                        s = "MediaDataManagerTT:: showSortDialog: showColumns: $e"
                                    }
                                    logger.logMessage(3, s, null)
                                }
                            }
                            val b = presenter
                            val viewModel = b.getViewModel()
                            // The choice is saved before the view model is updated.
                            // setupLayoutManager then reads the new spanCount, so these two lines
                            // must stay in this order.
                            StorageUtil.putPref(e.columns, "show_folder_columns")
                            viewModel.spanCount = e
                            b.setupLayoutManager()
                        }
    1 -> {
                            // Comes from the more popup; ordinals 0, 1 and 2 map to create,
                            // columns and sort, and any other ordinal throws
                            // NoWhenBranchMatchedException.
                            val option = o1 as SortOption
                            val ordinal = option.ordinal
                            if (ordinal == 0) {
                                val b2 = presenter
                                EventLogger.logEvent("folder_more_click_create", null, LoggerRegistry.root)
                                val k = AndroidUtils.analytics
                                if (k != null) {
                                    k.logEvent("folder_more_click_create", null)
                                }
                                // Any previous create dialog is dismissed first, so only one stays
                                // open and referenced.
                                val confirmDialog = b2.createFolderDialog
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss()
                                }
                                val h = b2.activity
                                val confirmDialog2 = ConfirmDialog(h)
                                confirmDialog2.title = h.getString(R.string.create_new_folder_for_photos_videos)
                                confirmDialog2.hint = h.getString(R.string.enter_folder_name)
                                confirmDialog2.content = null
                                b2.createFolderDialog = confirmDialog2
                                // The entered name comes back into this class as kind 2.
                                confirmDialog2.listener = HomeActionHandler(b2, 2)
                                confirmDialog2.show()
                            } else if (ordinal == 1) {
                                val b3 = presenter
                                EventLogger.logEvent("folder_more_click_columns", null, LoggerRegistry.root)
                                val k2 = AndroidUtils.analytics
                                if (k2 != null) {
                                    k2.logEvent("folder_more_click_columns", null)
                                }
                                b3.showColumnsDialog()
                            } else if (ordinal == 2) {
                                val b4 = presenter
                                EventLogger.logEvent("folder_more_click_sort", null, LoggerRegistry.root)
                                val k3 = AndroidUtils.analytics
                                if (k3 != null) {
                                    k3.logEvent("folder_more_click_sort", null)
                                }
                                val sortDialog = b4.sortDialog
                                if (sortDialog != null) {
                                    sortDialog.dismiss()
                                }
                                // The sort dialog starts from the view model's current folder type
                                // and tag, and reports back through SortCallback code 5 on this
                                // presenter.
                                val e2 = b4.getViewModel().folderType
                                val g = b4.getViewModel().directTag
                                val a = SortCallback(5, b4)
                                val h2 = b4.activity
                                val sortDialog2 = SortDialog(
                                    h2,
                                    e2,
                                    g,
                                    false,
                                    true,
                                    false,
                                    false,
                                    false,
                                    false,
                                    a
                                )
                                b4.sortDialog = sortDialog2
                                C1_2.q(sortDialog2)
                            } else {
                                throw NoWhenBranchMatchedException()
                            }
                        }
    2 -> {
                            // Receives the raw text typed into the create dialog.
                            val it = o1 as String
                            if (DelegateHolder.hasLoggers()) {
                                var s3: String? = null
                                for (p in LoggerRegistry.loggers) {
                                    if (s3 == null && DelegateHolder.hasLoggers()) {
                                        s3 = "showCreateDialog: folderName: $it"
                                    }
                                    p.logMessage(3, s3, null)
                                }
                            }
                            val b12 = presenter
                            // strip characters that are not allowed in folder names
                            val sanitizedName = Pattern.compile("[/\\\\:*?\"<>|]").matcher(it.trim()).replaceAll("")
                            // Trimming and then removing / \ : * ? " < > | turns "  my:pics? "
                            // into "mypics". A name made only of such characters becomes empty,
                            // and the branch returns false.
                            if (sanitizedName.length != 0) {
                                DelegateHolder.logDebug(LogMessageSupplier(it, sanitizedName, 8))
                                if (it.length > 0) {
                                    b12.getViewModel()
                                    // The lookup uses the sanitized name as the key, so "my:pics"
                                    // collides with an existing "mypics" folder.
                                    val data = FolderManager.folders[sanitizedName]
                                    val h3 = b12.activity
                                    if (data != null) {
                                        ToastUtils.show(h3.getString(R.string.file_already_exists))
                                    } else {
                                        // The name is held on the presenter while album selection
                                        // runs; 10001 is also the result code that kind 4 waits
                                        // for.
                                        b12.pendingFolderName = sanitizedName
                                        LinkLauncher.launchAlbumSelect(h3.resultLauncher, h3, 10001, false, false, 3, 0x80)
                                        i = 1
                                    }
                                }
                            }
                            // Returns true only when album selection was launched; empty names and
                            // existing folders return false.
                            return i != 0
                        }
    3 -> {
                            // A null folder, or one without a folder type, only hides the
                            // keyboard.
                            val data2 = o1 as FolderData?
                            val b5 = presenter
                            val imageView = b5.binding.etSearch
                            WallpaperHelper.hideKeyboard(imageView)
                            val folderType = if (data2 == null) null else data2.folderType
                            if (folderType != null) {
                                val h4 = b5.activity
                                val folderId = data2!!.folderId
                                // The media list opens by folder id, using the type's folderName.
                                ConvertHelper.openMediaList(h4, folderId, folderType.folderName)
                            }
                        }
    4 -> {
                            val activityResult = o1 as ActivityResult
                            // Only result code 10001 is handled; other results leave
                            // selectedMedias untouched.
                            if (activityResult.resultCode == 10001) {
                                val bean = MediaHelper.selectedMedias
                                // The static selection is cleared right after it is read, so a
                                // later result cannot process it twice.
                                MediaHelper.selectedMedias = null
                                if (bean != null) {
                                    val b6 = presenter
                                    val h5 = b6.activity
                                    val callback = ActionDispatcher2(b6, 29, bean)
                                    // The grant runs through CoroutineLauncher on
                                    // AppExecutors.executor, and the callback carries the selected
                                    // bean.
                                    CoroutineLauncher.launch(
                                        AppExecutors.executor,
                                        null,
                                        GrantWriteAccess(bean, h5, callback, null),
                                        3
                                    )
                                }
                            }
                        }
    5 -> {
                            // The list payload is unused; updateList reads the folders from the
                            // view model again.
                            val it2 = o1 as ArrayList<*>?
                            presenter.updateList()
                        }
    else -> {
                            // A value of 1 shows the secret-entry guide and hides imageTwo, 2 only
                            // hides it, and any other value makes it visible (0 is View.VISIBLE).
                            val i2 = o1 as Int
                            val b7 = presenter
                            val binding = b7.binding
                            if (i2 != 1) {
                                if (i2 != 2) {
                                    binding.imageTwo?.setVisibility(0)
                                } else {
                                    binding.imageTwo?.setVisibility(View.GONE)
                                }
                            } else {
                                b7.showSecretEnter()
                                binding.imageTwo?.setVisibility(View.GONE)
                            }
                        }
}
        // Every branch except kind 2 ends here with Unit.
        return Unit
    }
}
