/*
 * Loads and shows app open ads through the ads SDK, keeping at most one loaded ad per ad unit id
 * in loadedAds. load marks the id as in flight in the inherited loadedFlags and hands an
 * AppOpenLoadCallback to AppOpenAd.load. That callback fills loadedAds on success, or for
 * retryable errors it raises retryCounts and posts timeoutRunnable to reload later. showAd takes
 * the cached ad out whether or not it shows one, so each ad is shown at most once, and a cache
 * miss starts a new load.
 */
package app.ads2

import admob.OpenAdManager
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.media.action.MediaUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.brisafen.common.BaseApplication
import events.EventLogger
import java.util.concurrent.ConcurrentHashMap
import logging.LoggerRegistry
import logtree.LogTree

object AppOpenAdManager  : AdHandler() {

    @JvmField
    var currentAdId: String? = null
    @JvmField
    val loadedAds = ConcurrentHashMap<String, AppOpenAd>()

    @JvmField
    val retryCounts = HashMap<String, Int>()

    @JvmField
    val lock = Any()
    @JvmField
    val showCallbacks = HashMap<String, (() -> Unit)?>()

    //open广告加载重试逻辑
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    val timeoutRunnable = Runnable { currentAdId?.let { load(it) } }

    /**
     * Whole seconds since time, capped in the label: a start 5000 ms ago gives "5s", 60 s gives
     * "60s", and 61 s gives "over60s".
     */
    fun formatRemaining(adlm:AppOpenAdManager,time : Long) = ((android.os.SystemClock.elapsedRealtime() - time) / 1000).let {
        var f :Boolean = it > 60
        if (f) "over60s" else "${it}s"
    }
    override fun isLoaded(adId: String) = loadedAds[adId] != null

    override fun load(adId : String) {
        cancelTimeout(adId)
        currentAdId = adId
        // Dropping a queued retry here keeps that retry from starting a second load once this one
        // has begun.
        mainHandler.removeCallbacks(timeoutRunnable)
        LogTree.debug { "AppOpenAdManager:: load: $adId" }
        if (disabled) return
        if (!isAdEnabled(adId)) return

        // A load for this id is already in flight, so duplicate requests are ignored until the
        // callback clears the flag.
        if (loadedFlags[adId] == true) {
            return
        }

        loadedFlags[adId] = true
        LogTree.debug { "open_load_ad" }
        AndroidUtils.analytics?.logEvent("open_load_ad", null)

        val startTime = SystemClock.elapsedRealtime()
        // 获取有效的 Context
        val globalContext = BaseApplication.instance
        val appContext = BaseApplication.instance ?: return // Context 获取失败则跳过
        val loadCallback = AppOpenLoadCallback(adId, appContext, startTime)
        AppOpenAd.load(appContext, adId, AdRequest.Builder().build(), loadCallback)

    }

    override fun showAd(
        activity: Activity, adId: String,
        foreground: (() -> Unit)?
    ): Boolean {
        if (disabled)return false
        var isShown = false
        val ad = loadedAds[adId]
        LogTree.debug { "showAd: adId=$adId ad=$ad ${ad != null}" }

        if (ad != null) {
            EventLogger.logEvent("open_show_ad", null, LoggerRegistry)
            AndroidUtils.analytics?.logEvent("open_show_ad", null)
            showCallbacks.put(adId,foreground)
            ad.show(activity)
            OpenAdManager.isShowing = true
            isShown = true
        } else {
            load(adId)
        }
        // Removal runs in both branches, so a shown ad can never be shown again.
        loadedAds.remove(adId)
        return isShown
    }


}
