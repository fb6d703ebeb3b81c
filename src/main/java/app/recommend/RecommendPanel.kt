/*
 * Shows a two-column staggered wallpaper grid of search results, keyed by a search term and cached
 * as one RecommendBean per key in a shared map. loadSearch marks the key's bean as loading and
 * hands it to a background fetch task. With a CSRF token from CsrfTokenHelper it fetches directly;
 * without one it first starts a hidden WebView on the search page and also queues a URL-based
 * fetch. Fetch results come back through resultListener, which posts a ResultTask to the main
 * thread. updateLoadingState works out the spinner, swipe-refresh, failure bar and footer from the
 * current bean, and runs after every load request. New terms arrive from the search activity's
 * result, which moves the term to the front of the in-memory history, stores it in the Room
 * database and then forces a fresh load.
 */
package app.recommend

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.chat.ChatWebChromeClient
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.view.CustomStaggeredGridLayoutManager
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import com.brisafen.home.ui.recommend.search.RecommendSearchActivity
import com.brisafen.home.ui.recommend.search.database.HistorySearch
import com.brisafen.home.ui.recommend.search.database.HistorySearchDatabase
import com.brisafen.home.ui.recommend.search.database.HistorySearchDatabase_Impl
import controller.BaseController
import app.binding2.ActivityPlayerBinding
import app.binding2.RefreshListBinding
import app.action.ActionDispatcher
import app.wallpaper.list.WallpaperAdapter
import app.wallpaper.util.WallpaperHelper
import history.SearchHistory
import java.net.URLEncoder
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import message.ResultMessage
import app.dispatch2.ChangeObserver
import app.gallery.placeholder.PlaceholderAdapter
import util.events.ItemList as PreviewData
import recommend.RecommendBean
import recommend.RecommendItem
import app.scope.MainThreadRunner
import scroll.ScrollListener
import app.search.SearchTextItem
import store.HistoryInsertTask
import task.ResultTask
import app.observers.LazyMessage
import billing.SubscriptionManager as VipManager
import app.recommend2.CsrfTokenHelper
import app.recommend2.RecommendWebClient
import app.recommend2.RecommendFetchTask
import app.recommend2.RecommendParser
import app.recommend2.RecommendParser2
import app.chat.ChatTaskAction
import app.core.firebase.AndroidUtils
import event.EventLogger
import log.Logger
import logging.Logs
import global.AppGlobals

class RecommendPanel(val activity: HomeActivity, homeDataBinding: ActivityPlayerBinding) :
    BaseController() {

    /**
     * Key into searchCache for what the grid currently shows; it stays null until the panel first
     * becomes visible or a search runs, and each handler that reads the cache does nothing while
     * it is null.
     */
    var currentSearchKey: String? = null

    /**
     * Inflated with attachToRoot false, so the container does not receive the panel view here.
     */
    val binding: RefreshListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(activity),
        R.layout.home_layout_recommend, homeDataBinding.container, false
    )

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val adapter = WallpaperAdapter(
        activity,
        activity.resources.getDimension(R.dimen.padding_small).toInt(),
        { _: View, item: RecommendItem ->
            EventLogger.logEvent("recommend_item_click", null, Logs.forest)
            AppGlobals.firebaseAnalytics?.logEvent("recommend_item_click", null)
            // The preview opens only when the current key, its cached bean and the bean's item
            // list are all non-null; otherwise the click is only logged.
            val searchKey = currentSearchKey
            if (searchKey != null) {
                val bean = searchCache[searchKey]
                if (bean != null) {
                    val list = bean.itemList
                    if (list != null) {
                        val index = list.indexOf(item)
                        // If the clicked item is no longer in the cached list (for example after a
                        // refresh replaced the bean), indexOf returns -1 and the preview opens at
                        // position 0 instead of failing.
                        val position = if (index >= 0) index else 0
                        // 预览页从全局读取列表和位置
                        val previewData = PreviewData()
                        previewData.items = list
                        previewData.position = position
                        // The preview screen reads this static field, so it must be assigned
                        // before startActivity; a later click overwrites it.
                        AndroidUtils.logger = previewData
                        activity.startActivity(Intent(activity, PreviewActivity::class.java))
                    }
                }
            }
        },
        { item: RecommendItem ->
            EventLogger.logEvent("recommend_click_retry", null, Logs.forest)
            AppGlobals.firebaseAnalytics?.logEvent("recommend_click_retry", null)
            // Retry and download both hand the whole item to RecommendDownloader; progress comes
            // back through its itemUpdates, which reloadAction observes.
            RecommendDownloader.reDownload(activity, item)
        },
        { item: RecommendItem ->
            EventLogger.logEvent("recommend_click_download", null, Logs.forest)
            AppGlobals.firebaseAnalytics?.logEvent("recommend_click_download", null)
            RecommendDownloader.startDownload(activity, item)
        },
        { item: RecommendItem ->
            EventLogger.logEvent("recommend_click_wallpaper", null, Logs.forest)
            AppGlobals.firebaseAnalytics?.logEvent("recommend_click_wallpaper", null)
            val media = item.media
            // Items without media do nothing; images open the wallpaper detail screen by file
            // path, and any other media is set as a video wallpaper on the activity.
            if (media != null) {
                if (media.isImage) {
                    WallpaperHelper.openWallpaperDetail(activity, media.resultAbsolutePath, 0)
                } else {
                    activity.setWallpaperVideo(media)
                }
            }
        }
    )

    /**
     * Created on the first updateLoadingState call rather than in init.
     */
    val footerLazy = lazy {
        PlaceholderAdapter(activity.resources.getDimension(R.dimen.load_more_height).toInt())
    }

    val webSearchLazy = lazy {
        // Created lazily on the first loadSearch call. When the helper invokes this callback, the
        // current key is reloaded without refresh if fewer than 6 items are cached: with 4 items,
        // loadSearch(key, false) reuses the existing bean; with 6 or more, nothing happens.
        CsrfTokenHelper(binding.frameLayout, activity) {
            // 数据太少时重新加载
            val searchKey = currentSearchKey
            if (searchKey != null) {
                val size = searchCache[searchKey]?.itemList?.size ?: 0
                if (size < 6) {
                    loadSearch(searchKey, false)
                }
            }
        }
    }

    /**
     * Fetch tasks call this from executor threads, so the UI work is posted to the main thread
     * through MainThreadRunner rather than run here.
     */
    val resultListener: (Boolean, RecommendBean) -> Unit = { changed, bean ->
        Logger.debug(ResultMessage(changed, bean, 6))
        MainThreadRunner.post(ResultTask(bean, changed, this, 1))
    }

    /**
     * Registered with observeForever in init, so it receives RecommendDownloader.itemUpdates
     * without being tied to the activity lifecycle.
     */
    val reloadAction = ChangeObserver(17, this)

    val activityResultListener: (ActivityResult) -> Unit = { result ->
        if (result.resultCode == 1) {
            val stringExtra = result.data?.getStringExtra("search_key")
            if (Logger.isEnabled()) {
                var message: String? = null
                for (tree in Logs.trees) {
                    if (message == null && Logger.isEnabled()) {
                        message = "RecommendTT:: activityForResultListener: $stringExtra"
                    }
                    tree.log(3, message, null)
                }
            }
            // A null or empty term skips analytics, history and reloading alike.
            if (!stringExtra.isNullOrEmpty()) {
                val bundle = com.bumptech.glide.c_2.d()
                bundle.putString("type", stringExtra)
                DelegateHolder.debug(ChatTaskAction(bundle, "recommend_search_success"))
                AppGlobals.firebaseAnalytics?.logEvent("recommend_search_success", bundle)
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (tree in Logs.trees) {
                        if (message == null && Logger.isEnabled()) {
                            message = "RecommendTT:: insertOrUpdateHistory: text: $stringExtra"
                        }
                        tree.log(3, message, null)
                    }
                }
                // 已有的历史记录移到最前面
                var historyItem = SearchHistory.historyList?.firstOrNull { it.title == stringExtra }
                if (historyItem != null) {
                    SearchHistory.historyList?.remove(historyItem)
                } else {
                    historyItem = SearchTextItem(stringExtra, R.drawable.ic_search_history)
                }
                SearchHistory.historyList?.add(0, historyItem)
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (tree in Logs.trees) {
                        if (message == null && Logger.isEnabled()) {
                            message = "RecommendTT:: insertOrUpdateHistory: historyList: ${SearchHistory.historyList}"
                        }
                        tree.log(3, message, null)
                    }
                }
                // Any failure while getting the database, the DAO or running the insert is
                // swallowed, so the search below still loads.
                runCatching {
                    val database = HistorySearchDatabase.INSTANCE
                    if (database != null) {
                        val dao = database.getHistoryDao()
                        if (dao != null) {
                            val history = HistorySearch(stringExtra, System.currentTimeMillis())
                            androidx.room.util.performBlocking(
                                dao.db as HistorySearchDatabase_Impl, false, true,
                                HistoryInsertTask(dao, 5, history)
                            )
                        }
                    }
                }
                // Refresh is forced, so a term that is already cached still gets a new empty bean
                // and a new fetch.
                loadSearch(stringExtra, true)
            }
        }
    }

    val loadingAnimation: Animation =
        AnimationUtils.loadAnimation(activity, R.anim.animator_rotate)

    /**
     * Assigned in init, after the adapter is attached.
     */
    val layoutManager: CustomStaggeredGridLayoutManager

    val tabPosition: Int

    init {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // Two vertical spans; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the grid shift items
        // between columns to close gaps left by items of different heights.
        layoutManager = CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        recyclerView.layoutManager = layoutManager
        recyclerView.onDetachListener = ActionDispatcher(26, layoutManager)::invoke
        com.bumptech.glide.d_2.G(activity, binding.headerLayout)
        // Registered on the activity so that results delivered for activity.resultLauncher, used
        // by startSearch, reach activityResultListener.
        activity.resultListeners.add(activityResultListener)
        VipManager.vipStateLiveData.observe(activity) {
            if (VipManager.hasPremium) {
            }
        }
        RecommendDownloader.itemUpdates.observeForever(reloadAction)
        recyclerView.addOnScrollListener(ScrollListener(2, this))
        binding.refreshLayout.setOnRefreshListener(
            com.google.firebase.crashlytics.internal.common.DispatchCallback(21, this)
        )
        // Each of the four views gets a ClickListener on this panel, told apart by the index 0 to
        // 3.
        B_2.E(binding.emptyText, 100L, ClickListener(this, 0))
        B_2.E(binding.imageThree, 100L, ClickListener(this, 1))
        B_2.E(binding.titleText, 100L, ClickListener(this, 2))
        B_2.E(binding.imageOne, 100L, ClickListener(this, 3))
        tabPosition = 1
    }

    /**
     * Views and analytics are logged only when the panel becomes visible, but the key check and
     * updateLoadingState run on every visibility change.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        var searchKey: String? = null
        if (visible) {
            EventLogger.logEvent("recommend_show", null, Logs.forest)
            AppGlobals.firebaseAnalytics?.logEvent("recommend_show", null)
        }
        val current = currentSearchKey
        // A key is chosen only when none is set or its cache entry is gone. The first history
        // keyword's title is used first, and the default string from resources otherwise. A cached
        // choice is shown at once; an uncached one is loaded without refresh.
        if (current == null || searchCache[current] == null) {
            val keyword = SearchHistory.getKeywords(activity).getOrNull(0)
            if (keyword != null) {
                searchKey = keyword.title
            }
            if (searchKey == null) {
                searchKey = activity.getString(R.string.recommend_search_default)
            }
            val cache = searchCache[searchKey]
            if (cache != null) {
                currentSearchKey = searchKey
                adapter.setItems(cache.itemList)
                updateLoadingState()
                binding.titleText.text = currentSearchKey
            } else {
                loadSearch(searchKey, false)
            }
        }
        updateLoadingState()
    }

    /**
     * The result returns asynchronously through activityResultListener; an empty term opens the
     * search screen without a prefilled key.
     */
    fun startSearch(search: String) {
        EventLogger.logEvent("recommend_search_click", null, Logs.forest)
        AppGlobals.firebaseAnalytics?.logEvent("recommend_search_click", null)
        val resultLauncher = activity.resultLauncher
        val intent = Intent(activity, RecommendSearchActivity::class.java)
        if (search.isNotEmpty()) {
            intent.putExtra("search_key", search)
        }
        resultLauncher.launch(intent)
        // Passing 0 and 0 turns off the enter and exit transitions for the search screen.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * currentSearchKey is set first, so later results and state updates refer to this key even
     * while earlier fetches for other keys are still running.
     */
    fun loadSearch(searchKey: String, isRefresh: Boolean) {
        Logger.debug(LazyMessage(1, searchKey, isRefresh))
        currentSearchKey = searchKey
        var bean = searchCache[searchKey]
        // Without refresh, an existing bean and its items are reused; a refresh or a missing entry
        // replaces the cache entry with a new bean for the key.
        if (isRefresh || bean == null) {
            //防止未重新滚动条回到顶部。
            binding.recyclerView.hasTouched = false
            bean = RecommendBean(searchKey)
            searchCache[searchKey] = bean
        }
        // Set before any fetch is queued, so the updateLoadingState call at the end already shows
        // loading.
        bean.isLoading = true
        val helper = webSearchLazy.value
        // The token is refreshed before it is read; a null token selects the WebView path.
        helper.refreshCsrfToken(false)
        val token = helper.csrfToken
        if (token != null) {
            RecommendParser.executor.execute(RecommendFetchTask(bean, token, resultListener))
        } else {
            val webHelper = webSearchLazy.value
            // 没有 CSRF Token 时用隐藏的 WebView 打开搜索页获取
            if (webHelper.webView == null) {
                val webView = WebView(webHelper.context)
                webHelper.webView = webView
                val params = ViewGroup.LayoutParams(100, 100)
                webHelper.hiddenContainer.addView(webView, params)
                val settings = webView.settings
                // File and universal file-URL access are off while JavaScript and content access
                // are on, and third-party cookies are refused below.
                settings.allowFileAccessFromFileURLs = false
                settings.allowFileAccess = false
                settings.allowContentAccess = true
                settings.allowUniversalAccessFromFileURLs = false
                settings.javaScriptEnabled = true
                settings.mediaPlaybackRequiresUserGesture = true
                settings.useWideViewPort = false
                settings.userAgentString =
                    "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Mobile Safari/537.36"
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.setSupportMultipleWindows(true)
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false)
                webView.webViewClient = RecommendWebClient(webHelper)
                webView.webChromeClient = ChatWebChromeClient(1)
            }
            // tokenRequested makes the page load at most once per helper; later calls without a
            // token skip straight to the URL fetch.
            if (!webHelper.tokenRequested) {
                EventLogger.track(null, "recommend_ctrf_start")
                AppGlobals.firebaseAnalytics?.logEvent("recommend_ctrf_start", null)
                webHelper.tokenRequested = true
                val url = "https://" + com.bumptech.glide.d_2.v() + "/search/pins/?q=" +
                        URLEncoder.encode(searchKey, "UTF-8")
                webHelper.webView?.loadUrl(url)
            }
            val host = com.bumptech.glide.d_2.v()
            // The term is URL-encoded as UTF-8 so spaces and non-ASCII characters survive in the
            // query string.
            val query = URLEncoder.encode(bean.search, "UTF-8")
            val url = "https://$host/search/pins/?q=$query"
            RecommendParser2.executor.execute(RecommendFetchTask(url, bean, resultListener))
        }
        // The title shows the key just set, even before any results arrive.
        updateLoadingState()
        binding.titleText.text = currentSearchKey
    }

    /**
     * 更新加载状态：Loading, Swipe Refresh, 失败页, Footer
     */
    fun updateLoadingState() {
        // State comes from the current key's bean only; with no key or no cached bean, the views
        // are left as they are.
        val searchKey = currentSearchKey ?: return
        val bean = searchCache[searchKey] ?: return

        // Example: 10 items cached while loading gives the footer plus the swipe spinner; 0 items
        // while loading with an empty adapter gives the full-screen spinner; 0 items and not
        // loading gives the failure bar.
        val isEmpty = bean.itemList.isNullOrEmpty()
        val isLoading = bean.isLoading
        val showFooter = !isEmpty && isLoading
        val showFail = isEmpty && !isLoading
        // This checks the adapter, not the bean. While a new key loads and the adapter still holds
        // another key's items, the swipe spinner shows instead of the full-screen one.
        val showLoading = isLoading && adapter.itemCount == 0
        val refreshing = isLoading && !showLoading
        binding.rootLayout.visibility = if (showLoading) View.VISIBLE else View.GONE
        val loadingView = binding.imageTwo
        if (showLoading) {
            // The rotation starts only if none is attached, so repeated calls do not restart it.
            if (loadingView.animation == null) {
                loadingView.startAnimation(loadingAnimation)
            }
        } else {
            loadingView.clearAnimation()
        }
        binding.refreshLayout.setRefreshing(refreshing)
        binding.bottomBar.visibility = if (showFail) View.VISIBLE else View.GONE
        val footer = footerLazy.value
        // The visible flag is always updated, but the footer view changes only if one is bound.
        footer.visible = showFooter
        footer.boundItemView?.visibility = if (showFooter) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        val searchCache = HashMap<String, RecommendBean>()
    }

    // The names LockEmailSentTask (the fetch result) reads
    val recyclerView get() = binding.recyclerView
    /**
     * Same as updateLoadingState, exposed under a second name.
     */
    fun refreshState() = updateLoadingState()
}
