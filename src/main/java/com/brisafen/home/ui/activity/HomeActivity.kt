/*
 * Runs the home screen. initContent inflates the layout, and then initContent, onStart and
 * onResume each call setupHome. setupHome does nothing until storage permission exists and then
 * runs once per instance, guarded by bindingInitialized. It builds the four-tab NavController,
 * registers media-store and LiveData observers that releaseResources later removes, handles the
 * open and share requests waiting in companion fields, and starts the consent flow. onResume then
 * picks at most one of a rating dialog, a premium tip dialog or an option picker. Companion fields
 * keep state across activity instances in the same process.
 */
package com.brisafen.home.ui.activity

import app.offline.OfflineChecker
import app.album.listener.TaggedDelegate
import app.ads2.InitValueSupplier
import app.ads2.InterstitialAdManager
import app.home.album.AlbumLoadState
import app.home.album.HomeController
import app.home.album.BackgroundTaskDispatcher
import app.chat.ChatTaskAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import base.BaseActivity
import billing.BillingFlow
import billing.SubscriptionManager
import app.binding2.ActivityPlayerBinding
import cache.CacheManager
import com.applovin.impl.E_2
import com.brinelin.image.ImageEditActivity
import com.google.android.gms.internal.ads.GH
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.ump.ConsentRequestParameters
import com.brisafen.common.BaseApplication
import com.brisafen.common.firebase.app.AppInfoDatabase
import com.brisafen.common.media.data.MediaData
import config.RemoteConfig
import ads.SubscribeCallback
import ads.ConsentLoadListener
import ads.ConsentManager
import ads.monitor.ScreenStateMonitor
import consentlog.ConsentLogMessage
import dialog.ExitDialog
import app.core.dialog.PremiumDialog
import app.discount.VipTimer
import app.core.firebase.AndroidUtils
import app.gallery.GalleryNavigator
import app.main.MultiHolder
import app.core.ui.DiscountVisibilityUpdater
import app.core.ui.FunctionObserverAdapter
import app.core.ui.HomeBackAction
import app.core.ui.HomeClickListener
import app.core.ui.HomeIdleHandler
import app.core.ui.HomeMediaCallback
import app.core.ui.ShareRunnable
import app.core.ui.VipStateLogger
import home.VipTimerObserver
import app.helper.ActivityCallbacks
import app.core.logging.DelegateHolder
import logs.LoggerRegistry
import app.media4.FolderManager
import app.media4.RuleConfig
import nav.NavController
import observe.ActionDispatcher
import app.collage.ActionDispatcher as CollageActionDispatcher
import app.observers.LazyMessage
import app.observers.UriObserver
import app.dispatch3.DispatchUtils
import app.core.prefs.StorageUtil
import app.secret.listeners.GalleryData
import app.recommend.RecommendDownloader
import app.recommend.RecommendPanel
import app.appstate.AppStateObserver
import tabs.BaseController
import tabs.NavClickListener
import tabs.TabType
import app.core.dialog.RatingDialog
import text.StringFormatter
import app.collage.dialog.OptionPickerDialog
import app.scope.MainThreadRunner
import app.media.action.LowMemoryChecker
import app.media.action.MediaUtils
import java.util.Calendar
import java.util.Locale
import eventlog.EventLogger
import logger.Logger

class HomeActivity : BaseActivity() {

    /**
     * setupHome reads this, so initContent must assign it before setupHome gets past its
     * permission check.
     */
    lateinit var binding: ActivityPlayerBinding
    /**
     * Stays null until setupHome has finished wiring the tabs, so onBackPressed, onResume and
     * releaseResources all check it before use.
     */
    var navController: NavController? = null
    /**
     * Becomes true the first time setupHome passes its permission check. This limits setupHome's
     * body to one run per instance and lets onNewIntent handle pending data only after setup.
     */
    var bindingInitialized = false
    /**
     * Holds the last dialog made by onBackPressed, so the next back press dismisses it before
     * replacing it.
     */
    var exitDialog: ExitDialog? = null
    var pendingUnused = false
    val holder = MultiHolder(this, ActionDispatcher(29))
    /**
     * These four observers are kept in fields because setupHome registers them with
     * observeForever. Only releaseResources, passing these same instances, takes them off again.
     */
    val vipObserver = AppStateObserver(3)
    val limitObserver = VipTimerObserver(this, 0)
    val triggerObserver = VipTimerObserver(this, 1)
    private val galleryStateObserver = FunctionObserverAdapter(0, ActionDispatcher(28))

    companion object {
        // Static, so it survives activity recreation within the process. onResume clears it only
        // after setup has completed, and it gates both the rating check and the option picker.
        @JvmField
        var isFirstResume = true

        // Receives BaseApplication.billingLock updates through the FunctionObserverAdapter that
        // initContent registers.
        @JvmField
        val appStateCallback = ActionDispatcher(27)

        // appStateCallback sets this once billingLock reports an activity.
        @JvmField
        var isStarted = false

        // Read and cleared by dealPendingData. Because it is static, a value stored before the
        // home screen is set up waits until setupHome runs.
        @JvmField
        var pendingOpenUri: Uri? = null

        // Also consumed by dealPendingData, which clears it right after queuing the share work.
        @JvmField
        var pendingShareList: ArrayList<Uri>? = null

        // Static guard, so the days-since-first-open event is logged once per process, not on
        // every creation of the activity.
        @JvmField
        var firstCreateDone = false

        @JvmStatic
        /** The content type the resolver gives for uri, or null. */
        fun getMimeType(context: Context, uri: Uri): String? = context.contentResolver.getType(uri)

        @JvmStatic
        fun getFileExtension(context: Context, uri: Uri): String? {
            val mimeType = context.contentResolver.getType(uri)
            var extension: String?
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                if (extension == null) {
                    // Lowercasing with Locale.ROOT keeps the "video" match from depending on the
                    // device language.
                    val s = mimeType.lowercase(Locale.ROOT)
                    extension = if (s.contains("video", false)) {
                        "mp4"
                    } else {
                        "jpg"
                    }
                }
            } else {
                extension = null
            }
            return extension
        }
    }

    /** The delete's loading flag from the selection bar: shows or hides the progress dialog. */
    fun updatePaidFeatures(loading: Boolean) = showProgress(null, loading)

    /**
     * Splits VipTimer.remainingMillis using millisecond divisors. Example: 3,725,000 gives hour 1,
     * minute 125,000/60,000 = 2 and second 5,000/1,000 = 5. isRunning is true only when the timer
     * is running and not paused. The values go both to VipStateLogger and, through
     * MainThreadRunner, to DiscountVisibilityUpdater.
     */
    fun showVipTimer() {
        val totalSec = VipTimer.remainingMillis
        val hour = totalSec / 3600000
        val minute = totalSec % 3600000 / 60000
        val second = totalSec % 60000 / 1000
        val isRunning = !VipTimer.paused && VipTimer.running

        Logger.logDebug(
            VipStateLogger(isRunning, hour, minute, second)
        )

        MainThreadRunner.runOnMain(
            DiscountVisibilityUpdater(this, isRunning, hour, minute, second)
        )
    }

    fun dealPendingData() {
        // This logging pattern recurs throughout the class. The message is built at most once, at
        // the first tree, and only while logging is enabled. The same string then goes to every
        // tree at priority 3, and nothing is built when there are no trees.
        if (Logger.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && Logger.isLoggable()) {
                    message = "HomeActivityTT:: dealReceiveData: "
                }
                tree.log(3, message, null)
            }
        }
        // The share list and the open uri are handled independently, so both can be acted on in
        // the same call.
        val paths = pendingShareList
        if (paths != null) {
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = EventLogger.concat(paths.size, "HomeActivityTT:: dealShareData: pathList.size: ")
                    }
                    tree.log(3, message, null)
                }
            }
            // The progress dialog is shown before the work is queued; it is not hidden here.
            showProgress(null, true)
            // The share work runs on FolderManager.executor rather than on the calling thread.
            FolderManager.executor.execute(ShareRunnable(paths, this, paths, 0))
            // Cleared as soon as the work is queued, not when it finishes, so a second call (from
            // onNewIntent, for example) does not queue the same list again.
            pendingShareList = null
        }
        val uri = pendingOpenUri
        if (uri != null) {
            val mediaList = ArrayList<MediaData>()
            // The open-success events are logged only when this returns a non-null MediaData.
            val mediaData = w1_2.B(this, uri)
            if (mediaData != null) {
                EventLogger.logEvent(null, "open_success")
                val analytics = AndroidUtils.analytics
                analytics?.logEvent("open_success", null)
                if (Logger.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && Logger.isLoggable()) {
                            message = "HomeActivityTT:: dealOpenData: mediaData: $mediaData"
                        }
                        tree.log(3, message, null)
                    }
                }
                mediaList.add(mediaData)
            }
            // The list holds at most one item, and GalleryNavigator.open runs only when the uri
            // produced a MediaData.
            if (!mediaList.isEmpty()) {
                GalleryNavigator.open(this, GalleryData(mediaList, 0, 1, null, 1))
            }
            // Cleared whether or not anything opened, so a uri that yields no MediaData is dropped
            // rather than retried.
            pendingOpenUri = null
        }
    }

    fun setupHome() {
        Logger.logDebug(HomeBackAction(this, 1))

        // bindingInitialized is set before any wiring, so every later call from onStart, onResume
        // or initContent returns here at once.
        if (!hasStoragePermission || bindingInitialized) return
        bindingInitialized = true

        val app = BaseApplication.instance
        // Media data is initialised once per application, through permissionInitDone, and only
        // when DispatchUtils.isReady(app) holds.
        if (app != null && !app.permissionInitDone && DispatchUtils.isReady(app)) {
            app.permissionInitDone = true
            app.initMediaData()
        }

        val binding = binding
        val launcher = NavController()
        launcher.activity = this
        launcher.binding = binding

        val photoLayout = binding.bottomLayout
        val mediaLayout = binding.progressLayout
        val recommendLayout = binding.sideLayout
        val playLayout = binding.topLayout
        // The order of these lists matches the indexes 0 to 3 given to the NavClickListener
        // instances below: photo, media, recommend, play.
        launcher.navLayouts = listOf(photoLayout, mediaLayout, recommendLayout, playLayout)
        launcher.navIcons = listOf(
            binding.prevIcon,
            binding.nextIcon,
            binding.fullscreenIcon,
            binding.playIcon
        )

        // When RuleConfig.dirty is set, the media and photo tabs swap places and the media tab is
        // selected at start. Both views are removed before being re-added because Android's
        // addView throws for a child that already has a parent.
        if (RuleConfig.dirty) {
            binding.controlsLayout.apply {
                removeView(photoLayout)
                removeView(mediaLayout)
                addView(mediaLayout, 1)
                addView(photoLayout, 3)
            }
        }

        // Each tab's click listener carries the same index that its layout has in navLayouts.
        B_2.E(photoLayout, 100L, NavClickListener(launcher, 0))
        B_2.E(mediaLayout, 100L, NavClickListener(launcher, 1))
        B_2.E(recommendLayout, 100L, NavClickListener(launcher, 2))
        B_2.E(playLayout, 100L, NavClickListener(launcher, 3))

        // The recommend tab and endSpace share one flag, and the play tab and startSpace share
        // another. Each tab and its spacer therefore show or hide together.
        recommendLayout.visibility = if (com.bumptech.glide.c_2.w("is_show_recommend")) View.VISIBLE else View.GONE
        binding.endSpace.visibility = if (com.bumptech.glide.c_2.w("is_show_recommend")) View.VISIBLE else View.GONE

        playLayout.visibility = if (RemoteConfig.getInstance().getBoolean("is_play_open")) View.VISIBLE else View.GONE
        binding.startSpace.visibility = if (RemoteConfig.getInstance().getBoolean("is_play_open")) View.VISIBLE else View.GONE

        // Selection happens before navController is assigned, so other methods see the controller
        // only once a tab is selected.
        launcher.select(if (RuleConfig.dirty) TabType.MEDIA else TabType.PHOTO)
        navController = launcher
        showVipTimer()

        binding.moveLayout.setOnClickListener(HomeClickListener(this, 0))
        binding.backIcon.setOnClickListener(HomeClickListener(this, 1))

        // The five CacheManager caches are emptied on each setup of a new home instance.
        CacheManager.cache1.clear()
        CacheManager.cache2.clear()
        CacheManager.cache3.clear()
        CacheManager.cache4.clear()
        CacheManager.cache5.clear()

        // observeForever has no lifecycle owner, so these observers stay attached until
        // releaseResources removes them.
        VipTimer.triggerTimeStore.observeForever(triggerObserver)
        VipTimer.limitTimeStore.observeForever(limitObserver)

        // Watch the image and video stores for changes
        val appContext: Context = getApplication()
        // Registered once per process while primaryStore is null. Both internal and external image
        // URIs are watched, with descendants included. releaseResources nulls the field, so a
        // later setup registers again.
        if (FolderManager.primaryStore == null) {
            val observer = UriObserver(MediaUtils.getMainHandler(), BackgroundTaskDispatcher(12))
            FolderManager.primaryStore = observer
            appContext.contentResolver?.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, observer)
            appContext.contentResolver?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        }
        // The same scheme as for images, applied to the video URIs with secondaryStore and
        // BackgroundTaskDispatcher(13).
        if (FolderManager.secondaryStore == null) {
            val observer = UriObserver(MediaUtils.getMainHandler(), BackgroundTaskDispatcher(13))
            FolderManager.secondaryStore = observer
            appContext.contentResolver?.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer)
            appContext.contentResolver?.registerContentObserver(MediaStore.Video.Media.INTERNAL_CONTENT_URI, true, observer)
        }

        // These static slots hold callbacks tied to this activity until something else replaces
        // them.
        ImageEditActivity.editSession = HomeMediaCallback(this, 1)
        GalleryNavigator.liveState.observeForever(
            galleryStateObserver
        )
        BillingFlow.listener = TaggedDelegate(23, this)
        SubscriptionManager.vipStateLiveData.observeForever(vipObserver)
        // Runs here so that open or share requests stored before setup are handled on the first
        // completed setup.
        dealPendingData()
        // The offline watch starts with the home screen
        OfflineChecker.start()

        // Consent counts as granted only when a ConsentManager instance exists and reports
        // consentGranted. That result both gates the idle handler and is captured in onReady.
        val consentManager = ConsentManager.instance
        val canRequestAds = consentManager != null && consentManager.consentGranted
        if (canRequestAds) {
            Looper.myQueue().addIdleHandler(HomeIdleHandler())
        }
        // Wires consentFlow to this activity, to onReady as its pendingMap, and to the
        // application's lifecycle callbacks through its context.
        val consentFlow = ScreenStateMonitor(2)
        val onReady = LazyMessage(this, canRequestAds, 5)
        if (Logger.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && Logger.isLoggable()) {
                    message = "show: "
                }
                tree.log(3, message, null)
            }
        }
        consentFlow.receiver = this
        consentFlow.pendingMap = onReady
        application.registerActivityLifecycleCallbacks(consentFlow.context as ActivityCallbacks)
        if (Logger.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && Logger.isLoggable()) {
                    message = "subscribe: consentManager: " + ConsentManager.instance
                }
                tree.log(3, message, null)
            }
        }
        // With no ConsentManager instance, no callbacks are attached, and the branch below does
        // nothing either.
        val listenerTarget = ConsentManager.instance
        if (listenerTarget != null) {
            val onUpdated = SubscribeCallback(consentFlow, 0)
            val onFailed = CollageActionDispatcher(this, 2, consentFlow)
            val onFinished = SubscribeCallback(consentFlow, 1)
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = "observe: onUpdated: $onUpdated"
                    }
                    tree.log(3, message, null)
                }
            }
            // These three assignments replace whatever callbacks an earlier home instance left on
            // the shared manager.
            listenerTarget.consentCallback = onUpdated
            listenerTarget.adController = onFailed
            listenerTarget.fallbackCallback = onFinished
        }
        Logger.logDebug(ConsentLogMessage(consentFlow))
        // Picks one of three paths. If consent is already granted, onReady runs at once. If the
        // form is ready, it is shown. Otherwise a consent info update is requested through the UMP
        // API, with new ConsentLoadListener instances for the same manager as success and failure
        // listeners.
        val currentManager = ConsentManager.instance
        if (currentManager != null && currentManager.consentGranted) {
            (consentFlow.pendingMap as LazyMessage?)?.invoke()
        } else if (currentManager != null && currentManager.isConsentFormReady()) {
            ConsentManager.instance?.showConsentForm(this)
        } else {
            val requester = ConsentManager.instance
            if (requester != null) {
                if (Logger.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && Logger.isLoggable()) {
                            message = "requestUpdate: activity: $this"
                        }
                        tree.log(3, message, null)
                    }
                }
                EventLogger.logEvent(null, "consent_info_request")
                val analytics = AndroidUtils.analytics
                analytics?.logEvent("consent_info_request", null)
                // The parameters are built fresh from the Builder held in requestQueue for each
                // request.
                val parameters = (requester.requestQueue.value as ConsentRequestParameters.Builder).build()
                requester.consentInformation.requestConsentInfoUpdate(
                    this,
                    parameters,
                    ConsentLoadListener(requester),
                    ConsentLoadListener(requester)
                )
            }
        }

        // Reports the page seen before home. If lastPage ends with "AdActivity" (case-sensitive),
        // "last_advert" and "report_last_page_advert3" are sent; otherwise
        // "report_last_page_normal3". Either way the bundle's type is lastPage, which may be null.
        // Any Throwable is caught, so reporting cannot abort setup.
        try {
            val lastPage = BaseApplication.lastPage
            if (lastPage != null && lastPage.endsWith("AdActivity", false)) {
                AndroidUtils.logAnalyticsEvent("last_advert", null)
                val bundle = com.bumptech.glide.c_2.d()
                bundle.putString("type", lastPage)
                DelegateHolder.logDebug(ChatTaskAction(bundle, "report_last_page_advert3"))
                val analytics = AndroidUtils.analytics
                analytics?.logEvent("report_last_page_advert3", bundle)
            } else {
                val bundle = com.bumptech.glide.c_2.d()
                bundle.putString("type", lastPage)
                DelegateHolder.logDebug(ChatTaskAction(bundle, "report_last_page_normal3"))
                val analytics = AndroidUtils.analytics
                analytics?.logEvent("report_last_page_normal3", bundle)
            }
        } catch (e: Throwable) {
            B_2.d(e)
        }
    }

    /**
     * If the home tab's album loader is in any mode other than NORMAL, back resets it and stops
     * there. Otherwise an exit dialog is built. super.onBackPressed is never called, so back never
     * finishes the activity directly.
     */
    override fun onBackPressed() {
        val navController = navController
        if (navController != null) {
            val controller = navController.homeController as HomeController?
            if (controller != null) {
                val loader = controller.loader
                var shouldReset = false
                if (loader != null && loader.mode as AlbumLoadState != AlbumLoadState.NORMAL) {
                    shouldReset = true
                }
                if (shouldReset && loader != null) {
                    loader.reset()
                }
                if (shouldReset) {
                    return
                }
            }
        }

        val dialog = exitDialog
        // Dismissing the old dialog first keeps repeated back presses from stacking exit dialogs.
        if (dialog != null) {
            dialog.dismiss()
        }

        EventLogger.logEventTo("home_back_show", null, LoggerRegistry.root)
        val analytics = AndroidUtils.analytics
        analytics?.logEvent("home_back_show", null)

        val message = getString(2131951721)
        val newDialog = ExitDialog(
            this,
            message,
            HomeBackAction(this, 0)
        )
        // Stored before being handed on, so the next back press can dismiss it.
        exitDialog = newDialog
        C1_2.q(newDialog)
    }

    override fun onNewIntent(intent: Intent) {
        // The intent is only logged. The data to handle comes from the companion fields, which are
        // drained only once setup is done.
        super.onNewIntent(intent)
        if (Logger.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && Logger.isLoggable()) {
                    message = "HomeActivityTT:: onNewIntent: intent: $intent"
                }
                tree.log(3, message, null)
            }
        }
        if (bindingInitialized) {
            dealPendingData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Captured so the sync block runs only on the resume where setupHome newly completes, such
        // as when permission was granted after onStart's setupHome had returned early.
        val wasInitialized = bindingInitialized
        setupHome()
        if (!wasInitialized && bindingInitialized) {
            if (FolderManager.isLoggedIn()) {
                if (Logger.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && Logger.isLoggable()) {
                            message = "HomeActivityTT:: onStart: to refreshMediaData"
                        }
                        tree.log(3, message, null)
                    }
                }
                if (bindingInitialized) {
                    FolderManager.startSync()
                }
            } else {
                // When not logged in, the time is pushed 15 s ahead on the elapsedRealtime clock;
                // for example, 100,000 becomes 115,000.
                FolderManager.lastSyncTime = SystemClock.elapsedRealtime() + 15000L
            }
        }

        val navController = navController
        if (navController != null) {
            // The current tab's controller is refreshed on every resume.
            val tabController = navController.currentController as BaseController?
            tabController?.refresh()
        }

        Logger.logDebug(InitValueSupplier(14))

        // Becomes true when the rating dialog reports it was shown or when the premium tip dialog
        // opens. At most one of the two is tried on each resume.
        val dialogShown = run {
            if (isFirstResume) {
                val now = System.currentTimeMillis()
                // The install time is read from record4. A missing value gives 0, and a parse
                // failure prints the stack and also gives 0. With 0, dayDiff is enormous, so the
                // half-day check passes.
                val installMillis = try {
                    AppInfoDatabase.appInfo?.record4?.toLong() ?: 0L
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }

                // Divides by the number of milliseconds in a day to get fractional days. Example:
                // 18 hours is 64,800,000 ms, giving 0.75, which passes the 0.5 check.
                val dayDiff = (now - installMillis) / 8.64E7f
                if (Logger.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && Logger.isLoggable()) {
                            message = "getDayFromInstall: dif: $dayDiff"
                        }
                        tree.log(3, message, null)
                    }
                }

                if (dayDiff > 0.5f) {
                    val lastTime = StorageUtil.getPref(
                        0L,
                        "home_resume_score_trigger_time"
                    ) as Long
                    // With no stored trigger time, the default 0 makes elapsed the whole epoch
                    // time, so the cooldown is met.
                    val elapsed = System.currentTimeMillis() - lastTime
                    val remoteConfig = com.bumptech.glide.c_2.d
                    // The cooldown is in seconds and counts as 0 when c_2.d is null. Example:
                    // 86,400 requires more than 86,400,000 ms since the last trigger. Premium
                    // users never get this dialog.
                    val cooldown = if (remoteConfig != null) remoteConfig.getLong("score_home_cool_time") else null

                    if (elapsed > (cooldown ?: 0L) * 1000L && !SubscriptionManager.hasPremium) {
                        // The trigger time is stored before the attempt, so the cooldown starts
                        // even if RatingDialog.show shows nothing.
                        StorageUtil.putPref(
                            System.currentTimeMillis(),
                            "home_resume_score_trigger_time"
                        )
                        // Leaves the run block with the dialog's result, so the premium tip checks
                        // are skipped on this path.
                        return@run RatingDialog.show(this, true)
                    }
                }
            }

            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = GH.h("BillingTT:: checkInterstitialShow: isShowVipEnter: ", SubscriptionManager.canUseFeatures())
                    }
                    tree.log(3, message, null)
                }
            }
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = GH.h("BillingTT:: checkInterstitialShow: is7DayFree: ", SubscriptionManager.freeTrial7Day)
                    }
                    tree.log(3, message, null)
                }
            }
            Logger.logDebug(InitValueSupplier(7))
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = EventLogger.concat(MediaUtils.getPremiumTipTimes(), "BillingTT:: checkInterstitialShow: getShowTimes: ")
                    }
                    tree.log(3, message, null)
                }
            }
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = EventLogger.concat(MediaUtils.getPremiumAutoTimes(), "BillingTT:: checkInterstitialShow: getTodayIsShow: ")
                    }
                    tree.log(3, message, null)
                }
            }
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = GH.h("BillingTT:: checkInterstitialShow: isAlreadyShow: ", PremiumDialog.sTrackedVisible)
                    }
                    tree.log(3, message, null)
                }
            }

            // The tip shows only when canUseFeatures holds, an interstitial was shown less than 2
            // s ago, fewer than 6 tips were shown in total, fewer than 2 today, and no
            // PremiumDialog is visible. Example: an ad shown at elapsedRealtime 50,000 and a
            // resume at 51,500 give 1,500 < 2,000.
            if (SubscriptionManager.canUseFeatures()) {
                if (SystemClock.elapsedRealtime() - InterstitialAdManager.lastShowTime < 2000L &&
                    MediaUtils.getPremiumTipTimes() < 6 &&
                    MediaUtils.getPremiumAutoTimes() < 2 &&
                    !PremiumDialog.sTrackedVisible
                ) {
                    if (Logger.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && Logger.isLoggable()) {
                                message = "BillingTT:: checkShowPremiumTipDialog: "
                            }
                            tree.log(3, message, null)
                        }
                    }
                    // Increments the lifetime counter checked against the limit of 6 above.
                    val tipTimes = MediaUtils.getPremiumTipTimes() + 1
                    StorageUtil.putPref(tipTimes, "premium_tip_times")

                    val nextAutoTimes = MediaUtils.getPremiumAutoTimes() + 1
                    // The daily count is stored under a key built from the month (Calendar.MONTH,
                    // zero-based) and the day of the month, so each calendar day gets its own key.
                    val calendar = Calendar.getInstance()
                    val month = calendar.get(2)
                    val day = calendar.get(5)
                    val key = StringFormatter.buildKey(month, day, "premium_auto_", "_")
                    StorageUtil.putPref(nextAutoTimes, key)

                    // Set before the dialog is handed on, so a resume while it is open does not
                    // open a second one.
                    PremiumDialog.sTrackedVisible = true
                    C1_2.q(PremiumDialog(this, "InterstitialAfter"))
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        // All of this waits for setup to complete, so resumes without permission keep
        // isFirstResume true. The picker appears only on the first resume, only if no dialog was
        // shown above, and only while AndroidUtils.initialized is false.
        if (bindingInitialized) {
            if (isFirstResume && !dialogShown && !AndroidUtils.initialized) {
                C1_2.q(OptionPickerDialog(this, HomeMediaCallback(this, 2)))
            }
            isFirstResume = false
            // After this flag is set, the picker never appears again in the process. commit writes
            // the preference synchronously.
            if (!AndroidUtils.initialized) {
                AndroidUtils.initialized = true
                getSharedPreferences("base_sp", 0)
                    .edit()
                    .putBoolean("theme_first_choose", true)
                    .commit()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Logger.logDebug(InitValueSupplier(13))
        // Every start with a completed setup and a login calls startSync, while onResume does the
        // same only on the resume that completes setup.
        setupHome()

        if (FolderManager.isLoggedIn()) {
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = "HomeActivityTT:: onStart: to refreshMediaData"
                    }
                    tree.log(3, message, null)
                }
            }
            if (bindingInitialized) {
                FolderManager.startSync()
            }
        } else {
            FolderManager.lastSyncTime = SystemClock.elapsedRealtime() + 15000L
        }

        LowMemoryChecker.checkLowMemory(this, 200L)
    }

    override fun onStop() {
        // Only logs; nothing registered in setupHome is undone here.
        super.onStop()
        if (Logger.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && Logger.isLoggable()) {
                    message = "HomeActivityTT:: onStop: "
                }
                tree.log(3, message, null)
            }
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        // Keeps a static reference to this instance on BaseApplication.
        BaseApplication.homeActivity = this

        val bg = B_2.k(this, 2130968952)
        val text = B_2.k(this, 2130968948)
        applyBarColors(bg, text)

        // Must come before setupHome below, because setupHome reads binding as soon as its
        // permission check passes.
        binding = androidx.databinding.DataBindingUtil.setContentView(
            this,
            2131558430
        ) as ActivityPlayerBinding

        Logger.logDebug(InitValueSupplier(15))

        BaseApplication.billingLock.observeForever(
            FunctionObserverAdapter(0, appStateCallback)
        )
        setupHome()

        // The first-open time is stored once under "day_record_first_open", with -1 marking a
        // missing value, so the first run logs a diff of 0.
        if (!firstCreateDone) {
            firstCreateDone = true
            val now = System.currentTimeMillis()
            var firstOpen = StorageUtil.getPref(-1L, "day_record_first_open") as Long
            if (firstOpen == -1L) {
                StorageUtil.putPref(now, "day_record_first_open")
                firstOpen = now
            }
            val diff = now - firstOpen
            if (Logger.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && Logger.isLoggable()) {
                        message = E_2.o(diff, "HomeActivityTT:: onBaseCreate: difTime: ")
                    }
                    tree.log(3, message, null)
                }
            }

            // A negative diff, from the clock moving back, logs nothing. Whole days pick the
            // label. Example: 10 days gives "start_app_day_10", 45 gives "start_app_day_2Month"
            // and 400 gives "start_app_day_2Year".
            if (diff >= 0L) {
                val days = (diff / 24 / 60 / 60 / 1000).toInt()
                val label = when {
                    days < 30 -> days.toString()
                    days < 60 -> "2Month"
                    days < 90 -> "3Month"
                    days < 180 -> "4_6Month"
                    days < 360 -> "7_12Month"
                    else -> "2Year"
                }
                val eventName = String.format("start_app_day_%s", label)
                EventLogger.logEvent(null, eventName)
                val analytics = AndroidUtils.analytics
                analytics?.logEvent(eventName, null)
            }
        }
    }

    override fun releaseResources() {
        super.releaseResources()

        // This unregisters the observers registered in setupHome and clears their static fields,
        // so a later setupHome registers new ones.
        val imageObserver = FolderManager.primaryStore
        if (imageObserver != null) {
            contentResolver?.unregisterContentObserver(imageObserver)
            FolderManager.primaryStore = null
        }
        val videoObserver = FolderManager.secondaryStore
        if (videoObserver != null) {
            contentResolver?.unregisterContentObserver(videoObserver)
            FolderManager.secondaryStore = null
        }

        // Removes the same instances that setupHome attached with observeForever, so they stop
        // receiving updates after release.
        SubscriptionManager.vipStateLiveData.removeObserver(vipObserver)
        GalleryNavigator.liveState.removeObserver(galleryStateObserver)
        VipTimer.triggerTimeStore.removeObserver(triggerObserver)
        VipTimer.limitTimeStore.removeObserver(limitObserver)
        BaseApplication.billingLock
            .removeObserver(FunctionObserverAdapter(0, appStateCallback))

        // This cleanup runs only when setupHome created a controller. It detaches the home tab's
        // scroll listener, and it stops the recommend panel's animation and removes its result
        // listener and download observer.
        val nav = navController
        if (nav != null) {
            val controller = nav.homeController as HomeController?
            if (controller != null) {
                GalleryNavigator.liveState.removeObserver(controller.scrollListener)
            }

            val panel = nav.recommendPanel as RecommendPanel?
            if (panel != null) {
                panel.binding.imageTwo.clearAnimation()
                panel.activity.resultListeners.remove(panel.activityResultListener)
                RecommendDownloader.itemUpdates.removeObserver(panel.reloadAction)
            }
        }
    }

}
