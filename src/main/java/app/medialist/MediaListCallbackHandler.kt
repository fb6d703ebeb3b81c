/*
 * Routes every MediaListActivity callback through one function object. Each instance is built with
 * a mode number, and invoke casts its argument to the type that mode expects, then acts on the
 * activity's adapter, view model, dialogs and result launcher. Modes 0 and 1 drive selection, 3
 * switches the view mode, 4 runs the more-menu actions, 5 applies a column count, 6 checks a
 * rename, 7 takes the folder-picker result, 9 filters by search text, and any other mode runs a
 * selection action by id. Several branches build new instances of this class or
 * MediaListLazyFactory as listeners, so one dialog's answer comes back into invoke under another
 * mode. State carried between steps lives on the activity and in MediaHelper.selectedFolders.
 */
package app.medialist

import menu.MenuCallback
import app.home.album.AlbumLoadState as ViewMode

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.callback.SortCallback
import app.core.dialog.ColumnCountDialog
import app.core.dialog.SortDialog
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.prefs.StorageUtil
import app.dialogs.ConfirmDialog
import app.executor.AppExecutors
import app.folder.medialist.DeleteAllMessageSupplier
import app.log.LogMessageSupplier
import app.media.FolderType
import app.media.action.FolderMediaCoroutine as LaunchMediaCoroutine
import app.media.action.MediaActionLog as MediaFolderLog
import app.media.action.MediaListLog
import app.media.share.MediaShareHelper
import app.media4.FolderManager
import app.media4.GridSize
import app.task.MediaHelper
import toast.ToastUtils
import pageswitch.SecretImportController
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.album.FolderSelectActivity
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.R
import com.brisafen.home.ui.medialist.MediaListActivity
import home.HomeItemBean
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import app.analytics.EventLogger
import logging.LoggerRegistry

/**
 * Callbacks of MediaListActivity; [mode] selects which one this instance runs.
 */
class MediaListCallbackHandler(private val activity: MediaListActivity, private val mode: Int) : (Any?) -> Any, MenuCallback {
    /**
     * Every mode returns Unit except mode 6, which returns a Boolean. Each branch casts value
     * without checking, so passing the wrong type for the mode throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                // The value is the adapter position of the item that starts the selection.
                val position = value as Int
                activity.let {
                    // From NORMAL the list is first switched to EDIT, so selection always starts
                    // in edit mode; in any other mode only startSelection runs.
                    if (it.viewMode == ViewMode.NORMAL) {
                        it.listRefresher?.setMode(ViewMode.EDIT)
                    }
                    it.fastScrollListener?.startSelection(position)
                }
                Unit
            }

            1 -> {
                val position = value as Int
                activity.let {
                    val selectedSet = it.mediaAdapter?.selectedItems
                    // A null or empty selection gives size 0 and a null bean. With three items
                    // selected, size is 3 and bean is whichever item the set yields first, which
                    // follows the set's iteration order rather than the order of selection.
                    val size = selectedSet?.size ?: 0
                    val bean =
                        if (size > 0 && selectedSet != null) selectedSet.first() else null
                    it.binding?.editTopView?.updateSelection(size, bean)
                }
                Unit
            }

            2 -> {
                val it = value as MediaData
                // The MediaData argument is cast but not read; this mode only redraws the
                // activity.
                activity.refreshUi()
                Unit
            }

            3 -> {
                val text = value as ViewMode
                activity.viewMode = text
                activity.mediaAdapter?.let { adapter ->
                    if (DelegateHolder.isLoggable()) {
                        // The message is built once, by the first tree that logs.
                        var message: String? = null
                        for (tree in DelegateHolder.trees) {
                            if (message == null && tree.isLoggable()) {
                                message = "MediaListTT:: searchEditState: $text"
                            }
                            // Every tree gets a log call, but trees placed before the first
                            // loggable one receive a null message.
                            tree.log(3, message, null)
                        }
                    }
                    // Any change of view mode discards the current selection, so nothing picked in
                    // EDIT carries over to the next mode.
                    adapter.selectedItems = HashSet()
                    adapter.displayMode = text
                    // Only holders that are visible now are redrawn. The cast assumes every
                    // visible holder is a MediaItemViewHolder.
                    adapter.visibleHolders.forEach { holder ->
                        (holder as MediaItemViewHolder).updateSelection()
                    }
                }
                Unit
            }

            4 -> {
                val event = value as MediaListAction
                with(activity) {
                    when (event) {
                        MediaListAction.SELECT -> {
                            // Each menu action sends the same event name and analyticsParams to
                            // both EventLogger and Firebase Analytics.
                            EventLogger.logEvent("media_list_more_select", analyticsParams, LoggerRegistry)
                            AndroidUtils.firebaseAnalytics?.logEvent("media_list_more_select", analyticsParams)
                            if (viewMode == ViewMode.NORMAL) {
                                this.listRefresher?.setMode(ViewMode.EDIT)
                            }
                        }

                        MediaListAction.SORT -> {
                            EventLogger.logEvent("media_list_more_sort", analyticsParams, LoggerRegistry)
                            AndroidUtils.firebaseAnalytics?.logEvent("media_list_more_sort", analyticsParams)
                            // The previous sort dialog is dismissed before a new one replaces it,
                            // so menuHelper only ever refers to the dialog on screen.
                            menuHelper?.dismiss()
                            val viewModel = viewModel
                            val typeBitmask = viewModel.folderSource
                            // With no folderSource the dialog falls back to 3, -1 and false for
                            // the three values taken from it. The choice made in the dialog comes
                            // back through SortCallback in mode 6.
                            val menuHelper = SortDialog(
                                this,
                                typeBitmask?.getPageCount() ?: 3,
                                typeBitmask?.getSelectedCount() ?: -1,
                                true,
                                false,
                                true,
                                viewModel.isBaseDate,
                                true,
                                typeBitmask?.isWallpaperSet() ?: false,
                                SortCallback(6, this)
                            )
                            this.menuHelper = menuHelper
                            C1_2.q(menuHelper)
                        }

                        MediaListAction.COLUMNS -> {
                            EventLogger.logEvent("media_list_more_columns", analyticsParams, LoggerRegistry)
                            AndroidUtils.firebaseAnalytics?.logEvent("media_list_more_columns", analyticsParams)
                            // Dismissing the old column dialog first means filterHelper only ever
                            // refers to the one on screen.
                            filterHelper?.dismiss()
                            val filterHelper =
                                ColumnCountDialog(
                                    this,
                                    viewModel.columns,
                                    true,
                                    { size: GridSize -> MediaListCallbackHandler(this, 5)(size) }
                                )
                            this.filterHelper = filterHelper
                            C1_2.q(filterHelper)
                        }

                        MediaListAction.RENAME -> {
                            EventLogger.logEvent("media_list_more_rename", analyticsParams, LoggerRegistry)
                            AndroidUtils.firebaseAnalytics?.logEvent("media_list_more_rename", analyticsParams)
                            viewModel.let {
                                val title = it.folderSource?.getTitle(this)

                                // The rename dialog opens only when the folder source yields a
                                // title, and that title fills the input.
                                if (title != null) {
                                    dialogHelper?.dismiss()
                                    val dialogHelper = ConfirmDialog(this)
                                    dialogHelper.title = getString(R.string.home_dialog_rename_title)
                                    dialogHelper.hint = getString(R.string.home_dialog_rename_hint)
                                    dialogHelper.content = title
                                    this.dialogHelper = dialogHelper
                                    // The text the user confirms comes back to this class in mode
                                    // 6.
                                    dialogHelper.listener = MediaListCallbackHandler(this, 6)
                                    dialogHelper.show()
                                }
                            }
                        }

                        // SLIDE_SHOW has no effect here.
                        MediaListAction.SLIDE_SHOW -> {}
                        MediaListAction.PIN_FOLDER -> {
                            EventLogger.logEvent("media_list_more_pin", analyticsParams, LoggerRegistry)
                            AndroidUtils.firebaseAnalytics?.logEvent("media_list_more_pin", analyticsParams)
                            val viewModel = viewModel
                            // Passes true only when itemDecoration exists and its pinned flag is
                            // true; a null decoration counts as false.
                            viewModel.folderSource?.onVisibilityChanged(itemDecoration?.pinned == true)
                        }

                        MediaListAction.CLEAR_COVER -> {
                            // Passing null to onMediaSelected is the cover-clearing form; action
                            // 11 passes the single selected item instead.
                            activity.viewModel.folderSource?.onMediaSelected(null)
                            ToastUtils.show(getString(R.string.home_toast_folder_hidden))
                        }

                        MediaListAction.RESTORE_ALL -> {
                            EventLogger.logEvent("media_list_more_restore_all", analyticsParams, LoggerRegistry)
                            AndroidUtils.firebaseAnalytics?.logEvent("media_list_more_restore_all", analyticsParams)
                            // A null list with the true flag covers the whole folder, while action
                            // id 2 passes the selection with false.
                            showRestoreDialog(null, true)
                        }

                        MediaListAction.CLEAR_ALL -> {
                            EventLogger.logEvent("media_list_more_clear_all", analyticsParams, LoggerRegistry)
                            AndroidUtils.firebaseAnalytics?.logEvent("media_list_more_clear_all", analyticsParams)
                            // isTrash is worked out once and passed to both the log message and
                            // the progress dialog, so they always agree.
                            val isTrash = folderType == FolderType.TRASH
                            DelegateHolder.logDebug(
                                DeleteAllMessageSupplier(
                                    null,
                                    true,
                                    isTrash,
                                    1
                                )
                            )

                            // The whole-folder form of the task: true and no list, while action id
                            // 7 passes false and the selected items.
                            logger.showProgressDialog(
                                this,
                                true,
                                isTrash,
                                MediaListUpdateTask(true, this, null, 0)
                            )
                        }
                    }
                }
                Unit
            }

            5 -> {
                // Despite the name, the value is the GridSize chosen in the column dialog.
                val position = value as GridSize
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        if (message == null && tree.isLoggable()) {
                            message = "MediaListTT:: showSortDialog: showColumns: $position"
                        }
                        tree.log(3, message, null)
                    }
                }
                activity.let {
                    val viewModel = it.viewModel
                    // The column count is saved under "show_media_list_columns" and set on the
                    // view model. The layout manager is then rebuilt before the refresh, so the
                    // redraw already uses the new column count.
                    StorageUtil.putPref(position.columns, "show_media_list_columns")
                    viewModel.columns = position
                    it.setupLayoutManager()
                    it.refreshUi()
                }
                Unit
            }

            6 -> {
                val text = value as String
                // Strip characters that are not allowed in folder names.
                val normalize = text.trim().replace("[/\\\\:*?\"<>|]".toRegex(), "")
                // For example, "  my:folder? " becomes "myfolder". An input made only of stripped
                // characters or spaces, such as " // ", ends up empty: nothing is renamed and
                // false is returned.
                if (normalize.isNotEmpty()) {
                    DelegateHolder.logDebug(LogMessageSupplier(text, normalize, 10))
                    activity.let {
                        // A name that is not special and already exists in FolderManager.folders
                        // is rejected with a toast. Special names skip the duplicate check and go
                        // straight to the folder source.
                        if (!MediaHelper.isSpecialName(normalize) && FolderManager.folders[normalize] != null) {
                            ToastUtils.show(
                                it.getString(
                                    R.string.home_folder_rename_invalid_msg
                                )
                            )
                        } else {
                            it.viewModel.folderSource?.onWallpaperApplied(
                                it,
                                normalize,
                                it
                            )
                        }
                    }
                }
                // Returns true for any non-empty cleaned name, including one rejected above as a
                // duplicate.
                normalize.isNotEmpty()
            }

            7 -> {
                val activityResult = value as ActivityResult
                with(activity) {
                    // 1001 and 1002 are the result_code_tag values that action ids 4 (move) and 5
                    // (copy) put in the picker intent.
                    if (activityResult.resultCode == 1001) {
                        val selectedMedia = selectedItems
                        val destinationFolderId = MediaHelper.selectedFolders
                        // The picked folders are read and then cleared, so a later result cannot
                        // reuse them. Only the first picked folder is used.
                        MediaHelper.selectedFolders = null
                        val list = destinationFolderId?.getOrNull(0)
                        DelegateHolder.logDebug(MediaFolderLog(selectedMedia, list, 1))

                        // The move runs as a coroutine on AppExecutors.executor, and only when
                        // both the stored selection and a destination exist.
                        if (selectedMedia != null && list != null) {
                            AppExecutors.executor.launch(
                                block = LaunchMediaCoroutine(
                                    this,
                                    selectedMedia,
                                    list,
                                    null,
                                    null
                                )
                            )
                        }
                    } else if (activityResult.resultCode == 1002) {
                        val selectedMedia = selectedItems
                        val destinationFolderId = MediaHelper.selectedFolders
                        MediaHelper.selectedFolders = null
                        // Unlike the move branch, the copy passes the selection and the first
                        // folder on without checking them for null.
                        MediaShareHelper.sharePickedMedia(
                            this,
                            selectedMedia,
                            destinationFolderId?.getOrNull(0)
                        )
                    }
                }
                Unit
            }

            8 -> {
                // The list argument is cast but not read; this mode only redraws the activity.
                val it = value as List<*>?
                activity.refreshUi()
                Unit
            }

            9 -> {
                val searchText = value as String?
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        if (message == null && tree.isLoggable()) {
                            message = "MediaListTT:: textChangedListener: searchText: $searchText"
                        }
                        tree.log(3, message, null)
                    }
                }
                activity.let { act ->
                    if (act.folderId != searchText && (!act.folderId.isNullOrEmpty() || !searchText.isNullOrEmpty())) {
                        act.folderId = searchText
                        // Unchecked cast: it throws if sortedList is not an ArrayList. With empty
                        // search text the whole sorted list is shown.
                        @Suppress("UNCHECKED_CAST") val sortedList = act.viewModel.sortedList as ArrayList<HomeItemBean>
                        var filtered: List<HomeItemBean>? = sortedList
                        if (!searchText.isNullOrEmpty()) {
                            try {
                                // The search text is used as a regular expression. "(?i)" makes it
                                // case-insensitive, and find matches anywhere in the name, so
                                // "a.c" matches "XABC.jpg".
                                val pattern = Pattern.compile("(?i)$searchText")
                                // Items with no mediaData or no file name never match. If the safe
                                // cast failed, filtered would be null and the adapter would be
                                // left as it was.
                                filtered = sortedList.filter { item ->
                                    item.mediaData?.fileName?.let { fileName ->
                                        pattern.matcher(fileName).find()
                                    } ?: false
                                } as? MutableList<HomeItemBean>
                            } catch (e: Exception) {
                                // The search text is not a valid pattern: fall back to plain matching.
                                e.printStackTrace()
                                // Text such as "[" is not a valid pattern and lands here. This
                                // fallback is a case-sensitive substring match, unlike the regex
                                // path.
                                filtered = sortedList.filter { item ->
                                    item.mediaData?.fileName?.let { fileName ->
                                        fileName.contains(searchText)
                                    } ?: false
                                } as? MutableList<HomeItemBean>
                            }
                        }

                        if (filtered != null) {
                            act.mediaAdapter?.let { adapter ->
                                val rebuilt = ArrayList(filtered)
                                DelegateHolder.logDebug(MediaListLog(6, rebuilt))
                                adapter.items = rebuilt
                                // The whole list is rebound, because any number of items may have
                                // dropped out or come back.
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                Unit
            }

            else -> {

                // Any mode other than 0 to 9 treats value as a selection action id. Ids not listed
                // below, such as 3, do nothing.
                val actionId = value as Int
                with(activity) {
                    // The selected set is read once. Each action passes on an ArrayList copy, so
                    // later changes to the adapter's selection do not touch work already started.
                    val selectedSet = mediaAdapter?.selectedItems
                    val pickLauncher = resultLauncher
                    val mediaActions = folderViewModel

                    when (actionId) {
                        1 -> {
                            listRefresher?.refresh()
                        }

                        2 -> {
                            if (selectedSet != null) {
                                showRestoreDialog(ArrayList(selectedSet), false)
                            }
                        }

                        4 -> {
                            if (selectedSet != null && selectedSet.isNotEmpty()) {
                                // The selection is stored on the activity so that mode 7 can still
                                // read it when the folder picker returns.
                                selectedItems = ArrayList(selectedSet)
                                val selectedFolder =
                                    viewModel.folderSource?.getCurrentFolder()?.folderId
                                val title = getString(R.string.media_list_move_title)
                                val buttonText = getString(R.string.media_list_move)
                                val intent = Intent(this, FolderSelectActivity::class.java)
                                intent.putExtra(
                                    "result_code_tag",
                                    1001
                                )
                                intent.putExtra(
                                    "title_text_tag",
                                    title
                                )
                                // The current folder is sent as exclude_tag only when its id is
                                // known.
                                selectedFolder?.let {
                                    intent.putExtra(
                                        "exclude_tag",
                                        selectedFolder
                                    )
                                }
                                intent.putExtra(
                                    "btn_text_tag",
                                    buttonText
                                )
                                pickLauncher.launch(intent)
                                // The list is refreshed as soon as the picker opens, without
                                // waiting for its result.
                                listRefresher?.refresh()
                            }
                        }

                        5 -> {
                            if (selectedSet != null && selectedSet.isNotEmpty()) {
                                // Same flow as the move, but with result code 1002 and the copy
                                // strings, so mode 7 sends it to sharePickedMedia.
                                selectedItems = ArrayList(selectedSet)
                                val selectedFolder =
                                    viewModel.folderSource?.getCurrentFolder()?.folderId
                                val title = getString(R.string.common_copy_title)
                                val buttonText = getString(R.string.common_copy)
                                val intent = Intent(this, FolderSelectActivity::class.java)
                                intent.putExtra(
                                    "result_code_tag",
                                    1002
                                )
                                intent.putExtra(
                                    "title_text_tag",
                                    title
                                )
                                selectedFolder?.let {
                                    intent.putExtra(
                                        "exclude_tag",
                                        selectedFolder
                                    )
                                }
                                intent.putExtra(
                                    "btn_text_tag",
                                    buttonText
                                )
                                pickLauncher.launch(intent)
                                listRefresher?.refresh()
                            }
                        }

                        6 -> {
                            if (selectedSet != null && selectedSet.isNotEmpty()) {
                                MediaShareHelper.shareMediaList(this, ArrayList(selectedSet))
                            }
                        }

                        7 -> {
                            // Unlike move, copy and share, deletion goes ahead with an empty
                            // selection; it needs only a non-null set.
                            if (selectedSet != null) {
                                val list = ArrayList(selectedSet)
                                val isTrash = folderType == FolderType.TRASH
                                DelegateHolder.logDebug(
                                    DeleteAllMessageSupplier(
                                        list,
                                        false,
                                        isTrash,
                                        1
                                    )
                                )
                                logger.showProgressDialog(
                                    this,
                                    false,
                                    isTrash,
                                    MediaListUpdateTask(false, this, list, 0)
                                )
                            }
                        }

                        8 -> {
                            selectedSet?.let {
                                // The SecretImportController is created on first use and kept in
                                // statusBarHelper, so later calls reuse it. Its callback is
                                // MediaListLazyFactory mode 0, which shows an ExitDialog.
                                val helper = statusBarHelper ?: SecretImportController(this, true)
                                statusBarHelper = helper
                                helper.selectFolder(
                                    ArrayList(it),
                                    MediaListLazyFactory(this, 0) as () -> Unit
                                )
                            }
                            // This refresh runs even when no selection exists.
                            listRefresher?.refresh()
                        }

                        9 -> {
                            // Actions 9 to 13 act only when exactly one item is selected.
                            if (selectedSet != null && selectedSet.size == 1) {
                                mediaActions.value.showRenameDialog(
                                    selectedSet.first(),
                                    { MediaListLazyFactory(this, 1)() }
                                )
                            }
                        }

                        10 -> {
                            if (selectedSet != null && selectedSet.size == 1) {
                                mediaActions.value.shareMedia(selectedSet.first())
                            }
                        }

                        11 -> {
                            if (selectedSet != null && selectedSet.size == 1) {
                                val first = selectedSet.first()
                                // Sets the selected item as the folder cover; action CLEAR_COVER
                                // passes null instead.
                                viewModel.folderSource?.onMediaSelected(first)
                                ToastUtils.show(getString(R.string.media_list_set_as_cover_msg))
                                listRefresher?.refresh()
                            }
                        }

                        12 -> {
                            if (selectedSet != null && selectedSet.size == 1) {
                                // Once the wallpaper is set, MediaListLazyFactory mode 2 refreshes
                                // the list.
                                mediaActions.value.setAsWallpaper(
                                    selectedSet.first(),
                                    { MediaListLazyFactory(this, 2)() }
                                )
                            }
                        }

                        13 -> {
                            if (selectedSet != null && selectedSet.size == 1) {
                                // Here the refresh comes before notifyImageSaved, while action 11
                                // refreshes after its change.
                                this.listRefresher?.refresh()
                                mediaActions.value.notifyImageSaved(selectedSet.first())
                            }
                        }
                    }
                }

                Unit
            }
        }
    }

    // The more sheet (GalleryMenuSheet, mode 4) reports its rows as MediaListActions. Its second
    // layout names the rename, clear-cover, pin, restore-all and clear-all rows about, share,
    // feedback, privacy and settings.
    override fun onSelect() { invoke(MediaListAction.SELECT) }
    override fun onSort() { invoke(MediaListAction.SORT) }
    override fun onRename() { invoke(MediaListAction.RENAME) }
    override fun onSlideShow() { invoke(MediaListAction.SLIDE_SHOW) }
    override fun onColumns() { invoke(MediaListAction.COLUMNS) }
    override fun onClearCover() { invoke(MediaListAction.CLEAR_COVER) }
    /**
     * Deleting the folder has no effect from this menu.
     */
    override fun onDeleteFolder() {}
    override fun onRestoreAll() { invoke(MediaListAction.RESTORE_ALL) }
    override fun onClearAll() { invoke(MediaListAction.CLEAR_ALL) }
    override fun onPin() { invoke(MediaListAction.PIN_FOLDER) }
    override fun onShare() = onClearCover()
    override fun onSetting() = onClearAll()
    override fun onFeedback() = onPin()
    override fun onPrivacy() = onRestoreAll()
    override fun onAbout() = onRename()
}
