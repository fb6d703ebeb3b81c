/*
 * Drives the secret media grid screen. The constructor wires the list view, adapter callbacks,
 * drag selection, spacing, scroll-to-top button, result listener and data observers, then sizes
 * the grid and loads media. f opens the sort or column dialog, e runs edit actions on the
 * adapter's current selection, G applies a page mode and H filters the grid by file name. Shared
 * state includes currentType, searchText, the dialogs and selectedItems, which actions 4 and 5
 * store for the picker result that SecretCallback kind 5 handles.
 */
package app.secret

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.GridLayoutManager
import app.action2.LazyActionInvoker
import app.core.dialog.ColumnCountDialog
import app.core.dialog.SortDialog
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.dialogs.CountdownDialog
import app.dispatch2.ChangeObserver
import app.dispatch2.ClickDispatcher
import track.TrackController
import app.gallery.GalleryNavigator
import app.helper.MultiTypeFactory
import app.media.folder.FolderManager
import home.HomeItemBean
import app.media.share.MediaShareHelper
import app.recycler.SpacingItemDecoration
import app.removebg.handlers.FunctionObserver
import app.secret.listeners.SecretPageMode
import app.secret.listeners.SecretStateCallback
import app.sort.SortCallback
import app.util.ScreenUtils
import app.ui.toast.ToastUtils
import app.text.StringFormatter
import app.scroll.FastScrollHelper as ScrollTopHelper
import app.ui.action.ActionDispatcher
import app.selection.DragSelectTouchListener
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.secret.ui.SecretActivity
import java.util.regex.Pattern
import media.MediaActionHandler
import ui.binding.AbstractSecretSettingBinding
import app.core.logging.EventLogger

class SecretPresenter(val activity: SecretActivity, val binding: AbstractSecretSettingBinding, val stateListener: SecretStateCallback) : B_2() {

    /**
     * The tab whose sorted list reloadMedia and H fetch; SecretCallback kind 7 changes it when a
     * tab is selected.
     */
    var currentType = MediaTab.ALBUMS
    val editState = SecretPageMode.NORMAL
    val logHelper = DelegateHolder()
    /**
     * The view model is not created until the first getViewModel call, which happens inside init
     * through updateGridColumns.
     */
    val viewModelLazy = lazy(ViewModelAction(this, 2))
    // The activity under the field name ViewModelAction reads, the owner of the view models; set
    // before init, which reads the view model
    @JvmField
    val owner: SecretActivity = activity

    val fileOperator: MediaActionHandler
    @JvmField
    val adapter: SecretMediaAdapter?
    val scrollListener: DragSelectTouchListener?

    var searchText: String? = null
    var columnsDialog: ColumnCountDialog? = null
    var deleteDialog: CountdownDialog? = null
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Snapshot of the selection, taken when action 4 or 5 opens the folder picker and read back
     * when the picker returns.
     */
    var selectedItems: java.util.ArrayList<MediaData>? = null
    var sortDialog: SortDialog? = null

    init {
        // ChangeObserver kind 5 receives each value posted to GalleryNavigator.liveState.
        val galleryObserver = ChangeObserver(5, this)
        fileOperator = MediaActionHandler(activity)
        // Registered below as an activity result listener; its kind 5 routes result codes 1001 and
        // 1002.
        val resultCallback = SecretCallback(this, 5)
        val screenHeight = ScreenUtils.getScreenHeight(activity)
        val listView = binding.listView
        val topButton = binding.backImage
        // ScrollTopHelper is built from the screen height, the list and the back image, and the
        // instance is not kept here.
        ScrollTopHelper(screenHeight, listView, topButton)
        val mediaAdapter = SecretMediaAdapter(activity)
        adapter = mediaAdapter
        // Item clicks go to ActionDispatcher kind 2, and selection start and change go to
        // SecretCallback kinds 0 and 1.
        mediaAdapter.onItemClickListener = ActionDispatcher(2, this)
        mediaAdapter.onStartSelect = SecretCallback(this, 0)
        mediaAdapter.onSelectionChanged = SecretCallback(this, 1)
        listView.setAdapter(mediaAdapter)
        // A dimension resource, truncated to whole pixels, that sets the item spacing.
        val spacing = activity.resources.getDimension(2131167214).toInt()
        listView.addItemDecoration(SpacingItemDecoration(spacing, 0))
        // The drag-select listener is attached to the list and also kept as scrollListener, which
        // SecretCallback kind 0 uses to begin a selection.
        val dragListener = DragSelectTouchListener(activity, TrackController(7, mediaAdapter))
        listView.addOnItemTouchListener(dragListener)
        scrollListener = dragListener
        // Sets the span count and layout manager before the first data load.
        updateGridColumns()
        reloadMedia()
        activity.resultListeners.add(resultCallback as (androidx.activity.result.ActivityResult) -> Unit)
        // Kept while the gallery page is on top, so every collect change arrives; removed at destroy.
        GalleryNavigator.liveState.observeForever(galleryObserver)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) GalleryNavigator.liveState.removeObserver(galleryObserver)
        })
        B_2.E(topButton, 300L, ClickDispatcher(20, this))
        // dataChanged is observed with the activity as lifecycle owner, and each change goes
        // through SecretCallback kind 6 to reloadMedia.
        val dataChange = getViewModel().dataChanged
        val dataObserver = SecretCallback(this, 6)
        dataChange.observe(activity, FunctionObserver(9, dataObserver))
        val localAdapter = adapter
        if (localAdapter != null) {
            // Tab selection goes to SecretCallback kind 7, which sets currentType and reloads.
            localAdapter.onTabSelected = SecretCallback(this, 7)
        }
    }

    /**
     * Handles menu action ids: 4 opens the sort dialog, 5 opens the column dialog and any other id
     * does nothing.
     */
    override fun f(actionId: Int) {
        if (actionId != 4) {
            if (actionId == 5) {
                // Hiển thị dialog cấu hình số cột (Grid Columns)
                EventLogger.logEvent("secret_more_columns", null, LoggerRegistry.forest)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("secret_more_columns", null)
                }

                // Dismisses any earlier column dialog so that only the newest one is referenced.
                columnsDialog?.dismiss()
                val currentColumnCount = getViewModel().showColumns
                // The chosen GridSize comes back through SecretCallback kind 2, which stores it
                // and calls updateGridColumns.
                val callbackColumn = SecretCallback(this, 2) as (app.media4.GridSize) -> Unit
                columnsDialog = ColumnCountDialog(activity, currentColumnCount, true, callbackColumn)
                C1_2.q(columnsDialog)
            }
        } else {
            // Hiển thị dialog cấu hình sắp xếp (Sort Type)
            EventLogger.logEvent("secret_more_sort", null, LoggerRegistry.forest)
            val analytics = AndroidUtils.firebaseAnalytics
            if (analytics != null) {
                analytics.logEvent("secret_more_sort", null)
            }

            sortDialog?.dismiss()
            val currentSortType = getViewModel().sortType
            val currentSortDirection = getViewModel().sortDirection
            val currentUseBaseDate = getViewModel().useBaseDate
            val folderData = getViewModel().folder
            // Owner rule is passed as true only when the view model has a folder and that folder
            // has isOwnerRule set; with no folder, it is false.
            val isDefaultSort = folderData != null && folderData.isOwnerRule

            val sortCallback = SortCallback(1, this)
            sortDialog = SortDialog(
                activity = activity,
                currentType = currentSortType,
                currentDirection = currentSortDirection,
                showNameAsc = true,
                showDateSort = true,
                isBaseDate = currentUseBaseDate,
                showBaseDate = true,
                isOwnerRule = isDefaultSort,
                onSortSelected = sortCallback)
            C1_2.q(sortDialog)
        }
    }

    /**
     * Runs an edit action on the current selection; any id other than 3, 4, 5, 6, 7, 9, 10, 12 or
     * 13 does nothing.
     */
    override fun e(actionId: Int) {
        // Captured once for actions 7 to 13; actions 3 to 6 read the selection again themselves.
        val list = adapter?.selectedItems

        when (actionId) {
            3 -> {
                val selected = adapter?.selectedItems
                if (selected != null && !selected.isEmpty()) {
                    // Copies the selection so that later selection changes do not alter the list
                    // handed to the confirm action.
                    val selectedFiles = ArrayList(selected)
                    val oldDialog = deleteDialog
                    if (oldDialog != null) {
                        C1_2.p(oldDialog)
                    }

                    if (!selectedFiles.isEmpty()) {
                        val dialog = CountdownDialog(activity)
                        dialog.title = activity.resources.getString(2131952397)
                        dialog.message = activity.resources.getString(2131951840)
                        dialog.durationMillis = 200L
                        // Confirming runs SecretConfirmAction kind 0 with the copied list, which
                        // starts the removal and returns the page to NORMAL.
                        dialog.listener = SecretConfirmAction(this, selectedFiles)

                        deleteDialog = dialog
                        C1_2.q(dialog)
                    } else {
                        ToastUtils.show(activity.resources.getString(2131952313))
                    }
                }
            }
            4 -> {
                val selected = adapter?.selectedItems
                if (selected != null && !selected.isEmpty()) {
                    val items = ArrayList(selected)
                    // Stored here because the picker result arrives later in SecretCallback kind
                    // 5, which reads selectedItems rather than the adapter.
                    selectedItems = items
                    val commonParentName = FolderManager.getCommonParentName(items)
                    val launcher = activity.folderSelectLauncher
                    val title = activity.getString(2131952238)
                    val desc = activity.getString(2131952236)
                    // The value 1001 matches the result code that SecretCallback kind 5 checks
                    // before running DispatchTask for these items.
                    MultiTypeFactory.startSecretFolderSelectDefault(launcher, activity, 1001, commonParentName, title, desc)
                    // The page goes back to NORMAL right after launching, while selectedItems
                    // keeps the snapshot.
                    stateListener.invoke(SecretPageMode.NORMAL)
                }
            }
            5 -> {
                val selected = adapter?.selectedItems
                if (selected != null && !selected.isEmpty()) {
                    val items = ArrayList(selected)
                    selectedItems = items
                    val commonParentName = FolderManager.getCommonParentName(items)
                    val launcher = activity.folderSelectLauncher
                    val title = activity.getString(2131951806)
                    val desc = activity.getString(2131951804)
                    // Follows the same flow as action 4 but with 1002, which SecretCallback kind 5
                    // routes to TaskRunnable.
                    MultiTypeFactory.startSecretFolderSelectDefault(launcher, activity, 1002, commonParentName, title, desc)
                    stateListener.invoke(SecretPageMode.NORMAL)
                }
            }
            6 -> {
                val selected = adapter?.selectedItems
                if (selected != null && !selected.isEmpty()) {
                    val selectedFiles = ArrayList(selected)
                    MediaShareHelper.shareMediaList(activity, selectedFiles)
                }
            }
            7 -> {
                if (list != null) {
                    // Copies the captured selection, and its size goes into the debug message.
                    val allFiles = ArrayList(list)
                    if (DelegateHolder.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && DelegateHolder.isLoggable()) {
                                message = EventLogger.concatInt(allFiles.size, "AllLayoutHelperTT:: showDeleteAllDialog: list: ")
                            }
                            tree.log(3, message, null)
                        }
                    }

                    val lockedAction = LazyActionInvoker(this, 14, allFiles)
                    // The progress dialog receives LazyActionInvoker kind 14, which holds the
                    // copied items.
                    logHelper.showProgressDialog(activity, false, false, lockedAction)
                }
            }
            9 -> {
                // Rename, details, hide and save-to-gallery below all require exactly one selected
                // item; zero or several do nothing.
                if (list != null && list.size == 1) {
                    val mediaFile = list.first()
                    // ViewModelAction kind 0 runs after a rename, and hiding uses kind 1.
                    fileOperator.showRenameDialog(mediaFile, null, ViewModelAction(this, 0) as () -> Unit)
                }
            }
            10 -> {
                if (list != null && list.size == 1) {
                    fileOperator.showDetails(list.first())
                }
            }
            12 -> {
                if (list != null && list.size == 1) {
                    val mediaFile = list.first()
                    fileOperator.confirmHide(mediaFile, ViewModelAction(this, 1) as () -> Unit)
                }
            }
            13 -> {
                if (list != null && list.size == 1) {
                    // Leaves edit mode before saving the item.
                    stateListener.invoke(SecretPageMode.NORMAL)
                    fileOperator.saveToGallery(list.first())
                }
            }
        }
    }

    /**
     * Applies a page mode: the selection is cleared before the mode changes, then each bound
     * holder refreshes in place.
     */
    override fun G(mode: SecretPageMode) {
        val localAdapter = adapter
        if (localAdapter != null) {
            if (DelegateHolder.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && DelegateHolder.isLoggable()) {
                        message = "AllLayoutHelperTT:: searchEditState: $mode"
                    }
                    tree.log(3, message, null)
                }
            }

            // A fresh empty set replaces the selection, so entering or leaving edit mode always
            // starts with nothing selected.
            localAdapter.selectedItems = java.util.HashSet()
            localAdapter.mode = mode

            // Only holders bound at this moment are refreshed, and each must be a MediaViewHolder
            // or the cast throws.
            for (holder in localAdapter.boundHolders2) {
                (holder as MediaViewHolder).refreshState()
            }
        }
    }

    /**
     * Filters the current tab's sorted list by file name and shows the result; an empty query
     * shows the whole list.
     */
    override fun H(query: String?) {
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = StringFormatter.concat("AllLayoutHelperTT:: textChangedListener: searchText: ", query)
                }
                tree.log(3, message, null)
            }
        }

        // A repeated query is skipped, and so is a change between null and empty, which also
        // leaves searchText as it was.
        if (searchText == query) {
            return
        }
        if (searchText.isNullOrEmpty() && query.isNullOrEmpty()) {
            return
        }

        searchText = query
        var mediaList = getViewModel().getSortedMediaList(currentType)

        if (query != null && query.isNotEmpty()) {
            // Tìm theo tên file, không phân biệt hoa thường
            val pattern = Pattern.compile("(?i)" + Pattern.quote(query))
            val filteredList = ArrayList<HomeItemBean>()

            for (item in mediaList) {
                val mediaData = item.mediaData
                // Items without media data or without a file name are left out of the filtered
                // list.
                if (mediaData?.fileName != null) {
                    val matcher = pattern.matcher(mediaData.fileName ?: "")
                    if (matcher.find()) {
                        filteredList.add(item)
                    }
                }
            }
            mediaList = filteredList
        }

        // The list is copied before setData, so the adapter does not share the view model's list.
        if (mediaList != null && adapter != null) {
            adapter.setData(ArrayList(mediaList))
        }
    }

    /**
     * Returns the lazily built view model; the cast throws if the initializer produced another
     * type.
     */
    fun getViewModel(): SecretViewModel {
        return viewModelLazy.value as SecretViewModel
    }

    /**
     * Reloads the current tab. The page returns to NORMAL first, then the sorted list is fetched
     * and copied into the adapter, and the search text is not reapplied.
     */
    fun reloadMedia() {
        stateListener.invoke(SecretPageMode.NORMAL)

        val startTime = System.currentTimeMillis()
        val sortedList = getViewModel().getSortedMediaList(currentType)
        // The start time is taken just before the fetch and passed, with the list, to
        // RefreshLogMessage.
        DelegateHolder.logLazy(RefreshLogMessage(startTime, this, sortedList, 0))

        adapter?.setData(ArrayList(sortedList))
    }

    /**
     * Rebuilds the grid for the stored column count; for a GridSize with 4 columns, the adapter's
     * spanCount, a new GridLayoutManager and its span lookup all use 4.
     */
    fun updateGridColumns() {
        val columnCountType = getViewModel().showColumns
        val spanCount = columnCountType.columns

        adapter?.spanCount = spanCount
        gridLayoutManager = GridLayoutManager(activity, spanCount)
        val lOfS = FullSpanLookup(this, spanCount, 0)
        gridLayoutManager?.spanSizeLookup = lOfS
        binding.listView.setLayoutManager(gridLayoutManager)
    }
}
