/*
 * Builds and drives the home media grid screen: the constructor inflates the layout, optionally
 * restyles it, wires the list, adapter, drag-select touch listener and click callbacks, then loads
 * the first data. Rows flow from HomeViewModel through getSortedMediaList into MediaAdapter by way
 * of loadMediaList. refreshLayoutManager pushes the column count into both the adapter and a new
 * GridLayoutManager. The adapter must exist before either of those two methods runs, since both
 * reach it through a nullable field. A companion flag records, across controller instances,
 * whether the secret-entry dialog has been shown.
 */
package app.home.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ads2.InitValueSupplier
import app.base.BaseController
import app.binding2.ActivityPlayerBinding
import app.binding2.SearchHomeBinding
import app.config.RemoteConfig
import app.contextutil.ConvertHelper
import app.core.dialog.ColumnCountDialog
import app.core.dialog.SortDialog
import app.core.logging.DelegateHolder
import app.core.prefs.StorageUtil
import app.dispatch2.ChangeObserver
import app.gallery.GalleryNavigator
import app.helper.LinkLauncher
import app.lock.dialog.SecuritySettingsDialog
import app.logging.LoggerRegistry
import app.media.action.MediaActions
import app.media4.RuleConfig
import app.removebg.handlers.FunctionObserver
import app.scroll.EdgeEffectFactory
import app.scroll.FastScrollHelper
import app.search2.CallbackWrapper
import app.secret.FullSpanLookup
import app.selection.DragSelectTouchListener
import app.task.dispatch.ListRefresher
import app.task3.LabelHolder
import app.ui.action.ActionDispatcher
import app.util.ScreenUtils
import app.util.Escaper
import ads.AdTypeResolver
import ads.InterstitialManager
import ads.preview.MediaPreviewController
import pageswitch.SecretImportController
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.firebase.crashlytics.internal.common.DispatchCallback
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.activity.HomeActivity

class HomeController(
    val activity: HomeActivity,
    activityDataBinding: ActivityPlayerBinding
) : BaseController() {

     companion object {
        /**
         * Shared by every controller instance in the process and set by showSecretEnter, so the
         * constructor's automatic prompt appears at most once per process.
         */
        var secretEnterShown = false

        /**
         * Returns the parentName that all items share, or null when the list is empty or two names
         * differ; e.g. parents A, A give A, while A, B returns null at the second item.
         */
        fun commonParentName(list: ArrayList<MediaData>): String? {
            var commonName: String? = null
            list.forEach { item ->
                if (commonName == null) {
                    commonName = item.parentName
                } else if (item.parentName != commonName) {
                    // This return leaves commonParentName itself, not just the lambda, because
                    // forEach is inline.
                    return null
                }
            }
            return commonName
        }
    }

    val binding: SearchHomeBinding
    val logger = DelegateHolder()
    val loader: ListRefresher
    val scrollListener: ChangeObserver
    val menuHelper: MediaActions
    /**
     * Created on first access and scoped to the activity, so controllers of the same activity
     * share one HomeViewModel.
     */
    val viewModelLazy = lazy { ViewModelProvider(activity)[HomeViewModel::class.java] }
    @get:JvmName("viewModelProperty")
    val viewModel: HomeViewModel get() = viewModelLazy.value
    fun getViewModel(): HomeViewModel = viewModel
    /**
     * Read once from the use_times preference, default 0; only values below 2 allow the automatic
     * secret-entry prompt.
     */
    val useTimes: Int
    @JvmField
    var adapter: MediaAdapter? = null
    var layoutManager: GridLayoutManager? = null
    var itemDecoration: DragSelectTouchListener? = null
    var parentName: String? = null
    /**
     * Passed to getSortedMediaList on each loadMediaList call, so a change takes effect on the
     * next load.
     */
    var tabType = MediaGroupType.ALBUMS
    var mode by this::searchEditState
    // Mode under the field name RefreshLogMessage reads
    @JvmField
    var searchEditState = AlbumLoadState.NORMAL
    var pendingMediaList: ArrayList<MediaData>? = null
    var secretDialog: LabelHolder? = null
    var moreMenu: SortDialog? = null
    var selectionPanel: SecuritySettingsDialog? = null
    var sortDialog: ColumnCountDialog? = null
    var loadingState: SecretImportController? = null

    init {
        // Inflated without a parent; every view lookup below reads from this binding, so it has to
        // come first.
        binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), 2131558562, null, false) as SearchHomeBinding
        val progressBar = binding.viewPoint
        val titleText = binding.tvAlbums
        val subtitleText = binding.tvPhotos
        val captionText = binding.tvVideos
        val onMediaItemSelected = HomeCallback(this, 8)
        scrollListener = ChangeObserver(13, this)
        menuHelper = MediaActions(activity)
        val onFunctionSelected = HomeCallback(this, 7)
        MediaPreviewController(activity, progressBar, titleText, subtitleText, captionText, onMediaItemSelected)
        val onSelectionChanged = HomeCallback(this, 9)
        val onRefreshed = HomeCallback(this, 10)
        // The refresher gets the binding plus callback kinds 9 and 10; both refresh and
        // loadMediaList reset it.
        loader = ListRefresher(binding, onSelectionChanged, onRefreshed)
        // The cast expects the stored preference to be an Int and throws ClassCastException for
        // any other type.
        useTimes = StorageUtil.getPref(0, "use_times") as Int
        val isHideNormalEnter = StorageUtil.getPref(false, "is_hide_normal_enter") as Boolean
        val imageTwo = binding.ivLock
        // When the normal entry is hidden, the lock icon is removed and the secret-entry dialog
        // opens, provided it has not been shown in this process and the use count is 0 or 1.
        if (isHideNormalEnter) {
            imageTwo.visibility = View.GONE
            DelegateHolder.logDebug { "onCreate: homeNewUI" }
            if (!secretEnterShown && useTimes < 2) {
                showSecretEnter()
            }
        }
        val imageThree = binding.imageThree
        val topView = binding.editTopView
        // Alternate styling recolours the backgrounds, tints the top-bar and search-bar icons and
        // text, replaces the first row with an inflated custom row whose two layouts get click
        // kinds 5 and 6, shows imageOne with click kind 7 in place of the lock icon, and pushes
        // the screen frame down by a dimension resource.
        if (RuleConfig.dirty) {
            val context = activity
            val colorPrimary = B_2.k(context, 2130968985)
            binding.contentLayout.setBackgroundColor(colorPrimary)
            binding.coordinatorLayout.setBackgroundResource(2131231217)
            progressBar.setBackgroundResource(2131231333)
            val imageOne = binding.imageOne
            val drawableOne = imageOne.drawable
            drawableOne.setTint(-1)
            val drawableThree = imageThree.drawable
            drawableThree.setTint(-1)
            val binding2 = topView.binding
            val drawableAvatar = binding2.avatarImage.drawable
            drawableAvatar.setTint(-1)
            binding2.statusText.setTextColor(-1)
            val drawableArrow = binding2.iconSix.drawable
            drawableArrow.setTint(-1)
            binding2.actionText.setTextColor(-1)
            val drawableClose = binding2.iconFive.drawable
            drawableClose.setTint(-1)
            binding2.dateText.setTextColor(-1)
            val drawableShare = binding2.iconFour.drawable
            drawableShare.setTint(-1)
            binding2.countText.setTextColor(-1)
            val drawableSettings = binding2.iconOne.drawable
            drawableSettings.setTint(-1)
            binding2.titleText.setTextColor(-1)
            val drawableUser = binding2.iconTwo.drawable
            drawableUser.setTint(-1)
            binding2.subtitleText.setTextColor(-1)
            val drawableHelp = binding2.iconThree.drawable
            drawableHelp.setTint(-1)
            binding2.priceText.setTextColor(-1)
            val searchTopView = binding.searchTopView
            val binding3 = searchTopView.binding
            val drawableSearch = binding3.imageButton.drawable
            drawableSearch.setTint(-1)
            val editInput = binding3.editInput
            editInput.setTextColor(-1)
            val hintColorPrimary = B_2.k(searchTopView.context, 2130968962)
            editInput.setHintTextColor(hintColorPrimary)
            val inflaterContext = LayoutInflater.from(activity)
            val customRowView = inflaterContext.inflate(2131558560, null)
            val cropButton = customRowView.findViewById<LinearLayout>(2131362421)
            val deleteButton = customRowView.findViewById<LinearLayout>(2131362526)
            B_2.E(cropButton, 100L, HomeClickListener(this, 5))
            B_2.E(deleteButton, 100L, HomeClickListener(this, 6))
            B_2.E(imageOne, 100L, HomeClickListener(this, 7))
            val firstRow = binding.rowFirst
            // Existing children are removed first so the custom row ends up as the row's only
            // child.
            firstRow.removeAllViews()
            firstRow.addView(customRowView, -1, -2)
            imageOne.visibility = View.VISIBLE
            imageTwo.visibility = View.GONE
            val screenFrame = binding.screenFrame
            val layoutParams = screenFrame.layoutParams
            // The cast needs the frame's parent to give it margin-capable layout params; any other
            // kind throws ClassCastException.
            val marginParams = layoutParams as ViewGroup.MarginLayoutParams
            val topStatusBarHeight = activity.resources.getDimension(2131167103).toInt()
            marginParams.topMargin = topStatusBarHeight
            screenFrame.layoutParams = marginParams
        }
        // post queues the BorderState runnable as a later main-thread message, so it runs after
        // this constructor has finished.
        binding.rowSecond.post(BorderState(this, 1))
        // The preference is read again here; the third argument is true only when the normal entry
        // is not hidden.
        topView.setup(activity, false, !(StorageUtil.getPref(false, "is_hide_normal_enter") as Boolean), "Home")
        topView.binding.sixthButtonLayout.visibility = View.GONE
        val edgeEffectFactory = EdgeEffectFactory()
        val listView = binding.listView
        listView.setEdgeEffectFactory(edgeEffectFactory)
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        val imageFour = binding.ivScrollTop
        FastScrollHelper(screenWidth, listView, imageFour)
        // Created and stored before refreshLayoutManager and loadMediaList, which reach it through
        // the nullable field.
        val mediaAdapter = MediaAdapter(activity)
        this.adapter = mediaAdapter
        mediaAdapter.clickListener = ActionDispatcher(10, this)
        mediaAdapter.onItemClickListener = HomeCallback(this, 0)
        val itemDecoration = DragSelectTouchListener(
            activity, CallbackWrapper(mediaAdapter, 22, this)
        )
        // An item touch listener sees touch events before the rows do, which lets drag selection
        // claim a gesture.
        listView.addOnItemTouchListener(itemDecoration)
        this.itemDecoration = itemDecoration
        mediaAdapter.onSelectionChanged = HomeCallback(this, 1)
        listView.setAdapter(mediaAdapter)
        // Sets the adapter's spanCount and attaches the grid manager before the first data is
        // handed over.
        refreshLayoutManager()
        loadMediaList()
        activity.functionCallbacks.add(onFunctionSelected)
        // observeForever is not bound to any lifecycle, so this observer keeps getting updates
        // until removeObserver is called with this same instance.
        GalleryNavigator.liveState.observeForever(scrollListener)
        binding.refreshLayout.setOnRefreshListener(DispatchCallback(15, this))
        B_2.E(imageFour, 300L, HomeClickListener(this, 0))
        imageThree.setOnClickListener(HomeClickListener(this, 1))
        val mediaListLiveData = viewModel.mediaListLiveData
        val onMediaListChanged = HomeCallback(this, 2)
        // Bound to the activity's lifecycle, so updates arrive only while it is at least started
        // and stop once it is destroyed.
        mediaListLiveData.observe(activity, FunctionObserver(16, onMediaListChanged))
        B_2.E(imageTwo, 100L, HomeClickListener(this, 2))
        val mediaFeature = binding.llSetting
        B_2.E(mediaFeature, 100L, HomeClickListener(this, 3))
        val audioFeature = binding.llTake
        B_2.E(audioFeature, 100L, HomeClickListener(this, 4))
        // Outside the alternate styling, imageThree also gets a long-click handler and Escaper
        // gets callback kind 4.
        if (!RuleConfig.dirty) {
            imageThree.setOnLongClickListener(MoreLongClickListener(this, 0))
        }
        topView.setClickListener(HomeCallback(this, 3))
        if (!RuleConfig.dirty) {
            Escaper.callback = HomeCallback(this, 4)
        }
    }

    override fun refresh() {
        // Only resets the refresher; unlike loadMediaList, it does not re-sort or replace the
        // adapter's rows.
        loader.reset()
    }

    override fun showBanner(z: Boolean) {
        // Shown when the home banner flag is on, or when the core-banner flag is on and the
        // conversion record's convert3 equals 1.
        if (RemoteConfig.getInstance().getBoolean("is_show_home_banner") || (RemoteConfig.getInstance().getBoolean("is_show_home_banner_when_core") && ConvertHelper.getConvertRecord().convert3 == 1)) {
            // Skipped while the container is already visible, so a banner already on screen is not
            // requested again.
            if (binding.container.visibility != View.VISIBLE) {
                // The alternate styling selects the second ad unit id; otherwise the first is
                // used.
                val bannerId = if (RuleConfig.dirty) AdTypeResolver.cache.adUnitIdTwo else AdTypeResolver.cache.adUnitIdOne
                InterstitialManager.showBanner(activity, binding.container, bannerId, InitValueSupplier(16))
            }
        }
    }

    fun loadMediaList() {
        // Resets the refresher and stops the pull-to-refresh spinner before the rows are rebuilt.
        loader.reset()
        binding.refreshLayout.setRefreshing(false)
        val currentTimeMillis = System.currentTimeMillis()
        val sortedMediaList = viewModel.getSortedMediaList(tabType)
        // Logs the sort's elapsed time and row count, e.g. a 12 ms sort of 340 rows logs
        // "refreshListData: 12 ms 340".
        DelegateHolder.logDebug { "refreshListData: ${System.currentTimeMillis() - currentTimeMillis} ms ${sortedMediaList.size}" }
        // A fresh ArrayList copy is passed because setDataList casts its argument to ArrayList;
        // the copy also keeps later changes to the view model's list out of the adapter.
        adapter?.setDataList(ArrayList(sortedMediaList))
    }

    fun refreshLayoutManager() {
        val columns = viewModel.columnCount.columns
        // spanCount is set first so that getSpanSize divides by the new count; e.g. 4 columns turn
        // a 1048 px media width into 262 px cells.
        adapter?.spanCount = columns
        // A new manager is built and installed on every call, replacing any earlier one.
        val gridLayoutManager = GridLayoutManager(activity, columns)
        gridLayoutManager.spanSizeLookup = FullSpanLookup(this, columns, 2)
        layoutManager = gridLayoutManager
        binding.listView.setLayoutManager(gridLayoutManager)
    }

    fun showSortDialog() {
        val dialog = sortDialog
        // Any column dialog already open is dismissed first, so this method leaves at most one on
        // screen.
        dialog?.dismiss()
        val columnCount = viewModel.columnCount
        val onColumnSelected = HomeCallback(this, 6)
        // The dialog starts from the view model's current column count and reports the choice
        // through callback kind 6.
        val columnDialog = ColumnCountDialog(activity, columnCount, true, onColumnSelected)
        sortDialog = columnDialog
        C1_2.q(columnDialog)
    }

    fun showSecretEnter() {
        // Debug log; the message is built once and handed to every tree
        if (DelegateHolder.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isEnabled()) {
                    message = "showHideSecretEnter: "
                }
                tree.log(3, message, null)
            }
        }
        // Built lazily on the first call and reused by later calls.
        if (secretDialog == null) {
            secretDialog = LabelHolder(activity)
        }
        // Set before show, so the constructor will not prompt again in this process.
        secretEnterShown = true
        secretDialog!!.show()
    }
}
