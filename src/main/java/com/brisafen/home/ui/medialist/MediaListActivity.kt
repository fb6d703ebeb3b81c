/*
 * Lists the media of one folder, chosen by the folder_id and folder_type extras. initContent maps
 * the type to a FolderType, builds a matching folder source, hands it to the view model and asks
 * it to refresh. It then wires the grid, drag selection, top edit bar, banner and click handlers.
 * refreshUi reads the view model's folderSource and sorted list to fill the adapter, the count
 * text and the empty state, and initContent calls it once after setup. Observers registered with
 * observeForever are removed in onDestroy, which also releases the folder source.
 */
package com.brisafen.home.ui.medialist

import app.ui.action.ActionDispatcher
import ads.AdTypeResolver
import ads.InterstitialManager
import android.os.Bundle
import androidx.activity.result.ActivityResult
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import app.ads2.InitValueSupplier
import app.media.bridge.CollectManager
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.R
import app.dialogs.ConfirmDialog
import app.binding2.SearchTopBinding
import app.core.logging.DelegateHolder
import app.core.dialog.ColumnCountDialog
import dialog.SortDialog
import app.media.action.MediaListLog as ListEvent
import app.core.firebase.AndroidUtils
import app.media.folder2.FolderDataObserver
import app.util.ScreenUtils
import androidx.core.os.bundleOf
import app.folder.medialist.GalleryMenuSheet
import app.folder.medialist.MediaListAdapter
import app.helper.LinkLauncher
import app.core.ui.FunctionObserverAdapter
import logging.LoggerRegistry
import app.media.FolderType
import app.medialist.MediaListCallbackHandler
import app.medialist.MediaListClickListener
import app.medialist.MediaListLazyFactory
import app.media.action.MediaActions
import app.medialist.MediaListUpdateTask
import app.medialist.MediaListViewModel
import app.medialist.SortInfoSupplier
import app.home.album.AlbumLoadState as ViewMode
import app.gallery.GalleryNavigator
import app.dispatch2.ChangeObserver
import app.core.prefs.StorageUtil
import app.scroll.EdgeEffectFactory as HomeFragment
import app.scroll.FastScrollHelper as ScrollTopHelper
import app.task.dispatch.ListRefresher
import pageswitch.SecretImportController
import app.selection.DragSelectTouchListener
import app.wallpaper.util.WallpaperHelper as FolderSource
import app.folder3.FolderMediaSource
import app.folder3.SharedFolderSource
import app.folder3.TrashMediaSource
import app.secret.FullSpanLookup
import app.task.MediaHelper
import track.TrackController
import tracking.EventLogger

class MediaListActivity : BaseActivity() {

    /**
     * Null until initContent sets the content view, and it stays null when initContent finishes
     * early, so later code reaches it through safe calls.
     */
    @JvmField
    var binding: SearchTopBinding? = null

    /**
     * Holds the "type" bundle logged on entry and reused for the exit event in onDestroy; it is
     * null there if initContent finished early.
     */
    @JvmField
    var analyticsParams: Bundle? = null

    @JvmField
    var dialogHelper: ConfirmDialog? = null

    /**
     * Starts as NORMAL and is overwritten from the folder_type extra. It picks which top-bar
     * buttons are hidden and which empty state refreshUi shows.
     */
    @JvmField
    var folderType: FolderType = FolderType.NORMAL

    @JvmField
    var viewMode: ViewMode = ViewMode.NORMAL

    @JvmField
    var adapter: MediaListAdapter? = null
    // Adapter is the field FullSpanLookup reads; mediaAdapter is its Kotlin name
    var mediaAdapter: MediaListAdapter? by this::adapter

    @JvmField
    var selectedItems: ArrayList<MediaData>? = null

    @JvmField
    var menuHelper: SortDialog? = null

    @JvmField
    var filterHelper: ColumnCountDialog? = null

    @JvmField
    var itemDecoration: GalleryMenuSheet? = null

    /**
     * setupLayoutManager replaces this each time it runs, so its span count always matches the
     * adapter's spanCount.
     */
    @JvmField
    var layoutManager: GridLayoutManager? = null

    @JvmField
    var fastScrollListener: DragSelectTouchListener? = null

    @JvmField
    var statusBarHelper: SecretImportController? = null

    @JvmField
    var listRefresher: ListRefresher? = null

    @JvmField
    var folderId: String? = null

    /**
     * Used by showRestoreDialog to show the restore or delete confirmation.
     */
    val logger: DelegateHolder = DelegateHolder()

    /**
     * Built on first access by MediaListLazyFactory with code 3. getViewModel returns this same
     * instance.
     */
    internal val viewModel: MediaListViewModel by lazy {
        MediaListLazyFactory(this, 3)() as MediaListViewModel
    }

    /**
     * This holds the Lazy object itself, not a delegated value, so callers must read .value, and
     * the factory with code 5 runs only then.
     */
    internal val folderViewModel = lazy {
        MediaListLazyFactory(this, 5)() as MediaActions
    }

    /**
     * Registered with observeForever on GalleryNavigator.liveState, so onDestroy must remove it,
     * or the LiveData keeps a reference to this activity.
     */
    private val refreshCallback = ChangeObserver(15, this)

    /**
     * Set only for the collect source (ordinal 2), so onDestroy has something to remove only in
     * that case.
     */
    private var collectObserver: FolderDataObserver? = null

    /**
     * Added to resultListeners in initContent; each ActivityResult goes to
     * MediaListCallbackHandler with code 7.
     */
    private val backPressedHandler: (ActivityResult) -> Unit = { MediaListCallbackHandler(this, 7)(it) }

    fun getViewModel(): MediaListViewModel = viewModel

    override fun initContent(bundle: Bundle?) {
        super.initContent(bundle)
        val colorBar = B_2.k(this, R.attr.colorPrimary)
        this.applyBarColors(colorBar, colorBar)
        binding = DataBindingUtil.setContentView(this, R.layout.media_list_activity)
        binding?.rootLayout?.let {
            d_2.G(this, it)
        }
        val intent = this.intent
        val folderId = intent?.getStringExtra("folder_id")
        val folderTypeString = this.intent?.getStringExtra("folder_type")
        // Both extras are required. Returning here skips all setup and observer registration, but
        // onDestroy still runs, with null analyticsParams and no collectObserver.
        if (folderId == null || folderTypeString == null) {
            finish()
            return
        }
        // The same bundle goes to EventLogger, to AndroidUtils.analytics when that is non-null,
        // and later to the exit event.
        val type = bundleOf("type" to folderTypeString)
        this.analyticsParams = type
        EventLogger.logEvent("media_list_enter", type, LoggerRegistry.defaultLogger)
        val adVmResult = AndroidUtils.analytics
        adVmResult?.logEvent("media_list_enter", type)
        // FolderType.NORMAL is passed as the fallback value for the conversion.
        this.folderType = MediaHelper.toFolderType(folderTypeString, FolderType.NORMAL)
        val vm = this.viewModel
        val currentType = this.folderType
        vm.mode = currentType
        // Each folder source gets this callback, which runs SortInfoSupplier with the view model
        // and code 0.
        val sortInfoSupplier: () -> Unit = { SortInfoSupplier(vm, 0).invoke() }
        // 根据文件夹类型创建数据源
        val folderSourceResult: FolderSource? = when (currentType.ordinal) {
            0 -> FolderMediaSource(folderId, sortInfoSupplier)
            // The source starts at sortRule 3 and sortDirect -1, then takes both values from
            // CollectManager.collectFolder. If that folder is null, 3 and -1 are kept.
            2 -> {
                val sharedFolderSource = SharedFolderSource()
                sharedFolderSource.sortRule = 3
                sharedFolderSource.sortDirect = -1
                sortInfoSupplier.invoke()
                val collectFolder = CollectManager.collectFolder
                sharedFolderSource.folderData = collectFolder
                sharedFolderSource.sortRule = collectFolder?.getResultSortType() ?: 3
                val folderData = sharedFolderSource.folderData
                sharedFolderSource.sortDirect = folderData?.getResultSortDirect() ?: -1
                // The message is formatted at most once and reused for every registered logger at
                // level 3.
                if (DelegateHolder.hasLoggers()) {
                    var cachedMsg: String? = null
                    val callbacks = LoggerRegistry.loggers
                    for (callback in callbacks) {
                        if (cachedMsg == null && DelegateHolder.hasLoggers()) {
                            cachedMsg = EventLogger.format(
                                "MediaListTT:: init: folderData: ",
                                sharedFolderSource.folderData,
                            )
                        }
                        callback.logMessage(3, cachedMsg, null)
                    }
                }
                // Kept in collectObserver so onDestroy can remove this forever-observer from
                // collectTask.
                val observer = FolderDataObserver(sharedFolderSource, sortInfoSupplier, 2)
                this.collectObserver = observer
                CollectManager.collectTask.observeForever(observer)
                sharedFolderSource
            }
            3 -> FolderMediaSource(folderId, sortInfoSupplier)
            4 -> TrashMediaSource(sortInfoSupplier)
            else -> null
        }
        vm.folderSource = folderSourceResult
        // The data is refreshed before the adapter exists. refreshUi later copies the sorted list
        // into the adapter.
        vm.refreshData()
        val binding = this.binding
        if (binding != null) {
            val adapter = MediaListAdapter(this, folderType)
            this.mediaAdapter = adapter
            val recyclerView = binding.recyclerView
            recyclerView.setEdgeEffectFactory(HomeFragment())
            recyclerView.setLayoutManager(this.layoutManager)
            recyclerView.setAdapter(this.mediaAdapter)
            // Drag selection is driven through a TrackController bound to the new adapter, and the
            // listener is kept in fastScrollListener.
            val selectionController = DragSelectTouchListener(this, TrackController(1, adapter))
            recyclerView.addOnItemTouchListener(selectionController)
            this.fastScrollListener = selectionController
            // This must run after mediaAdapter is assigned because it writes spanCount into it. It
            // also replaces the layout manager set on the RecyclerView above.
            this.setupLayoutManager()
            val screenHeight = ScreenUtils.getScreenHeight(this)
            val topFrameLayout = binding.actionThree
            ScrollTopHelper(screenHeight, recyclerView, topFrameLayout)
            // The isPlaying result of the current source and the inverted hide-normal-enter
            // preference configure the edit top bar.
            val isAnyPlaying = viewModel.folderSource?.isPlaying() == true
            val isHideNormalEnter = StorageUtil.getPref(false, "is_hide_normal_enter") as Boolean
            val isNormalEnter = !isHideNormalEnter
            val editTopView = binding.editTopView
            editTopView.setup(this, isAnyPlaying, isNormalEnter, "MediaList")
            // The trash view hides the first, third and fourth buttons. Every other type hides
            // only the sixth.
            if (this.folderType == FolderType.TRASH) {
                editTopView.binding.fourthButtonLayout.setVisibility(View.GONE)
                editTopView.binding.firstButtonLayout.setVisibility(View.GONE)
                editTopView.binding.thirdButtonLayout.setVisibility(View.GONE)
            } else {
                editTopView.binding.sixthButtonLayout.setVisibility(View.GONE)
            }
            // This first fill uses the data from refreshData; later refreshes arrive through the
            // observers registered below.
            refreshUi()
            val bannerContainer = this.binding?.frameLayout
            if (bannerContainer != null) {
                // The banner uses adUnitIdTen, and onDestroy dismisses through the same unit id.
                val adMap = AdTypeResolver.cache.adUnitIdTen
                InterstitialManager.showBanner(this, bannerContainer, adMap, InitValueSupplier(26))
            }
        }
        this.resultListeners.add(this.backPressedHandler)
        GalleryNavigator.liveState.observeForever(this.refreshCallback)
        // This observer is bound to the activity lifecycle, so unlike refreshCallback it needs no
        // manual removal.
        vm.dataChange.observe(this, FunctionObserverAdapter(2, MediaListCallbackHandler(this, 8)))
        this.binding?.actionThree?.let {
            B_2.E(it, 300L, MediaListClickListener(this, 0))
        }
        this.binding?.backImage?.let {
            B_2.E(it, 100L, MediaListClickListener(this, 1))
        }
        this.binding?.actionOne?.let {
            B_2.E(it, 100L, MediaListClickListener(this, 2))
        }
        this.binding?.editTopView?.setClickListener { MediaListCallbackHandler(this, 10)(it) }
        this.mediaAdapter?.let {
            // Item clicks, delete requests and selection changes go to handlers with this
            // activity, told apart only by their integer codes.
            it.clickListener = { media, position -> ActionDispatcher(12, this)(media, position) }
            it.onDeleteRequest = MediaListCallbackHandler(this, 0)
            it.onSelectionChanged = MediaListCallbackHandler(this, 1)
        }
        // liveState is observed twice: forever by refreshCallback and lifecycle-bound here, each
        // with a different handler.
        GalleryNavigator.liveState.observe(this, FunctionObserverAdapter(2, MediaListCallbackHandler(this, 2)))
        this.binding?.let {
            listRefresher = ListRefresher(it, MediaListCallbackHandler(this, 3), MediaListCallbackHandler(this, 9))
        }
    }

    /**
     * Sets the title from the folder source, replaces the adapter's items with a copy of the
     * sorted list, and then shows either the list or an empty state chosen by folderType.
     */
    fun refreshUi() {
        val textThree = this.binding?.titleText
        if (textThree != null) {
            val modeResult = this.getViewModel()
            val folderSource = modeResult.folderSource
            textThree.text = folderSource?.getTitle(this)
        }
        mediaAdapter?.let { adapter ->
            var folderSource: ArrayList<*> = ArrayList(this.getViewModel().getSortedList())
            DelegateHolder.logDebug(ListEvent(6, folderSource))
            adapter.items = folderSource
            adapter.notifyDataSetChanged()
        }
        val modeResult = this.getViewModel()
        var folderSource: FolderSource? = modeResult.folderSource
        // The count comes from folderSource.getItemCount, not from the adapter list, and a null
        // source counts as 0.
        var itemCount = if (folderSource != null) {
            folderSource.getItemCount()
        } else {
            0
        }
        var binding = this.binding
        if (binding != null) {
            val textThree = binding.textThree
            if (textThree != null) {
                val globalResources = this.resources.getString(R.string.text_selected_items)
                // String.format fills the text_selected_items pattern with the count.
                val globalResult = String.format(globalResources, itemCount)
                textThree.text = globalResult
            }
        }
        // Any non-zero count shows the list, hides bottomBar and skips the empty-state setup.
        if (itemCount != 0) {
            this.binding?.recyclerView?.setVisibility(View.VISIBLE)
            this.binding?.bottomBar?.setVisibility(View.GONE)
            return
        }
        // 列表为空时按文件夹类型显示空状态
        this.binding?.recyclerView?.setVisibility(View.GONE)
        this.binding?.bottomBar?.setVisibility(View.VISIBLE)
        this.binding?.textOne?.setVisibility(View.VISIBLE)
        val folderType_result = this.folderType
        val isTrash = folderType_result == FolderType.TRASH
        val isCollect = this.folderType == FolderType.COLLECT
        if (isTrash) {
            this.binding?.iconImage?.setImageResource(R.drawable.vic_empty_trash)
            this.binding?.textTwo?.text = this.getString(R.string.text_empty_trash)
            this.binding?.textOne?.text = this.getString(R.string.text_empty_trash_tip)
        } else if (isCollect) {
            this.binding?.iconImage?.setImageResource(R.drawable.vic_empty_collect)
            this.binding?.textTwo?.text = this.getString(R.string.text_empty_collect)
            this.binding?.textOne?.text = this.getString(R.string.text_empty_collect_tip)
        } else {
            // Normal folders reuse the trash icon with their own text. textOne becomes INVISIBLE,
            // which keeps its layout space, unlike GONE.
            this.binding?.iconImage?.setImageResource(R.drawable.vic_empty_trash)
            this.binding?.textTwo?.text = this.getString(R.string.text_empty_normal)
            this.binding?.textOne?.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Reads the column count from the view model and applies it to both the adapter and a new
     * GridLayoutManager. For example, 3 columns give spanCount 3 on both, and FullSpanLookup gets
     * 3 and 4 to decide which items take the full width.
     */
    fun setupLayoutManager() {
        val modeResult = this.getViewModel()
        val columns = modeResult.columns
        val count = columns.columns
        this.mediaAdapter?.spanCount = count
        this.layoutManager = GridLayoutManager(this, count)
        this.layoutManager?.spanSizeLookup = FullSpanLookup(this, count, 4)
        this.binding?.recyclerView?.setLayoutManager(this.layoutManager)
    }

    /**
     * Only a one-item selection gets a message, built from that item's restoreDirName, with an
     * empty string when it is null. A null or multi-item selection passes a null message.
     * MediaListUpdateTask carries isDelete and the selection to run when the dialog is confirmed.
     */
    fun showRestoreDialog(selectedList: ArrayList<MediaData>?, isDelete: Boolean) {
        DelegateHolder.logDebug(ListEvent(5, selectedList))
        var folderPath: String? = null

        if (selectedList != null && selectedList.size == 1) {
            val firstItem = selectedList.getOrNull(0)
            folderPath = firstItem?.restoreDirName
            folderPath = folderPath ?: ""
            folderPath = resources.getString(R.string.text_dialog_menu_restore_message, folderPath)
        }
        logger.showErrorDialog(this, isDelete, folderPath, MediaListUpdateTask(isDelete, this, selectedList, 1))
    }

    /**
     * Logs the exit with the entry bundle and tells the ad type behind adUnitIdTen that its ad was
     * dismissed. It removes both forever-observers and releases the current folder source, if
     * there is one.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventLogger.logEvent("media_list_exit", analyticsParams, LoggerRegistry.defaultLogger)
        AndroidUtils.analytics?.logEvent("media_list_exit", analyticsParams)
        val adMapResult = AdTypeResolver.cache.adUnitIdTen
        AdTypeResolver.resolveAdType(adMapResult).onAdDismissed(adMapResult)
        GalleryNavigator.liveState.removeObserver(this.refreshCallback)
        this.collectObserver?.let { CollectManager.collectTask.removeObserver(it) }
        this.collectObserver = null
        this.viewModel.folderSource?.onRelease()
    }

    // The static value the log suppliers read before logging
    companion object {
        const val INITIAL_VALUE = 0
        // The same constant under the name SortLogMessage reads
        const val instanceCount = INITIAL_VALUE
    }
}
