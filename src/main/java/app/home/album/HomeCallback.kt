/*
 * Routes the home album screen's callbacks to one handler, chosen by the kind number given at
 * construction, and applies each one to the shared HomeController. Callers pass a differently
 * typed value per kind: a position, a menu action code, a MoreMenuItem, a GridSize, an
 * ActivityResult, a MediaGroupType, an AlbumLoadState or a search string. The handlers read and
 * write controller state such as mode, adapter selection, pendingMediaList, tabType, parentName,
 * moreMenu and loadingState. The folder-picker flow spans two kinds: action 4 or 5 of kind 3
 * stores pendingMediaList and starts the picker, and kind 7 later consumes that list along with
 * MediaHelper.selectedFolders.
 */
package app.home.album

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.chat.ChatTaskAction
import app.core.dialog.SortDialog
import app.core.prefs.StorageUtil
import app.coroutine.AppScope
import app.task.MediaHelper
import app.media.folder.FolderManager as FolderSettings
import app.folderselect.FolderSelectStarter
import app.helper.MultiTypeFactory
import app.log.LoggerRegistry
import app.core.logging.DelegateHolder
import app.media.action.DebugLog
import app.media.action.FolderMediaCoroutine as LaunchMediaCoroutine
import app.media4.GridSize
import app.media.share.MediaShareHelper
import app.contextutil.ConvertHelper
import app.sort.SortCallback
import com.google.android.gms.internal.measurement.C1_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisafen.common.feedback.FeedbackActivity
import com.brisafen.home.ui.activity.SettingActivity
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import pageswitch.SecretImportController
import app.core.firebase.AndroidUtils
import app.events.EventLogger
import app.logging.Logger
import app.analytics.AnalyticsHolder

/**
 * The value is cast without a check to the type that kind expects, so passing the wrong type for a
 * kind throws ClassCastException. Any kind above 9 is handled as a search-text change.
 */
class HomeCallback(val controller: HomeController, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 handles a long press on an item. The value is the adapter position where
                // selection starts.
                val position = value as Int
                // Edit mode is entered only from NORMAL, so a long press while searching or
                // already editing keeps the current mode but still starts a selection.
                if (controller.mode == AlbumLoadState.NORMAL) {
                    EventLogger.logEvent("home_long_select", null, LoggerRegistry.root)
                    val firebaseAnalytics = AnalyticsHolder.analytics
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("home_long_select", null)
                    }
                    controller.loader?.setMode(AlbumLoadState.EDIT)
                }
                // Pull-to-refresh is turned off so that dragging to select items cannot also
                // trigger a refresh.
                controller.binding.refreshLayout.isEnabled = false
                controller.itemDecoration?.startSelection(position)
            }
            1 -> {
                value as Int
                val selectedItems = controller.adapter?.selectedItems
                // Kind 1 handles a selection change. A null selection counts as 0, and the first
                // item is passed only when the count is positive, so first() is never called on an
                // empty set.
                var count = 0
                if (selectedItems != null) {
                    count = selectedItems.size
                }
                val first = if (count > 0 && selectedItems != null) selectedItems.first() else null
                controller.binding.selectBar.updateSelection(count, first)
            }
            2 -> {
                value as List<*>?
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (target in LoggerRegistry.loggers) {
                        if (message == null && Logger.isEnabled()) {
                            message = "MediaDataManagerTT:: initListener: dataChangeListener.observe"
                        }
                        target.log(3, message, null)
                    }
                }
                // Kind 2 fires when the observed media data changes, and it reloads the whole
                // list.
                controller.loadMediaList()
            }
            3 -> {
                val mediaAction = value as Int
                val currentAdapter = controller.adapter
                val selectedItems = currentAdapter?.selectedItems
                val host = controller.activity
                val menuHelper = controller.menuHelper
                val listController = controller.loader
                // Kind 3 handles a selection-bar action code. Codes not listed below do nothing.
                when (mediaAction) {
                    1 -> {
                        listController?.clearSelection()
                    }
                    4 -> {
                        if (currentAdapter != null) {
                            val items = currentAdapter.selectedItems
                            if (items != null && !items.isEmpty()) {
                                // The selection is copied into a new list before being stored,
                                // because pendingMediaList must survive clearSelection and be read
                                // back later by kind 7.
                                val mediaList = ArrayList(items)
                                controller.pendingMediaList = mediaList
                                val commonFolderName = FolderSettings.getCommonParentName(mediaList)
                                val selectFolderTitle = host.getString(2131952238)
                                val selectFolderBtn = host.getString(2131952236)
                                // Code 1001 is the first value that kind 7 compares against
                                // resultCode. It picks the branch that launches
                                // LaunchMediaCoroutine on the stored list.
                                FolderSelectStarter.start(host.folderResultLauncher, host, 1001, commonFolderName, selectFolderTitle, selectFolderBtn)
                                // The selection is cleared only after the picker has started, and
                                // only when there was something selected.
                                listController?.clearSelection()
                            }
                        }
                    }
                    5 -> {
                        if (currentAdapter != null) {
                            val items = currentAdapter.selectedItems
                            if (items != null && !items.isEmpty()) {
                                val mediaList = ArrayList(items)
                                controller.pendingMediaList = mediaList
                                val commonFolderName = FolderSettings.getCommonParentName(mediaList)
                                val selectFolderTitle = host.getString(2131951806)
                                val selectFolderBtn = host.getString(2131951804)
                                // Code 1002 leads kind 7 into the sharePickedMedia branch instead.
                                FolderSelectStarter.start(host.folderResultLauncher, host, 1002, commonFolderName, selectFolderTitle, selectFolderBtn)
                                listController?.clearSelection()
                            }
                        }
                    }
                    6 -> {
                        if (currentAdapter != null) {
                            val items = currentAdapter.selectedItems
                            if (items != null && !items.isEmpty()) {
                                MediaShareHelper.shareMediaList(host, ArrayList(items))
                            }
                        }
                    }
                    7 -> {
                        if (selectedItems != null) {
                            val sets = ArrayList(selectedItems)
                            if (Logger.isEnabled()) {
                                var message: String? = null
                                for (target in LoggerRegistry.loggers) {
                                    if (message == null && Logger.isEnabled()) {
                                        message = "MediaListTT:: showDeleteAllDialog: list: " + sets.size
                                    }
                                    target.log(3, message, null)
                                }
                            }
                            // Deleting hands a ChatTaskAction of kind 4 over the copied list to
                            // the progress dialog, which decides when to run it.
                            val deleteTask = ChatTaskAction(controller, 4, sets) as () -> Unit
                            controller.logger.showProgressDialog(host, false, false, deleteTask)
                        }
                    }
                    8 -> {
                        if (selectedItems != null) {
                            var element = controller.loadingState
                            // One SecretImportController is created lazily and then cached in
                            // loadingState, so later imports reuse it.
                            if (element == null) {
                                element = SecretImportController(host, true)
                            }
                            controller.loadingState = element
                            element.selectFolder(ArrayList(selectedItems), HomeDeferredTask(controller, 2) as () -> Unit)
                        }
                        // This runs even when selectedItems is null, unlike the other actions.
                        listController?.clearSelection()
                    }
                    9 -> {
                        // Actions 9, 10, 12 and 13 act only when exactly one item is selected. A
                        // selection of 0 or 2 or more is ignored silently.
                        if (selectedItems != null && selectedItems.size == 1) {
                            menuHelper.showRenameDialog(selectedItems.first(), HomeDeferredTask(controller, 3) as () -> Unit)
                        }
                    }
                    10 -> {
                        if (selectedItems != null && selectedItems.size == 1) {
                            menuHelper.showDetails(selectedItems.first())
                        }
                    }
                    12 -> {
                        if (selectedItems != null && selectedItems.size == 1) {
                            menuHelper.setAsWallpaper(selectedItems.first(), HomeDeferredTask(controller, 4) as () -> Unit)
                        }
                    }
                    13 -> {
                        if (selectedItems != null && selectedItems.size == 1) {
                            // The item was captured in selectedItems before clearing, so first()
                            // still refers to the chosen item.
                            listController?.clearSelection()
                            menuHelper.notifyImageSaved(selectedItems.first())
                        }
                    }
                    else -> {
                    }
                }
            }
            4 -> {
                val menuAdapter = value as Int
                val view = controller.binding
                // Kind 4 uses 8 (View.GONE) to hide imageTwo for values 1 and 2, and 0
                // (View.VISIBLE) to show it for any other value. Value 1 also opens the secret
                // entry.
                when (menuAdapter) {
                    1 -> {
                        controller.showSecretEnter()
                        view.imageTwo.visibility = 8
                    }
                    2 -> {
                        view.imageTwo.visibility = 8
                    }
                    else -> {
                        view.imageTwo.visibility = 0
                    }
                }
            }
            5 -> {
                val event = value as MoreMenuItem
                val securityViewModel = controller
                // Kind 5 switches on the declaration order of MoreMenuItem. Each branch logs its
                // event to both EventLogger and Firebase Analytics when an analytics instance
                // exists.
                when (event.ordinal) {
                    0 -> {
                        EventLogger.logEvent("home_more_search", null, LoggerRegistry.root)
                        val firebaseAnalytics = AnalyticsHolder.analytics
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("home_more_search", null)
                        }
                        val listController2 = securityViewModel.loader
                        if (listController2 != null) {
                            listController2.setMode(AlbumLoadState.SEARCH)
                        }
                        // The delay of 200 ms lets the search mode change settle before
                        // HomeRunnable kind 0 works on searchTopView.
                        securityViewModel.binding.searchTopView.postDelayed(HomeRunnable(securityViewModel, 0), 200L)
                    }
                    1 -> {
                        EventLogger.logEvent("home_more_select", null, LoggerRegistry.root)
                        val firebaseAnalytics = AnalyticsHolder.analytics
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("home_more_select", null)
                        }
                        if (securityViewModel.mode == AlbumLoadState.NORMAL) {
                            val loader3 = securityViewModel.loader
                            if (loader3 != null) {
                                loader3.setMode(AlbumLoadState.EDIT)
                            }
                        }
                    }
                    2 -> {
                        EventLogger.logEvent("home_more_sort", null, LoggerRegistry.root)
                        val firebaseAnalytics = AnalyticsHolder.analytics
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("home_more_sort", null)
                        }
                        val pair = securityViewModel.moreMenu
                        // The menu currently held in moreMenu is dismissed before that field is
                        // reused to hold the sort dialog.
                        if (pair != null) {
                            pair.dismiss()
                        }
                        val typeFolder = securityViewModel.getViewModel().currentFolder
                        // With no current folder, the dialog falls back to sort field 3 and
                        // direction -1, and isOwnerRule becomes false.
                        val sortField = if (typeFolder != null) typeFolder.getResultSortType() else 3
                        val directFolder = securityViewModel.getViewModel().currentFolder
                        val sortOrder = if (directFolder != null) directFolder.getResultSortDirect() else -1
                        val isBaseDate = securityViewModel.getViewModel().isBaseDate
                        val ruleFolder = securityViewModel.getViewModel().currentFolder
                        val isOwnerRule = ruleFolder != null && ruleFolder.isOwnerRule
                        val obj = SortCallback(4, securityViewModel)
                        val sortDialog = SortDialog(securityViewModel.activity, sortField, sortOrder, true, false, true, isBaseDate, true, isOwnerRule, obj)
                        securityViewModel.moreMenu = sortDialog
                        C1_2.q(sortDialog)
                    }
                    3 -> {
                        EventLogger.logEvent("home_more_column", null, LoggerRegistry.root)
                        val firebaseAnalytics = AnalyticsHolder.analytics
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("home_more_column", null)
                        }
                        // Despite its name, showSortDialog is the route taken by the column menu
                        // item, matching the click listener's column button.
                        securityViewModel.showSortDialog()
                    }
                    4 -> {
                        EventLogger.logEvent("home_more_setting", null, LoggerRegistry.root)
                        val firebaseAnalytics = AnalyticsHolder.analytics
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("home_more_setting", null)
                        }
                        val activity = securityViewModel.activity
                        activity.startActivity(Intent(activity, SettingActivity::class.java))
                    }
                    5 -> {
                        EventLogger.logEvent("home_more_help", null, LoggerRegistry.root)
                        val firebaseAnalytics = AnalyticsHolder.analytics
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("home_more_help", null)
                        }
                        MultiTypeFactory.startFeedback(6, securityViewModel.activity, false)
                    }
                    6 -> {
                        EventLogger.logEvent("home_more_feedback", null, LoggerRegistry.root)
                        val firebaseAnalytics = AnalyticsHolder.analytics
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("home_more_feedback", null)
                        }
                        val activity = securityViewModel.activity
                        val intent = Intent(activity, FeedbackActivity::class.java)
                        intent.putExtra("is_from_help", false)
                        activity.startActivity(intent)
                    }
                    7 -> {
                        EventLogger.logEvent("home_more_trash", null, LoggerRegistry.root)
                        val firebaseAnalytics = AnalyticsHolder.analytics
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("home_more_trash", null)
                        }
                        val trashFolder = FolderSettings.trashFolder
                        if (trashFolder != null) {
                            // Nothing happens when FolderSettings has no trash folder.
                            ConvertHelper.openMediaList(securityViewModel.activity, trashFolder.folderId, trashFolder.folderType.folderName)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val helper = value as GridSize
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (target in LoggerRegistry.loggers) {
                        if (message == null && Logger.isEnabled()) {
                            message = "MediaDataManagerTT:: showSortDialog: showColumns: " + helper
                        }
                        target.log(3, message, null)
                    }
                }
                val adapter = controller
                val viewModel = adapter.getViewModel()
                // The column count is saved to the "show_columns" preference first, then the view
                // model is updated. refreshLayoutManager runs last so that it sees the new
                // GridSize.
                StorageUtil.putPref(helper.columns, "show_columns")
                viewModel.columnCount = helper
                adapter.refreshLayoutManager()
            }
            7 -> {
                val activityResult = value as ActivityResult
                val resultCode = activityResult.resultCode
                // Kind 7 receives the folder picker's ActivityResult. Any result code other than
                // 1001 or 1002 is ignored.
                if (resultCode == 1001) {
                    val host = controller.activity
                    val folderList = controller.pendingMediaList
                    val fileList = MediaHelper.selectedFolders
                    // The shared selectedFolders is cleared right after reading, so a later result
                    // cannot pick up the same folders again.
                    MediaHelper.selectedFolders = null
                    val primaryFolder = if (fileList != null) fileList.getOrNull(0) else null
                    Logger.logLazy(DebugLog(folderList, primaryFolder, 1))
                    // The move coroutine starts only when both a pending list and at least one
                    // picked folder exist. For example, an empty picker result gives a null
                    // primaryFolder and nothing is launched.
                    if (folderList != null && primaryFolder != null) {
                        AppScope.scope.launch(block = LaunchMediaCoroutine(host, folderList, primaryFolder, null))
                    }
                } else if (resultCode == 1002) {
                    val host = controller.activity
                    val folderList = controller.pendingMediaList
                    val fileList = MediaHelper.selectedFolders
                    MediaHelper.selectedFolders = null
                    // Unlike the 1001 branch, this one passes a null list or a null folder
                    // straight through to sharePickedMedia.
                    MediaShareHelper.sharePickedMedia(host, folderList, if (fileList != null) fileList.getOrNull(0) else null)
                }
            }
            8 -> {
                val type = value as MediaGroupType
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (target in LoggerRegistry.loggers) {
                        if (message == null && Logger.isEnabled()) {
                            message = "initView: type: " + type
                        }
                        target.log(3, message, null)
                    }
                }
                val v3 = controller
                // Kind 8 switches tabs. It stores the type, replaces the adapter data with that
                // tab's sorted list and scrolls back to the top.
                v3.tabType = type
                val orderedList = v3.getViewModel().getSortedMediaList(type)
                val appAction = v3.adapter
                if (appAction != null) {
                    appAction.setDataList(ArrayList(orderedList))
                }
                v3.binding.listView.scrollToPosition(0)
            }
            9 -> {
                val state = value as AlbumLoadState
                val home = controller
                // Kind 9 records the new mode even when there is no adapter. Changing mode always
                // discards the current selection and refreshes every holder's check state.
                home.mode = state
                val adapter = home.adapter
                if (adapter != null) {
                    if (Logger.isEnabled()) {
                        var message: String? = null
                        for (target in LoggerRegistry.loggers) {
                            if (message == null && Logger.isEnabled()) {
                                message = "MediaDataManagerTT:: searchEditState: " + state
                            }
                            target.log(3, message, null)
                        }
                    }
                    adapter.selectedItems = HashSet()
                    adapter.mode = state
                    for (holder in adapter.holders) {
                        holder.updateCheckState()
                    }
                }
            }
            else -> {
                val query = value as String?
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (target in LoggerRegistry.loggers) {
                        if (message == null && Logger.isEnabled()) {
                            message = "MediaDataManagerTT:: textChangedListener: searchText: " + query
                        }
                        target.log(3, message, null)
                    }
                }
                val lockRepository = controller
                // An unchanged query does nothing. A change between null and empty also does
                // nothing: previous null and new "" leave both sides empty, so parentName stays
                // null.
                if (lockRepository.parentName != query) {
                    val previousQuery = lockRepository.parentName
                    if (!previousQuery.isNullOrEmpty() || !query.isNullOrEmpty()) {
                        lockRepository.parentName = query
                        var selection = lockRepository.getViewModel().getSortedMediaList(lockRepository.tabType)
                        // A null query leaves the full sorted list for the current tabType in
                        // place.
                        if (query != null) {
                            // Case-insensitive match of the query against file names; on failure the full list is shown
                            try {
                                if (query.length > 0) {
                                    // The query is used as a regular expression with (?i) put in
                                    // front. For example, "a.c" matches "ABC.jpg", while an
                                    // unbalanced "(" throws and leaves selection unfiltered.
                                    val pattern = Pattern.compile("(?i)" + query)
                                    selection = selection.filterTo(ArrayList()) { item ->
                                        val fileName = item.mediaData?.fileName
                                        // Items with no mediaData or fileName never match, so a
                                        // non-empty query always excludes them.
                                        fileName != null && pattern.matcher(fileName).find()
                                    }
                                }
                            } catch (e: Throwable) {
                                // The exception is only reported. The unfiltered list from above
                                // is still shown.
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                        val currentAdapter = lockRepository.adapter
                        if (currentAdapter != null) {
                            // A copy of the result is handed to the adapter, so the adapter never
                            // holds the list object built here.
                            currentAdapter.setDataList(ArrayList(selection))
                        }
                    }
                }
            }
        }
    }
}
