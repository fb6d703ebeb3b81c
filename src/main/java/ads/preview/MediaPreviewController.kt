/*
 * Holds one class that plays several unrelated roles, picked by the constructor that built it: an
 * ad verification session description, an app-wide object graph kept as a singleton, a calendar
 * style set read from theme attributes, a web view ad builder, the home screen's three-tab bar,
 * and the media preview screen's controller. Every constructor fills the same eight untyped slots
 * with its own objects. Each method casts those slots back to the types one constructor stored, so
 * it works only on an instance built by that constructor. The preview role drives itself: its
 * constructor wires listeners that later call refreshItems, updateCurrentItem and
 * setTopBottomVisibility.
 */
package ads.preview

import com.iab.omid.library.applovin.adsession.AdSessionContextType
import com.iab.omid.library.applovin.adsession.Partner
import com.iab.omid.library.applovin.adsession.VerificationScriptResource
import ads.AdTypeResolver
import ads.InterstitialManager
import android.app.Application
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.l1_2
import app.appinfo.AppInfoDao
import host.AppHolder
import ads.preview.ListenerBinder
import app.binding2.ActivityMainBinding
import app.media.bridge.TaggedHolder
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.internal.ads.Al
import com.google.android.gms.internal.ads.Gz
import com.google.android.gms.internal.ads.I6_2
import com.google.android.gms.internal.ads.N6_2
import com.google.android.gms.internal.ads.We
import com.google.android.gms.internal.ads.cf
import com.google.android.gms.internal.ads.d5_2
import com.google.android.gms.internal.ads.la_2
import com.google.android.gms.internal.ads.nn
import com.google.android.gms.internal.ads.or
import com.google.android.gms.internal.ads.zzchn
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import common.SizeSpec
import components.ComponentFactory
import app.dispatch2.ChangeObserver
import app.dispatch2.DispatchRunnable
import app.home.album.HomeCallback
import app.home.album.MediaGroupType
import hometabs.TabClickListener
import logging.LoggerRegistry
import previewactions.AdLoadCallback
import app.media.actions.PagerListener
import app.media.actions.PreviewCallback
import app.media.actions.PreviewClickListener
import previewactions.PreviewItemListener
import app.action2.PreviewPagerAdapter
import app.main.MultiHolder
import app.recommend.RecommendDownloader
import recommend.RecommendItem
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.resources.MaterialResources
import com.google.android.material.datepicker.MaterialCalendar
import runtime.AdServices
import app.core.logging.DelegateHolder
import util.events.ItemList
import styles.ItemStyleFactory
import app.wrap.ObjectWrapper
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.NoWhenBranchMatchedException
import runtime.LogTree

/**
 * Implements Gz through zza_2, which builds a web view ad from the slots the eight-argument
 * constructor filled, and ViewWrapper through the view property.
 */
class MediaPreviewController : Gz, app.widget.ViewWrapper {
    companion object {
        /**
         * getInstance fills this with the Application-built graph on first use and returns the
         * same object afterwards.
         */
        @JvmField
        var instance: MediaPreviewController? = null

        /**
         * Null script content or a null resource list fails through requireNotNull. Reference data
         * longer than 256 characters throws, so 257 fails while exactly 256 or null passes. The
         * session always gets a null web view and the NATIVE context type.
         */
        @JvmStatic
        fun createSession(partner: Partner?, scriptContent: String?, resources: List<VerificationScriptResource>?, contentUrl: String?, customReferenceData: String?): MediaPreviewController {
            requireNotNull(scriptContent) { "OM SDK JS script content is null" }
            requireNotNull(resources) { "VerificationScriptResources is null" }
            if (customReferenceData != null && customReferenceData.length > 256) throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")

            return MediaPreviewController(partner, null, scriptContent, resources, contentUrl, customReferenceData, AdSessionContextType.NATIVE)
        }

        /**
         * The lock on the class object means two threads calling first at the same moment still
         * build only one graph. The application context is used so the singleton keeps no Activity
         * alive, and it must be an Application or the cast throws.
         */
        @JvmStatic
        fun getInstance(context: Context): MediaPreviewController {
            synchronized(MediaPreviewController::class.java) {
                if (instance == null) {
                    instance = MediaPreviewController(context.applicationContext as Application)
                }
                return instance!!
            }
        }
    }

    /**
     * The session role stores the verification resource list here, the preview role the ItemList,
     * the home role the albums tab, and the ad builder the version info.
     */
    @JvmField
    val items: Any?
    @JvmField
    var entries: Any? = null
    /**
     * Holds the Activity for the home and preview roles, the partner for the session role, and the
     * instance itself for the graph role.
     */
    @JvmField
    val owner: Any?
    @JvmField
    val host: Any?
    @JvmField
    val content: Any?
    @JvmField
    var state: Any? = null
    /**
     * Holds the content URL for the session role, the change observer for the preview role, and
     * the final component factory for the graph role.
     */
    @JvmField
    var listener: Any? = null
    /**
     * Holds the custom reference data for the session role and the HomeCallback for the tab bar
     * role.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Each resource is stored in the list and, under a freshly generated random UUID string, in
     * the map. Two equal resources therefore get two map entries with different keys. A null list
     * leaves both collections empty.
     */
    constructor(partner: Partner?, webView: WebView?, scriptContent: String?, resources: List<VerificationScriptResource>?, contentUrl: String?, customReferenceData: String?, contextType: AdSessionContextType?) {
        val scripts = ArrayList<VerificationScriptResource>()
        this.items = scripts
        val scriptsById = HashMap<String, VerificationScriptResource>()
        this.entries = scriptsById
        this.owner = partner
        this.host = webView
        this.content = scriptContent
        this.state = contextType
        if (resources != null) {
            scripts.addAll(resources)
            for (resource in resources) {
                val id = UUID.randomUUID().toString()
                scriptsById[id] = resource
            }
        }
        this.listener = contentUrl
        this.extra = customReferenceData
    }

    /**
     * The build order matters, because each provider takes earlier ones as arguments. The dao and
     * binder need contextProvider, the tagged holder needs configProvider, which needs
     * itemListProvider, and the l1_2 bundle gathers them all. AppHolder wraps the Application once
     * and is shared by every part that needs it.
     */
    constructor(application: Application) {
        this.owner = this
        val module = AppHolder(application)
        this.host = module
        val contextProvider = ContextProvider.of(UmpProvider(10, module))
        this.items = contextProvider
        val stateProvider = ContextProvider.of(UmpProvider(0))
        this.entries = stateProvider
        val wrapper = ObjectWrapper(8, this)
        val holderProvider = ContextProvider.of(UmpProvider(11, wrapper))
        this.content = holderProvider
        val dao = AppInfoDao(module, 4, contextProvider)
        val helperProvider = ContextProvider.of(UmpProvider(12))
        this.extra = helperProvider
        val itemListProvider = ContextProvider.of(ItemList(14, module))
        val configProvider = ContextProvider.of(UmpProvider(1, module, itemListProvider))
        val taggedHolder = TaggedHolder(module, contextProvider, configProvider, 4)
        this.state = taggedHolder
        val binder = UmpProvider(4, helperProvider, taggedHolder, contextProvider)
        val dependencies = l1_2(module, stateProvider, contextProvider, holderProvider, dao, binder, helperProvider)
        this.listener = ContextProvider.of(ComponentFactory(contextProvider, dependencies, holderProvider, 5))
    }

    /**
     * The theme attribute must resolve or the call throws. Each styleable index gives a resource
     * id that ItemStyleFactory turns into a style, and an absent id arrives as 0.
     */
    constructor(context: Context) {
        val typedArray = context.obtainStyledAttributes(
            MaterialAttributes.resolveTypedValueOrThrow(context, 2130969563, MaterialCalendar::class.java.canonicalName).data,
            com.google.android.material.R.styleable.MaterialCalendar
        )
        this.owner = ItemStyleFactory.create(context, typedArray.getResourceId(4, 0))
        this.listener = ItemStyleFactory.create(context, typedArray.getResourceId(2, 0))
        this.host = ItemStyleFactory.create(context, typedArray.getResourceId(3, 0))
        this.items = ItemStyleFactory.create(context, typedArray.getResourceId(5, 0))
        // Read before recycle, because a recycled TypedArray can no longer be read. A missing
        // color at this index makes the later colors!! throw.
        val colors = MaterialResources.getColorStateList(context, typedArray, 7)
        this.entries = ItemStyleFactory.create(context, typedArray.getResourceId(9, 0))
        this.content = ItemStyleFactory.create(context, typedArray.getResourceId(8, 0))
        this.extra = ItemStyleFactory.create(context, typedArray.getResourceId(10, 0))
        val paint = Paint()
        this.state = paint
        paint.color = colors!!.defaultColor
        // Stays last so every read above happens before the array goes back to the pool.
        typedArray.recycle()
    }

    /**
     * Only stores its arguments for zza_2, with the URL to load kept in state.
     */
    constructor(context: Context?, renderer: d5_2?, versionInfo: VersionInfoParcel?, appInfoDao: AppInfoDao?, session: nn?, tracker: or?, client: Al?, url: String?) {
        this.owner = context
        this.host = renderer
        this.items = versionInfo
        this.entries = appInfoDao
        this.content = session
        this.extra = tracker
        this.listener = client
        this.state = url
    }

    /**
     * Tab indices 0, 1 and 2 match the ordinals setSelectedTab switches on. Every slot must be set
     * before the final call, because setSelectedTab casts owner, items, entries and content.
     */
    constructor(activity: HomeActivity, viewPoint: View, tvAlbums: TextView, tvPhotos: TextView, tvVideos: TextView, callback: HomeCallback?) {
        this.owner = activity
        this.host = viewPoint
        this.items = tvAlbums
        this.entries = tvPhotos
        this.content = tvVideos
        this.extra = callback
        B_2.E(tvAlbums, 100L, TabClickListener(this, 0))
        B_2.E(tvPhotos, 100L, TabClickListener(this, 1))
        B_2.E(tvVideos, 100L, TabClickListener(this, 2))
        // Starts on the albums tab without animation.
        setSelectedTab(MediaGroupType.ALBUMS, false)
    }

    /**
     * Wires the preview screen. The adapter must be in content before refreshItems, which fills
     * it. updateCurrentItem runs only after the starting page is set, so it reads the right item.
     * It passes false, so opening the screen reports no item as shown.
     */
    constructor(activity: PreviewActivity, binding: ActivityMainBinding, dataFactory: ItemList) {
        this.owner = activity
        this.host = binding
        this.items = dataFactory
        val callback = PreviewCallback(this, 0)
        val observer = ChangeObserver(1, this)
        this.listener = observer
        val adapter = PreviewPagerAdapter(activity, PreviewCallback(this, 1), PreviewItemListener(this, 0))
        this.content = adapter
        val viewPager = binding.viewPager
        viewPager.adapter = adapter
        // An empty list finishes the activity here, but the rest of the constructor still runs.
        refreshItems(false)
        loadAd()
        val position = dataFactory.position
        // Only in-range positions are applied. With 5 items, positions 0 to 4 are used, while -1
        // or 5 leaves the pager on its first page.
        if (position >= 0 && position <= dataFactory.items.size - 1) {
            viewPager.setCurrentItem(position, false)
        }
        updateCurrentItem(false)
        // The observer stored in listener is the one registered here, so it stays reachable from
        // this controller.
        RecommendDownloader.addListener(observer)
        activity.previewCallbacks.add(callback)
        viewPager.addOnPageChangeListener(PagerListener(0, this))
        B_2.E(binding.ivInfo, 100L, PreviewClickListener(this, 3))
        B_2.E(binding.llCollect, 100L, PreviewClickListener(this, 4))
        B_2.E(binding.llDelete, 100L, PreviewClickListener(this, 5))
        B_2.E(binding.llShare, 100L, PreviewClickListener(this, 6))
        B_2.E(binding.llEdit, 100L, PreviewClickListener(this, 7))
        B_2.E(binding.llMore, 100L, PreviewClickListener(this, 8))
        B_2.E(binding.ivRotate, 100L, PreviewClickListener(this, 0))
        B_2.E(binding.downloadBtn, 100L, PreviewClickListener(this, 1))
        B_2.E(binding.ivFullScreen, 100L, PreviewClickListener(this, 2))
    }

    /**
     * The adapter gets a fresh copy of the list, so later changes to the ItemList do not reach it
     * until the next refresh. A null adapter is skipped, but an empty list still closes the
     * activity. Passing true re-reads the current page and reports it as shown.
     */
    fun refreshItems(refreshCurrent: Boolean) {
        val adapter = this.content as PreviewPagerAdapter?
        val dataFactory = this.items as ItemList
        if (adapter != null) {
            adapter.items = ArrayList(dataFactory.items)
            adapter.notifyDataSetChanged()
        }
        if (dataFactory.items.isEmpty()) {
            (this.owner as PreviewActivity).finish()
        }
        if (refreshCurrent) {
            updateCurrentItem(true)
        }
    }

    /**
     * Decides the action buttons from the item's download state. Visibility 8 is GONE and 0 is
     * VISIBLE.
     */
    fun updateActionButtons(bean: RecommendItem?) {
        // The message is built once, on the first tree, and sent at debug priority 3 to every
        // registered tree.
        if (LogTree.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isEnabled()) {
                    message = "RecommendTT:: refreshDownloading: dataBean: $bean"
                }
                tree.log(3, message, null)
            }
        }
        val downloaded = bean != null && bean.isDownloaded()
        val mimeType = bean?.media?.mimeType
        val binding = this.host as ActivityMainBinding
        val downloadBtn = binding.downloadBtn
        // The download button shows only until the item is downloaded, and the edit, collect,
        // more, delete and info controls show only after it.
        downloadBtn.visibility = if (downloaded) 8 else 0
        val viewLlEditParent = binding.llEditParent
        viewLlEditParent.visibility = if (downloaded) 0 else 8
        val viewLlShareParent = binding.llShareParent
        // Sharing also needs a non-empty MIME type. A downloaded item with a null or "" type hides
        // share but shows the other controls. A null bean counts as not downloaded, so only the
        // download button shows.
        viewLlShareParent.visibility = if (downloaded && mimeType != null && mimeType.length > 0) 0 else 8
        val viewLlCollectParent = binding.llCollectParent
        viewLlCollectParent.visibility = if (downloaded) 0 else 8
        val viewLlMoreParent = binding.llMoreParent
        viewLlMoreParent.visibility = if (downloaded) 0 else 8
        val viewLlDeleteParent = binding.llDeleteParent
        viewLlDeleteParent.visibility = if (downloaded) 0 else 8
        val alphaImageViewIvInfo = binding.ivInfo
        alphaImageViewIvInfo.visibility = if (downloaded) 0 else 8
        // Its word "Info" sits beside it in the same holder, and comes and goes with it.
        (alphaImageViewIvInfo.parent as View).visibility = alphaImageViewIvInfo.visibility
    }

    /**
     * Always shows the bars first, then reads the item under the pager's current page.
     */
    fun updateCurrentItem(notifyShown: Boolean) {
        var collected = true
        setTopBottomVisibility(true)
        val binding = this.host as ActivityMainBinding
        // getOrNull turns an out-of-range page into a null bean, so an empty list reaches the
        // checks below as null instead of throwing.
        val bean = ((this.items as ItemList).items).getOrNull(binding.viewPager.currentItem) as RecommendItem?
        if (notifyShown && bean != null) {
            RecommendDownloader.onItemShown(bean)
        }
        val isVideo = bean != null && bean.isVideo
        val alphaImageViewIvRotate = binding.ivRotate
        // Rotation is offered for non-video items and for a null bean, and hidden only for video.
        alphaImageViewIvRotate.visibility = if (isVideo) 8 else 0
        val media = bean?.media
        // Marked collected only when the item and its media exist and the media is collected.
        if (bean == null || media == null || !media.isCollect) {
            collected = false
        }
        binding.collectView.setCheck(collected)
        updateActionButtons(bean)
    }

    /**
     * The top and bottom bars always change together, and the activity is told so it can update
     * its orientation.
     */
    fun setTopBottomVisibility(isShow: Boolean) {
        if (LogTree.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isEnabled()) {
                    message = "setTopBottomVisibility: isShow: $isShow"
                }
                tree.log(3, message, null)
            }
        }
        val binding = this.host as ActivityMainBinding
        binding.topBar.visibility = if (isShow) 0 else 8
        binding.bottomBar.visibility = if (isShow) 0 else 8
        val activity = this.owner as PreviewActivity
        activity.updateOrientation(isShow)
        // Any error from changing the window flag is caught and passed to B_2.d, so toggling the
        // bars never throws from here. A null window skips the flag.
        try {
            // 128 is FLAG_KEEP_SCREEN_ON: kept on only while the bars are hidden
            if (!isShow) {
                activity.window?.addFlags(128)
            } else {
                activity.window?.clearFlags(128)
            }
        } catch (th: Throwable) {
            B_2.d(th)
        }
    }

    /**
     * Stores the tab in state, then colors all three tabs with the theme's base color and recolors
     * only the chosen one.
     */
    fun setSelectedTab(tab: MediaGroupType, animate: Boolean) {
        this.state = tab
        val activity = this.owner as HomeActivity
        val color: Int = if (activity.isDarkTheme) {
            B_2.k(activity, 2130968962)
        } else {
            B_2.k(activity, 2130968965)
        }
        val selectedColor = activity.getColor(if (activity.isDarkTheme) 2131099686 else 2131099678)
        val tvAlbums = this.items as TextView
        tvAlbums.setTextColor(color)
        val tvPhotos = this.entries as TextView
        tvPhotos.setTextColor(color)
        val tvVideos = this.content as TextView
        tvVideos.setTextColor(color)
        // Ordinal 0 selects albums, 1 photos and 2 videos, matching the indices given to the tab
        // listeners. Any ordinal above 2 throws.
        val textView: TextView = when (tab.ordinal) {
            0 -> {
                tvAlbums.setTextColor(selectedColor)
                tvAlbums
            }
            1 -> {
                tvPhotos.setTextColor(selectedColor)
                tvPhotos
            }
            2 -> {
                tvVideos.setTextColor(selectedColor)
                tvVideos
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The runnable is posted to the chosen tab's view, so it runs later on that view's queue
        // rather than inline.
        textView.post(DispatchRunnable(this, textView, animate, 12))
    }

    /**
     * In landscape the ad card is hidden and no banner is requested. In portrait the card shows
     * and a banner is requested with the cached ad unit id. Errors are caught and passed to B_2.d.
     */
    fun loadAd() {
        val binding = this.host as ActivityMainBinding
        val activity = this.owner as PreviewActivity
        try {
            val landscape = activity.isLandscape
            val cardViewAdCardView = binding.adCardView
            cardViewAdCardView.visibility = if (landscape) 8 else 0
            if (!landscape) {
                val adId = AdTypeResolver.cache.adUnitIdEight
                val adContainer = binding.adContainer
                InterstitialManager.showBanner(activity, adContainer, adId, AdLoadCallback(0))
            }
        } catch (th: Throwable) {
            B_2.d(th)
        }
    }

    /**
     * Builds the ad web view from the slots the eight-argument constructor stored and wraps it in
     * the returned I6_2. cf(result, 0) is assigned to webView.N().g before loadUrl, so it is in
     * place before loading starts. The URL comes from state.
     */
    @Throws(zzchn::class)
    override fun zza_2(): I6_2 {
        val webViewFactory = AdServices.INSTANCE.webViewFactory
        val sizeSpec = SizeSpec(0, 0, 0)
        val webViewSettings = N6_2()
        val context = this.owner as Context?
        val versionInfo = this.items as VersionInfoParcel?
        val appInfoDao = this.entries as AppInfoDao?
        val tracker = this.extra as or?
        val client = this.listener as Al?
        val webView: We = la_2.g(sizeSpec, context, versionInfo, this.host as d5_2?, webViewSettings, null, client, this.content as nn?, null, null, tracker, null, "", appInfoDao, false, false)
        val result = I6_2(webView)
        webView.N().g = cf(result, 0)
        webView.loadUrl(this.state as String?)
        return result
    }

    // viewer group: the preview screen's parts under the names its click handlers use
    val activity: Any? get() = owner
    /**
     * Same slot as indicator and view, so its type depends on the constructor.
     */
    val binding: Any? get() = host
    val dataFactory: Any? get() = items
    val pagerAdapter: Any? get() = content
    // dispatch2 group: the home tab bar's indicator view under the name its animation uses
    val indicator: Any? get() = host
    /**
     * Returns the binding on a preview instance and the indicator view on a home instance.
     */
    override val view: Any? get() = host

    /** The open info dialog, more popup and delete dialog, kept so the next tap dismisses them first. */
    @JvmField
    var infoDialog: Any? = null
    @JvmField
    var morePopup: Any? = null
    @JvmField
    var deleteDialog: Any? = null

    /**
     * Another name for setTopBottomVisibility, so hiding the controls also keeps the screen on.
     */
    fun showControls(show: Boolean) = setTopBottomVisibility(show)
}
