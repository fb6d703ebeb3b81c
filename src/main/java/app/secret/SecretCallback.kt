/*
 * Makes one callback class serve eight secret-page handlers, chosen by kind: selection start and
 * change, column choice, loading flag and progress, folder-picker results, data reloads and tab
 * switches. Each branch casts its argument to the type it expects, so a value of another type
 * throws ClassCastException. Kinds 3 and 4 post their updates through runOnUiThread.
 */
package app.secret

import androidx.activity.result.ActivityResult
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.media.folder.FolderManager
import app.task.MediaHelper
import app.media.action.MediaActionLog as FolderLogMessage
import app.media.task.MediaTask
import app.media4.GridSize
import app.secret.listeners.ProgressRunnable
import app.secret.listeners.SecretPageMode
import app.task.dispatch.DispatchTask
import app.task2.TaskRunnable
import app.ui.task.FlagRunnable

class SecretCallback(val presenter: SecretPresenter, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val columnCount = p1 as Int
                // Switches the page to EDIT only when it is in NORMAL, then passes the integer
                // argument to the drag-select listener.
                if (presenter.editState == SecretPageMode.NORMAL) {
                    presenter.stateListener.invoke(SecretPageMode.EDIT)
                }
                presenter.scrollListener?.startSelection(columnCount)
                return Unit
            }
            1 -> {
                p1 as Int
                // Shows the selection count and the first selected item in iteration order, or
                // null when nothing is selected; with 3 items selected, the top bar gets 3 and the
                // first of them.
                val list = presenter.adapter?.selectedItems
                val count = list?.size ?: 0
                presenter.binding.editTopView.updateSelection(
                    count,
                    if (count > 0 && list != null) list.first() else null)
                return Unit
            }
            2 -> {
                val size = p1 as GridSize
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    // Builds the message at most once and hands the same text to every registered
                    // tree at level 3.
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && DelegateHolder.isLoggable()) {
                            message = "AllLayoutHelperTT:: showSortDialog: showColumns: $size"
                        }
                        tree.log(3, message, null)
                    }
                }
                val viewModel = presenter.getViewModel()
                // Stores the column count under "secret_show_columns" and then updates the view
                // model, because updateGridColumns reads showColumns back from it.
                StorageUtil.putPref(size.columns, "secret_show_columns")
                viewModel.showColumns = size
                presenter.updateGridColumns()
                return Unit
            }
            3 -> {
                val showLoading = p1 as Boolean
                presenter.activity.runOnUiThread(FlagRunnable(presenter, showLoading, 3))
                return Unit
            }
            4 -> {
                val progress = p1 as Float
                presenter.activity.runOnUiThread(ProgressRunnable(presenter, progress, 1))
                return Unit
            }
            5 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                // 1001 and 1002 are the values the presenter passes to
                // startSecretFolderSelectDefault for edit actions 4 and 5; any other result code
                // does nothing.
                if (resultCode == 1001) {
                    val activity = presenter.activity
                    val items = presenter.selectedItems
                    val folder = MediaHelper.selectedFolder
                    // Reads the chosen folder once and clears it, so a later result cannot reuse
                    // it; the items are the snapshot the presenter stored when it opened the
                    // picker.
                    MediaHelper.selectedFolder = null
                    DelegateHolder.logLazy(FolderLogMessage(items, folder, 4))
                    FolderManager.executor.execute(DispatchTask(items, null, folder, activity, 2))
                } else if (resultCode == 1002) {
                    val activity = presenter.activity
                    val items = presenter.selectedItems
                    val folder = MediaHelper.selectedFolder
                    MediaHelper.selectedFolder = null
                    DelegateHolder.logLazy(FolderLogMessage(items, folder, 2))
                    FolderManager.executor.execute(TaskRunnable(folder, activity, items as ArrayList<*>, null, null, 5))
                }
                return Unit
            }
            6 -> {
                val data = p1 as List<*>
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && DelegateHolder.isLoggable()) {
                            message = "AllLayoutHelperTT:: initListener: dataChangeListener.observe"
                        }
                        tree.log(3, message, null)
                    }
                }
                presenter.reloadMedia()
                return Unit
            }
            else -> {
                // Every kind outside 0 to 6 ends here and treats the argument as the selected
                // MediaTab.
                val tab = p1 as MediaTab
                presenter.currentType = tab
                presenter.reloadMedia()
                return Unit
            }
        }
    }
}
