/*
 * Shows one folder's media as a grid, with an empty-state panel when the folder has no media, a
 * bottom action bar, a banner and a remove confirmation. initContent reads the folder id and type
 * from the intent and finishes at once if either is missing. For some folder types it builds a
 * folder holder, hands it to the view model, then wires the adapter, grid layout, touch and click
 * handlers. updateEmptyView copies the view model's items into the adapter and switches between
 * the grid and the empty panel by the folder's media count. Observers registered with
 * observeForever are kept in fields and removed in onDestroy, and the companion flag
 * finishOnResume makes onResume close the screen when set.
 */
package com.brisafen.secret.ui.folder.medialist

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.action2.LazyActionInvoker
import app.album.listener.PhotoClickHandler
import app.core.base.BaseActivity
import app.core.dialog.ColumnCountDialog
import app.core.dialog.SortDialog
import app.core.logging.DelegateHolder
import app.action2.LazyActionInvoker as LogMessageBuilder
import app.core.logging.LoggerRegistry
import app.dialogs.ConfirmDialog
import app.dialogs.CountdownDialog
import app.dispatch2.ChangeObserver
import app.folder.FolderInfo
import app.folder.medialist.GalleryMenuSheet
import app.folder.medialist.MediaListActionHandler
import app.folder.medialist.MediaListAdapter
import app.folder.medialist.MediaListMenuClickListener
import app.home.album.AlbumLoadState as MediaListMode
import app.folder.medialist.MediaListSupplier
import app.folder.medialist.MediaListViewModel
import app.folder.medialist.MediaRemoveAction
import app.gallery.GalleryNavigator
import app.helper.LinkLauncher
import app.media.FolderType
import app.media.action.MediaListLog as MediaActionEvent
import app.media.folder.FolderManager
import app.media4.RuleConfig
import app.media.folder2.FolderDataObserver
import media.MediaActionHandler
import app.removebg.handlers.FunctionObserver
import app.secret.FullSpanLookup
import app.selection.DragSelectTouchListener
import app.task.MediaHelper
import app.task.dispatch.ListRefresher
import app.ui.action.ActionDispatcher
import app.ads2.InitValueSupplier
import app.util.ScreenUtils
import app.scroll.EdgeEffectFactory as HomeFragment
import app.scroll.FastScrollHelper as ScrollTopHelper
import ads.AdTypeResolver
import ads.InterstitialManager
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.secret.R
import ui.binding.AbstractMainBinding

class MediaListActivity : BaseActivity() {
    /**
     * Created in initContent, so it is null before then; updateEmptyView and setupLayoutManager
     * reach it through safe calls.
     */
    @JvmField
    var adapter: MediaListAdapter? = null
    /**
     * Casts the lazy's value on each access; the lazy itself resolves only once.
     */
    val viewModel: MediaListViewModel
        get() = viewModelLazy.value as MediaListViewModel

    val folderModel: MediaActionHandler
        get() = folderModelLazy.value as MediaActionHandler
    /**
     * Set in initContent; calling updateEmptyView earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractMainBinding
    /**
     * Still null when initContent first passes it to the list view; setupLayoutManager then
     * replaces it with a real grid manager.
     */
    var layoutManager: GridLayoutManager? = null
    @JvmField
    var listRefresher: ListRefresher? = null
    var folderId: String? = null
    var confirmDialog: ConfirmDialog? = null
    var countdownDialog: CountdownDialog? = null
    var fastScrollListener: DragSelectTouchListener? = null
    var selectedMedia: ArrayList<MediaData>? = null
    var menuSheet: GalleryMenuSheet? = null
    var sortDialog: SortDialog? = null
    var columnDialog: ColumnCountDialog? = null
    var backListener: CountdownDialog? = null
    var viewMode = MediaListMode.NORMAL
    val dialogHelper = DelegateHolder()
    /**
     * Observed forever on GalleryNavigator.liveState from initContent and removed in onDestroy.
     */
    val changeListener = ChangeObserver(9, this)
    val viewModelLazy = lazy(MediaListSupplier(this, 2))
    val folderModelLazy = lazy(MediaListSupplier(this, 3))
    val thirdLazy = lazy(MediaListSupplier(this, 4))

    val backCallback = MediaListActionHandler(this, 9)

    /**
     * Stays null for folder types that get no holder, so the let blocks in onDestroy skip removal.
     */
    private var persisterObserver: FolderDataObserver? = null
    private var gridObserver: FolderDataObserver? = null

    /**
     * Keeps SECRET until initContent parses the "folder_type" extra.
     */
    var folderType: FolderType = FolderType.SECRET

    var searchText: String? = null

    /**
     * Refreshes the title, adapter items, count text and empty panel from the view model's current
     * state, so it can be called again after the folder data changes.
     */
    fun updateEmptyView() {
        val vm = viewModel
        LoggerRegistry.root.debug(LogMessageBuilder(vm, 25, this))

        val folder = vm.folderHolder
        val folderName = folder?.getFolderName(this@MediaListActivity)


        // With no holder the folder name is null, which clears the title text.
        binding.rtlText.text = folderName

        adapter?.let { adapter ->
            val list = ArrayList<Any?>(vm.getMediaItems())
            LoggerRegistry.root.debug(MediaActionEvent(4, list))

            adapter.items = list
            adapter.notifyDataSetChanged()
        }

        // The count comes from the holder's FolderData media list, not from the adapter items; a
        // null holder or null data gives 0 and so shows the empty panel.
        val folderData = viewModel.folderHolder?.data as FolderData?
        val totalCount = folderData?.mediaList?.size ?: 0


        // With three media in the folder, the count string is formatted with 3.
        binding.countText.text = String.format(resources.getString(R.string.text_selected_count), totalCount)
        if (totalCount == 0) {
            binding.listView.visibility = View.GONE
            binding.bottomBar.visibility = View.VISIBLE

            binding.titleText.visibility = View.VISIBLE
            // Trash and collect folders each get their own logo, title and subtitle; any other
            // type reuses the trash logo with the album subtitle.
            val isTrash = folderType == FolderType.SECRET_TRASH
            val isCollect = folderType == FolderType.COLLECT
            if (isTrash) {
                binding.logoImage.setImageResource(R.drawable.empty_trash_logo)
                binding.subtitleText.text = resources.getString(R.string.trash_empty_subtitle)
                binding.titleText.text = resources.getString(R.string.trash_empty_title)
            } else if (isCollect) {
                binding.logoImage.setImageResource(R.drawable.like_big_icon)
                binding.subtitleText.text = resources.getString(R.string.like_empty_subtitle)
                binding.titleText.text = resources.getString(R.string.like_empty_title)
            } else {
                binding.logoImage.setImageResource(R.drawable.empty_trash_logo)
                binding.subtitleText.text = resources.getString(R.string.album_empty_subtitle)

                // Makes invisible and takes space
                binding.titleText.visibility = View.INVISIBLE
            }
        } else {
            binding.listView.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.GONE
        }
    }


    /**
     * Builds a new GridLayoutManager on each call, using the view model's column count. The
     * adapter's spanCount and the FullSpanLookup get the same count, so with 4 columns all three
     * agree on 4 spans.
     */
    fun setupLayoutManager() {
        val columnCount = viewModel.columnCount.columns
        adapter?.spanCount = columnCount
        val gridLayoutManager = GridLayoutManager(this, columnCount)
        layoutManager = gridLayoutManager
        val lookup = FullSpanLookup(this@MediaListActivity, columnCount, 1)
        gridLayoutManager.spanSizeLookup = lookup
        binding.listView.setLayoutManager(gridLayoutManager)
    }

    /**
     * A message is built only for exactly one file; null or several files pass a null message to
     * the dialog.
     */
    fun showConfirmDialog(files: ArrayList<MediaData>?, isCompressed: Boolean) {

        LoggerRegistry.root.debug(MediaActionEvent(3, files))

        var message: String? = null
        if (files != null && files.size == 1) {
            val firstFile = files.getOrNull(0)
            var parent = firstFile?.parentName
            // A missing parent name becomes an empty string, and the default secret folder's name
            // is swapped for the localized secret_space text.
            if (parent == null) {
                parent = ""
            }
            if (parent == FolderType.SECRET_DEFAULT.folderName) {
                parent = getString(R.string.secret_space)
            }
            message = resources.getString(R.string.text_remove_confirm_message2, parent)
        }
        dialogHelper.showErrorDialog(this, isCompressed, message, MediaRemoveAction(isCompressed, this, files, 0))
    }

    /**
     * observeForever observers are not tied to the lifecycle, so they must be removed here by hand
     * or they stay registered after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        val state = InterstitialManager.enabled
        val adKey = AdTypeResolver.cache.adUnitIdTen
        AdTypeResolver.resolveAdType(adKey).onAdDismissed(adKey)

        GalleryNavigator.liveState.removeObserver(changeListener)
        persisterObserver?.let { FolderManager.persister.removeObserver(it) }
        gridObserver?.let { RuleConfig.defaultGrid.removeObserver(it) }
        persisterObserver = null
        gridObserver = null
    }

    override fun onResume() {
        super.onResume()

        // The flag is static, so setting it affects whichever instance resumes next.
        if (finishOnResume) {
            finish()
        }
    }

    companion object {
        @JvmField
        var finishOnResume = false
    }

    /**
     * The steps run in order: binding first, then intent checks, folder holder, adapter, layout,
     * top bar, empty view, banner and listeners.
     */
    override fun initContent(savedInstanceState: Bundle?) {

        super.initContent(savedInstanceState)
        val headerColor = B_2.k(this, R.attr.text_title_color)

        applyBarColors(headerColor, headerColor)
        // Must run before any binding access below.
        binding = DataBindingUtil.setContentView<AbstractMainBinding>(this, R.layout.secret_media_list_activity)

        d_2.G(this, binding.contentLayout)

        finishOnResume = false
        val intent = getIntent()
        val intentId = intent?.getStringExtra("folder_id")

        val sortType = getIntent()?.getStringExtra("folder_type")
        // Both extras are required; without either the screen closes before any observer is
        // registered.
        if (intentId == null || sortType == null) {

            finish()
            return
        }
        // SECRET is passed as the fallback type.
        folderType = MediaHelper.toFolderType(sortType, FolderType.SECRET)
        val vm = viewModel
        val type = folderType
        LoggerRegistry.root.debug(LogMessageBuilder(type, 26, intentId))
        val onLoaded = LazyActionInvoker(2, vm)
        val holder: FolderInfo?
        val ordinal = type.ordinal
        // Only these folder types get a folder holder
        if (ordinal != 5 && ordinal != 7 && ordinal != 8) {
            holder = null
        } else {
            // onLoaded is invoked before prepare(), and the same callback is handed to both data
            // observers below.
            holder = FolderInfo()
            holder.folderId = intentId
            holder.sortType = 3
            holder.sortDirection = -1
            onLoaded.invoke()
            holder.prepare()
            if (LoggerRegistry.root.isLoggable()) {
                // The message is built once, only when a logger accepts it
                var logMessage: String? = null
                for (logger in LoggerRegistry.loggers) {
                    if (logMessage == null) {
                        if (logger.isLoggable()) {
                            logMessage = "MediaListTT:: init: folderData: " + (holder.data as FolderData?)
                        }
                    }
                    logger.log(3, logMessage, null)
                }
            }
            // The two observers share the holder and callback and differ only in their last
            // argument; their references are kept for removal in onDestroy.
            val persisterObs = FolderDataObserver(holder, onLoaded, 0)
            val gridObs = FolderDataObserver(holder, onLoaded, 1)
            persisterObserver = persisterObs
            gridObserver = gridObs
            FolderManager.persister.observeForever(persisterObs)
            RuleConfig.defaultGrid.observeForever(gridObs)
        }
        // For other folder types the view model receives a null holder before onFolderChanged
        // runs.
        vm.folderHolder = holder
        vm.onFolderChanged()


        binding.touchArea.applyPercent(0.77f, 0.88f)


        val currentAdapter = MediaListAdapter(this, folderType)
        adapter = currentAdapter

        val context = this
        val fastScrollRecyclerView = binding.listView


        fastScrollRecyclerView.setEdgeEffectFactory(HomeFragment())
        // The layout manager may still be null here; setupLayoutManager below installs the real
        // one.
        fastScrollRecyclerView.setLayoutManager(layoutManager)
        fastScrollRecyclerView.setAdapter(currentAdapter)

        val listener = DragSelectTouchListener(this, PhotoClickHandler(19, currentAdapter))
        fastScrollRecyclerView.addOnItemTouchListener(listener)
        fastScrollListener = listener

        setupLayoutManager()

        val recyclerScroller = ScreenUtils.getScreenHeight(this)
        val recyclerView = binding.listView
        val scrollTopButton = binding.secondIcon
        // The helper is built with the screen height, the list and the second icon; no reference
        // to it is kept.
        ScrollTopHelper(recyclerScroller, recyclerView, scrollTopButton)


        // The top bar is visible only when the holder has at least one media item and is not
        // secret trash; with no holder or 0 items it is hidden.
        val topBarVisible = viewModel.folderHolder?.let { holder ->
            ((holder.data as FolderData?)?.mediaList?.size ?: 0) > 0 && !holder.isSecretTrash
        } ?: false
        binding.topBar.setup(this, topBarVisible, false, "SecretMediaList")

        // Trash hides the changed panel and the fourth, first and third buttons; other types show
        // the fifth button, hide the sixth, fourth and first, and switch the bar to multiMode.
        if (folderType == FolderType.SECRET_TRASH) {
            binding.changedPanel.visibility = View.GONE
            val bottomBar = binding.topBar.binding
            bottomBar.fourthButtonLayout.visibility = View.GONE
            bottomBar.firstButtonLayout.visibility = View.GONE
            bottomBar.thirdButtonLayout.visibility = View.GONE
        } else {
            val bottomBar = binding.topBar
            bottomBar.binding.sixthButtonLayout.visibility = View.GONE
            bottomBar.binding.fifthButtonLayout.visibility = View.VISIBLE
            bottomBar.multiMode = true
            bottomBar.binding.fourthButtonLayout.visibility = View.GONE
            bottomBar.binding.firstButtonLayout.visibility = View.GONE
        }
        updateEmptyView()
        val shouldLoadAd = InterstitialManager.enabled
        InterstitialManager.showBanner(this, binding.rootFrame, AdTypeResolver.cache.adUnitIdTen, InitValueSupplier(1))

        // The back callback is cast to an ActivityResult handler and added to resultListeners.
        val handler = backCallback as (androidx.activity.result.ActivityResult) -> Unit
        resultListeners.add(handler)


        val observer = changeListener
        GalleryNavigator.liveState.observeForever(observer)

        val liveData = viewModel.folderLiveData
        val scope = this@MediaListActivity
        val lifecycleOwner = MediaListActionHandler(scope, 10)
        val observer2 = FunctionObserver(11, lifecycleOwner)
        // This observer is tied to the activity's lifecycle, so unlike the forever observers it
        // needs no removal in onDestroy.
        liveData.observe(scope, observer2)


        // The four header controls each get a MediaListMenuClickListener distinguished by index 0
        // to 3; the touch area's listener is set directly.
        binding.touchArea.setOnClickListener(MediaListMenuClickListener(this, 2))
        B_2.E(binding.secondIcon, 300L, MediaListMenuClickListener(this, 3))
        B_2.E(binding.backButton, 100L, MediaListMenuClickListener(this, 0))
        B_2.E(binding.firstIcon, 100L, MediaListMenuClickListener(this, 1))


        val listView = MediaListActionHandler(this@MediaListActivity, 0) as (Int) -> Unit
        binding.topBar.setClickListener(listView)



        // The adapter's click, delete and selection callbacks are all set after the adapter
        // exists, and MediaListActionHandler indices tell the handlers apart.
        adapter?.clickListener = ActionDispatcher(3, this@MediaListActivity)

        adapter?.onDeleteRequest = MediaListActionHandler(this@MediaListActivity, 1)


        var f = MediaListActionHandler(this@MediaListActivity, 2)

        adapter?.onSelectionChanged = f

        f = MediaListActionHandler(this@MediaListActivity, 3)
        val handler1 = MediaListActionHandler(this@MediaListActivity, 11)
        // The refresher receives the binding together with handlers 3 and 11.
        listRefresher = ListRefresher(binding, f, handler1)
    }

    /**
     * Clears the static flag so a later instance does not finish on resume.
     */
    override fun releaseResources() {
        super.releaseResources()
        finishOnResume = false
    }

    // ShowProgress under the name MediaListTask calls
    fun reloadMedia(content: String?, show: Boolean) = showProgress(content, show)
}
