/*
 * Routes events from a media folder screen to its host activity. Each instance pairs the activity
 * with one integer action code, and invoke casts its single argument to the type that code expects
 * before calling the matching handler. The handlers read and change state held on the activity:
 * the adapter's selected items, the list refresher, the view model's folder holder, and the dialog
 * fields that keep one dialog of each kind. Moving or copying media takes two steps. Menu id 4 or
 * 5 stores a copy of the selection in host.selectedMedia and opens folder selection with 1001 or
 * 1002; action 9 later reads that selection and the pending target folder and queues the work on
 * FolderManager's executor.
 */
package app.folder.medialist

import menu.MenuCallback
import app.home.album.AlbumLoadState as MediaListMode

import androidx.activity.result.ActivityResult
import app.action2.LazyActionInvoker
import app.batch.BatchActionInvoker
import app.core.dialog.ColumnCountDialog
import app.core.dialog.SortDialog
import app.callbacks.MediaActionCallback
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.core.toast.ToastUtils
import app.dialogs.ConfirmDialog
import app.dialogs.CountdownDialog
import app.launcher.FolderSelectStarter
import app.log.LogMessageSupplier
import app.media.FolderType
import app.media.action.MediaActionLog
import app.media.action.MediaListLog
import app.media.folder.FolderManager
import home.HomeItemBean
import app.media.share.MediaShareHelper
import app.media.task.MediaTask
import app.media4.GridSize
import app.secret.listeners.ProgressRunnable
import app.ui.task.FlagRunnable
import app.sort.SortCallback
import app.task.MediaHelper
import app.task.dispatch.DispatchTask
import app.task2.TaskRunnable
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.secret.R
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Unified action handler dispatcher for MediaList module.
 */
class MediaListActionHandler(
    val activity: MediaListActivity,
    val action: Int
) : MenuActionHandler, MenuCallback {
    /**
     * Any code outside 0 through 10 falls to observeSearchQuery, so a new code needs its own
     * branch here or its argument will be treated as search text. An argument of the wrong type
     * throws ClassCastException at the cast; for example, code 6 must receive a GridSize.
     */
    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> handleMediaForMediaListActivity(p1 as Int)
            1 -> observeMediaItems(p1 as Int)
            2 -> updateTopBar(p1 as Int)
            3 -> onSearchEditStateChanged(p1 as MediaListMode)
            4 -> handleMediaListMenuAction(p1 as MediaListMenuAction)
            5 -> onManageSearch(p1 as String)
            6 -> onGridSizeChanged(p1 as GridSize)
            7 -> onSecretFolderStateChange(p1 as Boolean)
            8 -> onProgressUpdate(p1 as Float)
            9 -> onFolderSelectResult(p1 as ActivityResult)
            // A null argument becomes an empty list, though onFolderDataPrepared never reads the
            // list and only refreshes the empty view.
            10 -> onFolderDataPrepared(p1 as List<*>? ?: emptyList<Any>())
            else -> observeSearchQuery(p1 as String?)
        }
    }

    /**
     * Acts on edit-bar menu ids using the adapter's current selection. Ids 9 to 13 act only when
     * exactly one item is selected, and unlisted ids such as 8 do nothing. Several branches copy
     * the selection into a new ArrayList, so later changes to the adapter's set do not reach the
     * dialog or task that received it.
     */
    fun handleMediaForMediaListActivity(menuId: Int) {
        val host: MediaListActivity = this.activity
        val adapter = host.adapter
        // This snapshot is read once; branches 2, 7 and 9 to 13 use it, while 3 to 6 read
        // adapter.selectedItems again.
        val selectedItems = adapter?.selectedItems
        val launcher = host.folderSelectLauncher
        when (menuId) {
            // Id 1 only leaves edit mode; it does not touch the selected items.
            1 -> {
                val listRefresher = host.listRefresher
                if (listRefresher != null) {
                    listRefresher.exitEditMode()
                }
            }

            2 -> if (selectedItems != null) {
                // Passes a copy of the selection with false, whereas RESTORE_ALL passes null with
                // true to the same method.
                host.showConfirmDialog(ArrayList(selectedItems), false)
            }

            3 -> if (adapter != null) {
                val currentSelection = adapter.selectedItems
                if (currentSelection != null) {
                    val chosen = ArrayList(currentSelection)
                    // Any countdown dialog stored by an earlier request is handed to C1_2.p before
                    // the field is replaced.
                    val previousCountdown = host.countdownDialog
                    if (previousCountdown != null) {
                        C1_2.p(previousCountdown)
                    }
                    // An empty selection shows a toast instead of opening the countdown dialog.
                    if (chosen.isNotEmpty()) {
                        val countdown = CountdownDialog(host)
                        countdown.title = host.resources.getString(2131952397)
                        countdown.message = host.resources.getString(2131951840)
                        // The duration is 200 milliseconds. The listener holds the copied list, so
                        // clearing the adapter selection afterwards does not change the items it
                        // was given.
                        countdown.durationMillis = 200L
                        countdown.listener = BatchActionInvoker(host, 18, chosen)
                        // It is kept on the host so the next request can pass it to C1_2.p first.
                        host.countdownDialog = countdown
                        C1_2.q(countdown)
                    } else {
                        ToastUtils.show(host.resources.getString(2131952313))
                    }
                }
            }

            // Ids 4 and 5 differ only in their strings and request code, 1001 versus 1002;
            // onFolderSelectResult later matches these numbers against the result code.
            4 -> if (adapter != null) {
                val currentSelection = adapter.selectedItems
                if (currentSelection != null && currentSelection.isNotEmpty()) {
                    // The selection is saved on the host because the picker result arrives later
                    // through action 9, which reads host.selectedMedia rather than the adapter.
                    host.selectedMedia = ArrayList(currentSelection)
                    val folder = host.viewModel.getFolder()
                    // The current folder id goes to the picker; with no folder, null is passed.
                    val folderId = folder?.folderId
                    val title = host.getString(2131952238)
                    val confirmText = host.getString(2131952236)
                    FolderSelectStarter.start(launcher, host, 1001, folderId, title, confirmText)
                    // Edit mode ends right after the picker is launched, which is why the
                    // selection was copied to the host first.
                    val listRefresher = host.listRefresher
                    if (listRefresher != null) {
                        listRefresher.exitEditMode()
                    }
                }
            }

            5 -> if (adapter != null) {
                val currentSelection = adapter.selectedItems
                if (currentSelection != null && currentSelection.isNotEmpty()) {
                    host.selectedMedia = ArrayList(currentSelection)
                    val folder = host.viewModel.getFolder()
                    val folderId = folder?.folderId
                    val title = host.getString(2131951806)
                    val confirmText = host.getString(2131951804)
                    FolderSelectStarter.start(launcher, host, 1002, folderId, title, confirmText)
                    val listRefresher = host.listRefresher
                    if (listRefresher != null) {
                        listRefresher.exitEditMode()
                    }
                }
            }

            6 -> if (adapter != null) {
                val currentSelection = adapter.selectedItems
                if (currentSelection != null && currentSelection.isNotEmpty()) {
                    // Sharing stays in edit mode, unlike ids 4, 5, 11 and 13.
                    MediaShareHelper.shareMediaList(host, ArrayList(currentSelection))
                }
            }

            7 -> if (selectedItems != null) {
                val chosen = ArrayList(selectedItems)
                // An identity check against the enum constant. It is true only for the secret
                // trash folder type, and the result goes to both the log supplier and the progress
                // dialog.
                val isTrash: Boolean = host.folderType === FolderType.SECRET_TRASH
                DelegateHolder.logDebug(DeleteAllMessageSupplier(chosen, false, isTrash, 0))
                // Takes the same arguments as CLEAR_ALL, except that the first flag is false and
                // the copied list replaces null.
                val removeAction = MediaRemoveAction(false, host, chosen, 1)
                // dialogHelper is asserted non-null and throws NullPointerException if the
                // activity has not set it.
                host.dialogHelper!!.showProgressDialog(host, false, isTrash, removeAction)
            }

            // Ids 9, 10, 12 and 13 pass the single item to host.folderModel. Rename and hide also
            // pass a MediaActionCallback, built with code 0 and code 1 respectively.
            9 -> if (selectedItems != null && selectedItems.size == 1) {
                host.folderModel.showRenameDialog(
                    selectedItems.first(),
                    host.viewModel.getFolder(),
                    MediaActionCallback(host, 0)
                )
            }

            10 -> if (selectedItems != null && selectedItems.size == 1) {
                host.folderModel.showDetails(selectedItems.first())
            }

            // Makes the one selected item the folder's cover by storing its path on the folder
            // data. A null item stores a null cover, the same value CLEAR_COVER writes.
            11 -> if (selectedItems != null && selectedItems.size == 1) {
                val viewModel = host.viewModel
                val media = selectedItems.first()
                val holder = viewModel.folderHolder
                if (holder != null) {
                    val currentFolder = holder.data
                    if (currentFolder != null) {
                        currentFolder.coverImage = media?.path
                        FolderManager.notifyFolderChanged(currentFolder)
                        // notifyFolderChanged runs before saveFolders(true), the same order that
                        // CLEAR_COVER and PIN_FOLDER use.
                        FolderManager.saveFolders(true)
                    }
                }
                // The toast shows even when there is no holder or folder data, in which case
                // nothing was saved.
                ToastUtils.show(host.getString(2131952463))
                val listRefresher = host.listRefresher
                if (listRefresher != null) {
                    listRefresher.exitEditMode()
                }
            }

            12 -> if (selectedItems != null && selectedItems.size == 1) {
                host.folderModel.confirmHide(selectedItems.first(), MediaActionCallback(host, 1))
            }

            13 -> if (selectedItems != null && selectedItems.size == 1) {
                // Edit mode ends as soon as the saveToGallery call returns.
                host.folderModel.saveToGallery(selectedItems.first())
                val listRefresher = host.listRefresher
                if (listRefresher != null) {
                    listRefresher.exitEditMode()
                }
            }
        }
    }

    /**
     * A NORMAL list is first switched to EDIT through the list refresher, then selection starts at
     * the given position through the fast scroll listener. In any other mode only the selection
     * start runs, and each step is skipped when its helper is null.
     */
    fun observeMediaItems(position: Int) {
        val index: Int = position
        val host: MediaListActivity = this.activity
        if (host.viewMode === MediaListMode.NORMAL) {
            val listRefresher = host.listRefresher
            if (listRefresher != null) {
                listRefresher.setMode(MediaListMode.EDIT)
            }
        }
        val fastScrollListener = host.fastScrollListener
        if (fastScrollListener != null) {
            fastScrollListener.startSelection(index)
        }
    }

    /**
     * Passes the selection count to the top bar, plus the first element when the count is above
     * zero. A missing or empty set gives 0 and null. With several items, which one first() returns
     * depends on the set's iteration order.
     */
    fun updateTopBar(selectionChange: Int) {
        val host: MediaListActivity = this.activity
        var selectedItems: Set<MediaData?>? = null
        val adapter = host.adapter
        if (adapter != null) {
            selectedItems = adapter.selectedItems
        }
        val count = if (selectedItems != null) selectedItems.size else 0
        val singleItem =
            if (count > 0 && selectedItems != null) selectedItems.first() else null

        host.binding.topBar.updateSelection(count, singleItem)
    }

    /**
     * The mode is stored on the host whether or not an adapter exists; the logging, selection
     * reset and holder refresh run only when there is one.
     */
    fun onSearchEditStateChanged(state: MediaListMode) {
        val mode: MediaListMode = state
        val host: MediaListActivity = this.activity
        host.viewMode = mode

        val adapter = host.adapter
        if (adapter != null) {
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (logger in loggers) {
                    // The message is built on the first pass only and reused for every further
                    // logger at level 3.
                    if (msg == null) {
                        msg = if (DelegateHolder.hasLoggers()) {
                            "MediaListTT:: searchEditState: $mode"
                        } else {
                            null
                        }
                    }
                    logger!!.logMessage(3, msg, null)
                }
            }

            // Every mode change clears the selection by assigning a new empty set.
            adapter.selectedItems = HashSet<MediaData>()
            adapter.displayMode = mode
            // Only holders in visibleHolders get updateSelectionState, and each is cast to
            // MediaViewHolder.
            val holders: MutableIterator<*> = adapter.visibleHolders.iterator()
            while (holders.hasNext()) {
                val h = holders.next() as MediaViewHolder
                h.updateSelectionState()
            }
        }
    }

    /**
     * Handles entries from the folder menu sheet; the sheet callbacks at the end of the class call
     * this method directly.
     */
    fun handleMediaListMenuAction(menuAction: MediaListMenuAction) {
        val selected: MediaListMenuAction = menuAction
        val host: MediaListActivity = this.activity
        when (selected) {
            // SELECT does nothing when the list is already in a mode other than NORMAL.
            MediaListMenuAction.SELECT -> if (host.viewMode === MediaListMode.NORMAL) {
                val listRefresher = host.listRefresher
                if (listRefresher != null) {
                    listRefresher.setMode(MediaListMode.EDIT)
                }
            }

            MediaListMenuAction.SORT -> {
                // Any sort dialog still stored on the host is dismissed before a new one is built,
                // so host.sortDialog holds only the latest one.
                val previousSortDialog = host.sortDialog
                if (previousSortDialog != null) {
                    previousSortDialog.dismiss()
                }
                val vm = host.viewModel
                val folderHolder = vm.folderHolder
                val enabled: Boolean = true
                var sortType: Int
                // Without a folder holder, the dialog opens with sort type 3 and direction -1.
                if (folderHolder != null) {
                    sortType = folderHolder.sortType
                } else {
                    sortType = 3
                }
                var sortDirection: Int
                if (folderHolder != null) {
                    sortDirection = folderHolder.sortDirection
                } else {
                    sortDirection = -1
                }
                val baseDate: Boolean = vm.isBaseDate
                // True only when a holder exists and its data reports isOwnerRule as true; null
                // data counts as false.
                val ownerRule: Boolean =
                    folderHolder != null && folderHolder.data?.isOwnerRule == true
                val sortCallback: SortCallback = SortCallback(3, host)
                // The fifth constructor parameter keeps its default value
                val sortDialog = SortDialog(
                    host,
                    sortType,
                    sortDirection,
                    enabled,
                    showApply = enabled,
                    isBaseDate = baseDate,
                    showBaseDate = enabled,
                    isOwnerRule = ownerRule,
                    onSortSelected = sortCallback
                )
                host.sortDialog = sortDialog
                C1_2.q(sortDialog)
            }

            MediaListMenuAction.COLUMNS -> {
                val previousColumnDialog = host.columnDialog
                if (previousColumnDialog != null) {
                    previousColumnDialog.dismiss()
                }
                val columnCount = host.viewModel.columnCount
                // The callback builds a new handler with code 6, so a chosen GridSize reaches
                // onGridSizeChanged through invoke.
                val columnCallback: (GridSize) -> Unit = { MediaListActionHandler(host, 6)(it) }
                val columnDialog = ColumnCountDialog(host, columnCount, true, columnCallback)
                host.columnDialog = columnDialog
                C1_2.q(columnDialog)
            }

            MediaListMenuAction.DELETE_FOLDER -> {
                // This branch keeps its countdown in host.backListener; an earlier one is handed
                // to C1_2.p before the field is replaced.
                val emptyFolderCountdown = host.backListener
                if (emptyFolderCountdown != null) {
                    C1_2.p(emptyFolderCountdown)
                }
                val currentFolder = host.viewModel.getFolder()
                // Nothing opens when the view model has no folder.
                if (currentFolder != null) {
                    val tipMessage = host.resources.getString(R.string.clean_folder_title)
                    val normalMessage = host.resources.getString(R.string.clean_folder_normal_tip)
                    val mediaList = currentFolder.mediaList
                    val hasMedia = mediaList != null && !mediaList.isEmpty()
                    // A folder with media gets a 3000 ms countdown, and an empty or null media
                    // list gets 0. hasMedia is also passed to FolderActionTask.
                    val duration = if (hasMedia) 3000L else 0L
                    val console = CountdownDialog(host)
                    console.title = tipMessage
                    console.message = normalMessage
                    console.durationMillis = duration
                    host.backListener = console
                    // The listener is attached after the dialog is stored on the host and before
                    // the dialog is passed to C1_2.q.
                    console.listener = FolderActionTask(host, currentFolder, hasMedia)
                    C1_2.q(console)
                }
            }

            MediaListMenuAction.RENAME -> {
                val viewModel = host.viewModel
                DelegateHolder.logDebug(LazyActionInvoker(viewModel, 25, host))
                val folderHolder = viewModel.folderHolder
                var tipForEntry: String? = null
                if (folderHolder != null) {
                    tipForEntry = folderHolder.getFolderName(host)
                }
                // The dialog opens only when a folder name is known, and its content is filled
                // with that name.
                if (tipForEntry != null) {
                    val previousConfirmDialog = host.confirmDialog
                    if (previousConfirmDialog != null) {
                        previousConfirmDialog.dismiss()
                    }
                    val confirmDialog = ConfirmDialog(host)
                    confirmDialog.title = host.getString(R.string.dialog_title_rename_folder)
                    confirmDialog.hint = host.getString(R.string.hint_enter_folder_name)
                    confirmDialog.content = tipForEntry
                    host.confirmDialog = confirmDialog
                    // The confirmed text goes to a handler with code 5, so it reaches
                    // onManageSearch, which validates the name and queues the rename task.
                    confirmDialog.listener = MediaListActionHandler(host, 5)
                    confirmDialog.show()
                }
            }

            MediaListMenuAction.CLEAR_COVER -> {
                val holder = host.viewModel.folderHolder
                if (holder != null) {
                    val currentFolder = holder.data
                    if (currentFolder != null) {
                        currentFolder.coverImage = null
                        FolderManager.notifyFolderChanged(currentFolder)
                        FolderManager.saveFolders(true)
                    }
                }
                // The success toast shows even when no folder data was changed.
                ToastUtils.show(host.getString(R.string.clear_success))
            }

            MediaListMenuAction.PIN_FOLDER -> {
                val viewModel = host.viewModel
                val menuSheet = host.menuSheet
                // The pinned flag comes from the menu sheet; a missing sheet or a value other than
                // true stores false on the folder.
                val pinned = if ((menuSheet != null && menuSheet.pinned == true)) true else false
                val folderHolder = viewModel.folderHolder
                if (folderHolder != null) {
                    val currentFolder = folderHolder.data
                    if (currentFolder != null) {
                        currentFolder.isSetTop = pinned
                        FolderManager.notifyFolderChanged(currentFolder)
                        FolderManager.saveFolders(true)
                    }
                }
            }

            // Passes no list with true, unlike menu id 2, which passes the current selection with
            // false.
            MediaListMenuAction.RESTORE_ALL -> host.showConfirmDialog(null, true)

            MediaListMenuAction.CLEAR_ALL -> {
                // Follows the same steps as menu id 7, but passes true and a null list to both the
                // log supplier and MediaRemoveAction.
                val isTrash: Boolean = host.folderType === FolderType.SECRET_TRASH
                DelegateHolder.logDebug(DeleteAllMessageSupplier(null, true, isTrash, 0))
                val removeAction = MediaRemoveAction(true, host, null, 1)
                host.dialogHelper!!.showProgressDialog(host, true, isTrash, removeAction)
            }

            else -> {}
        }
    }

    /**
     * Validates a new folder name from the rename dialog and returns whether it was accepted. The
     * name is trimmed, then every slash, backslash, colon, asterisk, question mark, double quote,
     * angle bracket and pipe is removed; for example, " a:b? " becomes "ab". A name that ends up
     * empty returns false without a toast.
     */
    fun onManageSearch(folderName: String): Boolean {
        val inputName: String = folderName
        val host: MediaListActivity = this.activity
        var finalName: String = inputName.trim()
        val pattern = Pattern.compile("[/\\\\:*?\"<>|]")
        val matcher: Matcher = pattern.matcher(finalName)
        finalName = matcher.replaceAll("")

        DelegateHolder.logDebug(LogMessageSupplier(inputName, finalName, 4))
        if (finalName.length > 0) {
            // A name that already belongs to a folder is refused unless MediaHelper.isSpecialName
            // accepts it. A name equal to the localized uncategorized string is also refused, with
            // the same toast.
            if (!MediaHelper.isSpecialName(finalName) && (FolderManager.getFolder(
                    finalName
                ) != null)
            ) {
                val tip = host.getString(R.string.folder_exists)
                ToastUtils.show(tip)
                return false
            } else if (finalName == host.getString(R.string.uncategorized)) {
                val tip = host.getString(R.string.folder_exists)
                ToastUtils.show(tip)
                return false
            } else {
                val viewModel = host.viewModel
                val holder = viewModel.folderHolder
                if (holder != null) {
                    val currentFolder = holder.data
                    if (currentFolder != null) {
                        // The holder's folderId takes the new name on the calling thread, before
                        // the MediaTask with code 4 is queued on FolderManager's executor.
                        holder.folderId = finalName
                        DelegateHolder.logDebug(
                            LazyActionInvoker(
                                11,
                                currentFolder,
                                finalName
                            )
                        )
                        val renameTask = MediaTask(finalName, currentFolder, host, 4)
                        FolderManager.executor.execute(renameTask)
                    }
                }
            }
            // Returns true once the name passes the checks, even when there was no holder or data
            // and so nothing was queued.
            return true
        }
        return false
    }

    /**
     * Applies a chosen grid size. It logs the size, saves gridSize.columns under the
     * show_media_list_columns preference, updates the view model, and only then rebuilds the
     * layout manager and refreshes the empty view.
     */
    fun onGridSizeChanged(showColumns: GridSize) {
        val gridSize: GridSize = showColumns
        val host: MediaListActivity = this.activity
        val isDebug: Boolean = DelegateHolder.hasLoggers()

        var message: String? = null
        if (isDebug) {
            val loggers = LoggerRegistry.loggers
            for (logger in loggers) {
                if (message == null) {
                    message = if (DelegateHolder.hasLoggers()) {
                        val sb: StringBuilder = StringBuilder()
                        sb.append("MediaListTT:: showSortDialog: showColumns: ")
                        sb.append(gridSize)
                        sb.toString()
                    } else {
                        null
                    }
                }
                logger!!.logMessage(3, message, null)
            }
        }
        val vm: MediaListViewModel = host.viewModel
        StorageUtil.putPref(gridSize.columns, "show_media_list_columns")
        vm.columnCount = gridSize
        host.setupLayoutManager()
        host.updateEmptyView()
    }

    /**
     * runOnUiThread runs the FlagRunnable at once when called on the main thread and posts it
     * otherwise, so this handler can be called from any thread.
     */
    fun onSecretFolderStateChange(state: Boolean) {
        val enabled: Boolean = state
        val host: MediaListActivity = this.activity
        host.runOnUiThread(FlagRunnable(host, enabled, 0))
    }

    /**
     * Uses the same main-thread handoff for progress values, through a ProgressRunnable with code
     * 3.
     */
    fun onProgressUpdate(progress: Float) {
        val value: Float = progress
        val host: MediaListActivity = this.activity
        host.runOnUiThread(ProgressRunnable(host, value, 3))
    }

    /**
     * Switches on the result code and matches 1001 and 1002, the numbers that ids 4 and 5 pass to
     * FolderSelectStarter.start. Any other result code does nothing.
     */
    fun onFolderSelectResult(result: ActivityResult) {
        val activityResult: ActivityResult = result
        val host: MediaListActivity = this.activity
        when (activityResult.resultCode) {
            1001 -> {
                host.folderModel
                // Reads the selection that menu id 4 or 5 saved before opening the picker.
                val pendingMedia = host.selectedMedia
                val targetFolder = MediaHelper.getPendingFolder()
                // The pending folder is cleared right after it is read, so a later result cannot
                // pick up the same target.
                MediaHelper.setPendingFolder(null)
                DelegateHolder.logDebug(
                    MediaActionLog(
                        pendingMedia,
                        targetFolder,
                        4
                    )
                )
                // 1001 hands the pending media to a DispatchTask, while 1002 hands them to a
                // TaskRunnable. Both run on FolderManager's executor.
                val dispatchTask = DispatchTask(pendingMedia, null, targetFolder, host, 2)
                FolderManager.executor.execute(dispatchTask)
            }

            1002 -> {
                host.folderModel
                val pendingMedia = host.selectedMedia
                val targetFolder = MediaHelper.getPendingFolder()
                MediaHelper.setPendingFolder(null)
                DelegateHolder.logDebug(MediaActionLog(pendingMedia, targetFolder, 2))
                val mediaTask = TaskRunnable(targetFolder, host, pendingMedia as ArrayList<*>, null, null, 5)
                FolderManager.executor.execute(mediaTask)
            }
        }
    }

    /**
     * The prepared items are not read; only the empty view is refreshed.
     */
    fun onFolderDataPrepared(items: List<*>) {
        this.activity.updateEmptyView()
    }

    /**
     * Filters the adapter to items whose file name contains the query. It returns early when the
     * query equals the stored text, or when the old and new texts are both null or empty, so
     * switching between null and "" does not refilter. A null or empty query restores the full
     * list from the view model.
     */
    fun observeSearchQuery(searchText: String?) {
        val query: String? = searchText
        val host: MediaListActivity = this.activity
        if (DelegateHolder.hasLoggers()) {
            val loggers = LoggerRegistry.loggers
            var msg: String? = null
            for (logger in loggers) {
                if (msg == null) {
                    msg = if (DelegateHolder.hasLoggers()) {
                        "MediaListTT:: textChangedListener: searchText: $query"
                    } else {
                        null
                    }
                }
                logger!!.logMessage(3, msg, null)
            }
        }
        if (host.searchText != query) {
            if (host.searchText.isNullOrEmpty() && query.isNullOrEmpty()) {
                return
            }
            // The new text is stored before filtering, so repeating the same query returns early
            // next time.
            host.searchText = query

            @Suppress("UNCHECKED_CAST") var currentItems = host.viewModel.getMediaItems() as ArrayList<HomeItemBean>?
            if (query != null && query.isNotEmpty() && currentItems != null) {
                // Match the typed text literally, ignoring case
                val pattern = Pattern.compile("(?i)" + Pattern.quote(query))
                // Because the query is quoted, "a.b" matches only a literal "a.b" anywhere in the
                // name. For example, "img" keeps IMG_01.jpg and photo_img.png but drops cat.png.
                val matches = arrayListOf<HomeItemBean>()
                val itemsToSearch = currentItems as MutableList<HomeItemBean>
                val iterator = itemsToSearch.iterator()
                // Items with no media data or no file name never match.
                while (iterator.hasNext()) {
                    (iterator.next() as HomeItemBean)?.let { item ->
                        item.mediaData?.fileName?.let { name ->
                            if (pattern.matcher(name).find()) {
                                matches.add(item)
                            }
                        }
                    }
                }
                currentItems = matches
            }

            val items = currentItems
            if (items != null) {
                val adapter = host.adapter
                if (adapter != null) {
                    // The adapter gets a new ArrayList, so even the unfiltered list does not share
                    // storage with the view model's list.
                    val newItems = ArrayList<HomeItemBean>(items)
                    DelegateHolder.logDebug(MediaListLog(4, newItems))
                    adapter.items = newItems
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    // The menu sheet's rows (GalleryMenuSheet) are the menu actions of handleMediaListMenuAction;
    // share, settings, feedback, privacy and about are not rows of this sheet.
    override fun onSelect() = handleMediaListMenuAction(MediaListMenuAction.SELECT)
    /**
     * These sheet callbacks ignore the action field, so they behave the same on a handler built
     * with any code.
     */
    override fun onSort() = handleMediaListMenuAction(MediaListMenuAction.SORT)
    override fun onRename() = handleMediaListMenuAction(MediaListMenuAction.RENAME)
    override fun onSlideShow() = handleMediaListMenuAction(MediaListMenuAction.SLIDE_SHOW)
    override fun onColumns() = handleMediaListMenuAction(MediaListMenuAction.COLUMNS)
    override fun onClearCover() = handleMediaListMenuAction(MediaListMenuAction.CLEAR_COVER)
    override fun onDeleteFolder() = handleMediaListMenuAction(MediaListMenuAction.DELETE_FOLDER)
    override fun onRestoreAll() = handleMediaListMenuAction(MediaListMenuAction.RESTORE_ALL)
    override fun onClearAll() = handleMediaListMenuAction(MediaListMenuAction.CLEAR_ALL)
    override fun onPin() = handleMediaListMenuAction(MediaListMenuAction.PIN_FOLDER)
    override fun onShare() {}
    override fun onSetting() {}
    override fun onFeedback() {}
    override fun onPrivacy() {}
    override fun onAbout() {}
}
