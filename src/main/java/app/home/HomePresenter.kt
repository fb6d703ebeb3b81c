/*
 * Builds and drives the home folder screen inside HomeActivity. It inflates the layout for the
 * activity's container, themes and wires the toolbar, search field, refresh and list, and fills
 * the folder grid from MediaViewModel. Handlers created here with different kind codes call back
 * into its public fields and methods. Dialogs and the popup are kept as nullable fields that each
 * opener dismisses and replaces. The view model is created lazily, so getViewModel must not run
 * before viewModelLazy is assigned in init.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.firebase.crashlytics.internal.common.DispatchCallback
import com.brisafen.common.media.data.FolderData
import com.brisafen.home.ui.activity.HomeActivity
import app.core.dialog.SortDialog
import app.core.dialog.ColumnCountDialog
import app.dialogs.ConfirmDialog
import app.task3.LabelHolder
import app.binding2.ActivityPlayerBinding
import app.binding2.EditListBinding
import app.home.album.HomeController
import app.home.album.MoreLongClickListener
import app.core.prefs.StorageUtil
import app.media4.RuleConfig
import app.secret.FullSpanLookup
import app.recycler.SpacingItemDecoration
import app.search.SearchTextWatcher
import app.removebg.handlers.FunctionObserver
import fragments.DisplayUtils
import app.util.ScreenUtils
import app.state.Escaper
import ui.popup2.MorePopupWindow
import app.core.logging.DelegateHolder
import app.logging.LoggerRegistry
import app.ui.base.BaseController
import java.util.ArrayList

class HomePresenter(
    val activity: HomeActivity,
    homeDataBinding: ActivityPlayerBinding
) : BaseController() {
    var popupMenu: MorePopupWindow? = null
    var sortDialog: SortDialog? = null
    var columnsDialog: ColumnCountDialog? = null
    var createFolderDialog: ConfirmDialog? = null
    /**
     * Set by HomeActionHandler kind 2 to the sanitized name before album selection starts.
     */
    var pendingFolderName: String? = null
    var secretEnterDialog: LabelHolder? = null
    val adapter: HomeAdapter
    val binding: EditListBinding
    val viewModelLazy: Lazy<Any?>
    /**
     * Read once from the use_times pref (default 0); values below 2 allow the secret-entry guide
     * on open.
     */
    val useTimes: Int

    init {
        val from = LayoutInflater.from(activity)
        // attachToRoot is false, so the inflated view is not added to homeDataBinding.container
        // here.
        val binding = DataBindingUtil.inflate<EditListBinding>(
            from,
            R.layout.home_layout_media,
            homeDataBinding.container,
            false
        )
        this.binding = binding
        // Assigned before anything below calls getViewModel, including setupLayoutManager and
        // updateList.
        viewModelLazy = lazy(ViewModelInitializer(this, 0))
        val imageView = binding.ivColumns
        val editText = binding.etSearch
        val imageView2 = binding.imageThree
        val imageView3 = binding.imageTwo
        // Only in this mode do the theme colors apply, ivColumns hide, and imageTwo show with the
        // lock click and the long-click menu.
        if (RuleConfig.dirty) {
            binding.contentLayout.setBackgroundColor(B_2.k(
                activity,
                R.attr.mainBackground
            ))
            binding.appBar.setBackgroundColor(B_2.k(
                activity,
                R.attr.mainBackground
            ))
            binding.actionIcon.getDrawable().setTint(B_2.k(
                activity,
                R.attr.textPrimary
            ))
            imageView3.getDrawable().setTint(B_2.k(activity, R.attr.textPrimary))
            imageView2.getDrawable().setTint(B_2.k(activity, R.attr.textPrimary))
            editText.setTextColor(B_2.k(
                activity,
                R.attr.textPrimary
            ))
            editText.setHintTextColor(B_2.k(
                activity,
                R.attr.textHint
            ))
            binding.headerLayout.setBackgroundResource(if (activity.isDarkTheme) {
                R.drawable.edittext_bg_dark
            } else {
                R.drawable.edittext_bg
            })
            imageView.setVisibility(View.GONE)
            imageView3.setVisibility(View.VISIBLE)
            B_2.E(
                imageView3,
                100L,
                HomeClickListener(this, 0)
            )
            imageView2.setOnLongClickListener(MoreLongClickListener(this, 1))
        }
        DisplayUtils.applyInsets(
            activity,
            ScreenUtils.getStatusBarHeight(activity),
            binding.coordinatorLayout
        )
        // The adapter must exist before setAdapter and updateList below; folder taps reach
        // HomeActionHandler kind 3.
        this.adapter = HomeAdapter(
            activity,
            HomeActionHandler(this, 3) as (FolderData) -> Unit
        )
        editText.addTextChangedListener(SearchTextWatcher(3, this))
        B_2.E(
            binding.ivSearchClose,
            100L,
            HomeClickListener(this, 1)
        )
        val recyclerView = binding.listView
        recyclerView.setAdapter(this.adapter)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                activity.resources.getDimension(R.dimen.dp_10).toInt(),
                0
            )
        )
        setupLayoutManager()
        updateList()
        this.useTimes = StorageUtil.getPref(0, "use_times") as Int
        // When the normal entry is hidden, the guide opens only if it has not been shown and
        // useTimes is below 2. For example, useTimes 1 shows it and 2 does not.
        if (StorageUtil.getPref(false, "is_hide_normal_enter") as Boolean) {
            imageView3.setVisibility(View.GONE)
            DelegateHolder.logDebug(
                ViewModelInitializer(this, 1)
            )
            if (!HomeController.secretEnterShown && useTimes < 2) {
                showSecretEnter()
            }
        }
        // Activity results reach kind 4, which handles the album selection started by kind 2.
        activity.resultListeners.add(
            HomeActionHandler(this, 4) as (androidx.activity.result.ActivityResult) -> Unit
        )
        val swipeRefreshLayout = binding.refreshLayout
        swipeRefreshLayout?.setOnRefreshListener(DispatchCallback(
            18,
            this
        ))
        imageView2?.setOnClickListener(HomeClickListener(this, 2))
        if (imageView != null) {
            B_2.E(
                imageView,
                100L,
                HomeClickListener(this, 3)
            )
        }
        // Every view model update reruns updateList through kind 5.
        getViewModel().liveData.observe(
            activity,
            FunctionObserver(
                19,
                HomeActionHandler(this, 5)
            )
        )
        if (RuleConfig.dirty) {
            // Set only in this mode; values from Escaper reach kind 6 and switch imageTwo.
            Escaper.callback = HomeActionHandler(this, 6)
        }
    }

    fun getViewModel(): MediaViewModel {
        return viewModelLazy.value as MediaViewModel
    }

    override fun onVisibilityChanged(z: Boolean) {
        // The visibility flag is ignored; on every change, the latest cover holder refills its
        // banner.
        this.adapter.coverContainer?.bindCover()
    }

    /**
     * Stops the refresh indicator and gives the adapter a copy of either the search results or the
     * full list. With the text "cam" the adapter shows filterFolders("cam"). With an empty field
     * it shows every folder, and a null folder list gives an empty grid.
     */
    fun updateList() {
        val b2 = binding
        val swipeRefreshLayout = b2.refreshLayout
        swipeRefreshLayout.setRefreshing(false)
        val folderList = getViewModel().folderList
        val arrayList2: ArrayList<FolderData> = folderList?.let { ArrayList<FolderData>(it) } ?: ArrayList<FolderData>()
        val editText = b2.etSearch
        val text = editText?.getText()
        val obj = text?.toString()
        if (obj != null && obj.length > 0) {
            val viewModel = getViewModel()
            val filtered = viewModel.filterFolders(obj)
            val homeAdapter = this.adapter
            // A null filter result keeps the adapter's previous folders but still notifies it.
            if (filtered != null) {
                homeAdapter.folders = ArrayList<FolderData>(filtered)
            }
            homeAdapter.notifyDataSetChanged()
            return
        }
        val homeAdapter2 = this.adapter
        homeAdapter2.folders = ArrayList<FolderData>(arrayList2)
        homeAdapter2.notifyDataSetChanged()
    }

    fun setupLayoutManager() {
        // Each grid rebuild reads spanCount, so callers update it first; FullSpanLookup gets the
        // column count and code 3.
        val spanCount = getViewModel().spanCount
        val columns = spanCount.columns
        val gridLayoutManager = GridLayoutManager(activity, columns)
        gridLayoutManager.spanSizeLookup = FullSpanLookup(
            this,
            columns,
            3
        )
        val recyclerView = binding.listView
        recyclerView?.setLayoutManager(gridLayoutManager)
    }

    fun showColumnsDialog() {
        // Any previous columns dialog is dismissed, so only the newest stays referenced.
        val folderColumnsDialog = columnsDialog
        if (folderColumnsDialog != null) {
            folderColumnsDialog.dismiss()
        }
        val spanCount = getViewModel().spanCount
        val handler = HomeActionHandler(this, 0) as (app.media4.GridSize) -> Unit
        val h: HomeActivity = activity
        val folderColumnsDialog2 = ColumnCountDialog(
            h,
            spanCount,
            false,
            handler
        )
        columnsDialog = folderColumnsDialog2
        C1_2.q(folderColumnsDialog2)
    }

    fun showSecretEnter() {
        if (DelegateHolder.hasLoggers()) {
            var s: String? = null
            for (f in LoggerRegistry.loggers) {
                if (s == null) {
                    if (DelegateHolder.hasLoggers()) {
                        s = "showHideSecretEnter: "
                    }
                }
                f.logMessage(3, s, null)
            }
        }
        // The guide holder is created once and reused on later calls.
        var k1 = secretEnterDialog
        if (k1 == null) {
            k1 = LabelHolder(activity)
            secretEnterDialog = k1
        }
        // Setting the flag keeps the init check from opening the guide again while the flag stays
        // true.
        HomeController.secretEnterShown = true
        k1!!.showGuide()
    }

    // The folder adapter under the field name FullSpanLookup reads
    @JvmField
    val header: HomeAdapter = adapter
}
