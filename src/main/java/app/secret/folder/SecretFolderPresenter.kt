/*
 * Drives the secret folder grid inside SecretActivity. Construction attaches the adapter, item
 * spacing and a GridLayoutManager sized from the view model, fills the list, then observes
 * folderListData so later changes reload it. H filters the shown folders by search text, and f
 * opens the sort, column-count or create-folder dialog for menu ids 4, 5 and 6. FolderCallback
 * instances of types 0 to 3 carry dialog results and adapter callbacks back into this presenter.
 * The view model is created lazily on the first getViewModel call, so every path reads the same
 * model.
 */
package app.secret.folder

import androidx.recyclerview.widget.GridLayoutManager
import app.album.ui.MixedContentAdapter
import app.recycler.SpacingItemDecoration
import app.core.dialog.ColumnCountDialog
import app.core.dialog.SortDialog
import app.core.firebase.AndroidUtils
import app.dialogs.ConfirmDialog
import app.core.logging.DelegateHolder
import app.removebg.handlers.FunctionObserver
import app.core.registry.LoggerRegistry
import ui.binding.AbstractSecretSettingBinding
import app.secret.listeners.SecretPageMode
import app.secret.listeners.SecretStateCallback
import app.secret.sort.SortCallback
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.secret.ui.SecretActivity
import java.util.regex.Pattern
import app.core.event.EventLogger

class SecretFolderPresenter(
    val activity: SecretActivity,
    val binding: AbstractSecretSettingBinding,
    val stateCallback: SecretStateCallback
) : B_2() {

    /**
     * lazy runs SecretActionRunner type 0 once, on the first getViewModel call, which happens in
     * init when the layout manager's span is read.
     */
    val viewModelLazy = lazy(SecretActionRunner(0, this))
    /**
     * Type 2 resets the page mode and opens a FolderData it receives in MediaListActivity.
     */
    val listAdapter = MixedContentAdapter(
        activity,
        FolderCallback(this, 2) as Function1<Any?, Any?>
    )
    /**
     * The last dialog of each kind is kept, so choosing the same menu item again dismisses it
     * before a new one opens.
     */
    var sortDialog: SortDialog? = null
    var columnsDialog: ColumnCountDialog? = null
    var moreDialog: ConfirmDialog? = null

    init {
        val recyclerView = binding.recyclerView
        recyclerView.setAdapter(listAdapter)
        // getDimension returns pixels as a Float and toInt truncates them, so 12.75 becomes 12.
        val spacing = activity.getResources().getDimension(
            2131167325
        ).toInt()
        recyclerView.addItemDecoration(
            SpacingItemDecoration(spacing, 0)
        )
        recyclerView.setLayoutManager(
            GridLayoutManager(
                activity, getViewModel().showColumns.columns
            )
        )
        // The list is filled once here, before observing, so the grid shows the model's current
        // folders straight away. FolderCallback type 1 reloads again on later changes.
        reloadFolderList()
        getViewModel().folderListData.observe(
            activity,
            FunctionObserver(
                10,
                FolderCallback(this, 1) as Function1<*, *>
            )
        )
    }

    fun getViewModel(): SecretFolderModel = viewModelLazy.value as SecretFolderModel

    /**
     * Non-empty text is quoted and prefixed with (?i), so it matches literally, ignoring case,
     * anywhere in folderId: "a.b" matches "My A.B" but not "axb". Null or empty text restores the
     * full list. A null folderList leaves the adapter items unchanged but still triggers a notify.
     */
    override fun H(text: String?) {
        if (DelegateHolder.hasLoggers()) {
            LoggerRegistry.loggers.forEach { logger ->
                logger.log(3, "setSearchText searchText: $text", null)
            }
        }
        var originalItems = getViewModel().folderList
        if (text != null && text.length > 0) {
            val patternStr = "(?i)" + Pattern.quote(text)
            val pattern = Pattern.compile(patternStr)
            var filtered: ArrayList<Any?>? = null
            if (originalItems != null) {
                val temp = ArrayList<Any?>()
                originalItems.forEach { item ->
                    val itemId = (item as FolderData).folderId
                    if (pattern.matcher(itemId).find()) {
                        temp.add(item)
                    }
                }
                filtered = temp
            }
            originalItems = filtered as ArrayList<FolderData>?
        }
        val adapter = listAdapter
        if (adapter != null) {
            if (originalItems != null) {
                // The adapter gets its own list object, so it never shares a list with the model.
                val copy = ArrayList(originalItems)
                adapter.items = copy
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only menu ids 4, 5 and 6 do anything. Each logs its event to EventLogger and, when present,
     * to the analytics instance before opening its dialog.
     */
    override fun f(menuId: Int) {
        val activity = activity
        when (menuId) {
            4 -> {
                EventLogger.logEvent(
                    "secret_more_folder_sort",
                    null,
                    LoggerRegistry.tree
                )
                val firebase = AndroidUtils.analytics
                if (firebase != null) {
                    firebase.logEvent("secret_more_folder_sort", null)
                }
                val sort = sortDialog
                if (sort != null) {
                    sort.dismiss()
                }
                // The dialog opens on the model's current sort type and order, and its result
                // comes back through SortCallback type 2.
                val sortOption = getViewModel().sortType
                val sortOrder = getViewModel().sortOrder
                val callback = SortCallback(2, this)
                val dialog = SortDialog(
                    activity,
                    sortOption,
                    sortOrder,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    callback
                )
                sortDialog = dialog
                C1_2.q(dialog)
            }

            5 -> {
                EventLogger.logEvent(
                    "secret_more_folder_columns",
                    null,
                    LoggerRegistry.tree
                )
                val firebase = AndroidUtils.analytics
                if (firebase != null) {
                    firebase.logEvent("secret_more_folder_columns", null)
                }
                val columns = columnsDialog
                if (columns != null) {
                    columns.dismiss()
                }
                val gridSize = getViewModel().showColumns
                // Type 0 saves the picked GridSize and rebuilds the grid's layout manager with it.
                val callback = FolderCallback(this, 0) as (app.media4.GridSize) -> Unit
                val dialog = ColumnCountDialog(
                    activity,
                    gridSize,
                    false,
                    callback
                )
                columnsDialog = dialog
                C1_2.q(dialog)
            }

            6 -> {
                EventLogger.logEvent(
                    "secret_more_folder_create",
                    null,
                    LoggerRegistry.tree
                )
                val firebase = AndroidUtils.analytics
                if (firebase != null) {
                    firebase.logEvent("secret_more_folder_create", null)
                }
                val more = moreDialog
                if (more != null) {
                    more.dismiss()
                }
                // Title and hint come from string resources, and content is cleared. The listener
                // is FolderCallback type 3, which cleans the name and returns true only when a
                // folder was handed to the import controller.
                val dialog = ConfirmDialog(activity)
                dialog.title = activity.getString(2131951808)
                dialog.hint = activity.getString(2131952125)
                dialog.content = null
                moreDialog = dialog
                dialog.listener = FolderCallback(this, 3) as Function1<String, Boolean>
                dialog.show()
            }
        }
    }

    fun reloadFolderList() {
        // The page goes back to NORMAL mode first. The full model list then replaces the adapter
        // items, which drops any search filter from H, and a null list shows an empty grid.
        stateCallback.invoke(SecretPageMode.NORMAL)
        val base = getViewModel().folderList
        val items = if (base != null) {
            ArrayList<FolderData>(base)
        } else {
            ArrayList<FolderData>()
        }
        val adapter = listAdapter
        if (adapter != null) {
            val copy = ArrayList(items)
            adapter.items = copy
            adapter.notifyDataSetChanged()
        }
    }
}
