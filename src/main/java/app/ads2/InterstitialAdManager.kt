/*
 * Loads interstitial ads per unit id and shows them subject to a cooldown measured from
 * lastShowTime. load checks the disabled state, whether the id is enabled and the loading flag. It
 * then sets the flag, reports the event and hands the request and an mm callback to
 * InterstitialAd.load. showWithTimeout shows the stored ad once the cooldown has passed. It then
 * drops the ad, stores the fallback callback and starts loading the next one, returning whether an
 * ad was there.
 */
package app.ads2

import com.brisafen.common.BaseApplication
import android.app.Activity
import android.os.SystemClock
import app.action2.LazyActionInvoker
import com.google.android.gms.ads.AdRequest
import app.chat.ChatTaskAction
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.interstitial.InterstitialAd
import app.lock.listeners.LogMessageSupplier
import app.logging.LoggerRegistry
import app.media.action.MediaUtils
import com.google.android.gms.internal.ads.mm
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * InterstitialAdManager：
 * - 加载并展示插屏广告
 */
object InterstitialAdManager : AdHandler() {

    val lock = Any()
    /**
     * Removed as soon as an ad is shown, so each ad object is shown at most once.
     */
    val loadedAds = ConcurrentHashMap<String, InterstitialAd>()
    @JvmField
    val pendingCallbacks = HashMap<String, (() -> Unit)?>()
    val loadingFlags = HashMap<String, Boolean>()

    @JvmField
    var lastShowTime = 0L

    override fun isLoaded(adId: String) = loadedAds[adId] != null

    /**
     * 加载插屏广告，需传递 adId。
     */
    override fun load(adId: String) {
        cancelTimeout(adId)

        // 日志上报
        DelegateHolder.logDebug(LogMessageSupplier(adId, 5))

        // 禁用、当前正加载或已加载则直接返回
        if (disabled
            || !isAdEnabled(adId)
            || loadedFlags[adId] == true
        ) return

        // 设置loading状态
        loadedFlags[adId] = true

        // 日志上报
        DelegateHolder.logDebug(ChatTaskAction(null, "int_load_ad"))

        // 加载开始上报
        AndroidUtils.analytics?.logEvent("int_load_ad", null)

        // 启动插屏广告加载请求
        val context = BaseApplication.instance
        // The request goes out only when an application instance exists.
        if (context != null) {
            InterstitialAd.load(
                context,
                adId,
                AdRequest.Builder().build(),
                mm(adId, context)
            )
        }
    }

    /**
     * 距标记时间超过 showCold 时展示已加载的插屏广告，保存回调并重新加载。
     *
     * @return true已展示广告，false未展示（未加载或冷却中）
     */
    override fun showWithTimeout(
        activity: Activity,
        adId: String,
        showCold: Long,
        onFallback: (() -> Unit)?
    ): Boolean {
        // elapsedRealtime is monotonic, matching lastShowTime. With now 50000, lastShowTime 10000
        // and showCold 30000, 40000 > 30000, so the ad is shown; a gap of exactly 30000 still
        // counts as cooling.
        val now = SystemClock.elapsedRealtime()

        // 打印当前标记时间
        if (DelegateHolder.hasLoggers()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null) {
                    if (DelegateHolder.hasLoggers()) {
                        message = "Admob_Interstitial:: showAd: tagTime: ${lastShowTime}"
                    }
                }
                delegate.log(3, message, null)
            }
        }

        // 只有距标记时间超过冷却才真正Show
        return if (now - lastShowTime > showCold) {
            val ad = loadedAds[adId]

            // 日志打印
            DelegateHolder.logDebug(
                LazyActionInvoker(adId, 18, ad)
            )

            // On a null ad nothing is shown, but the steps below still run.
            ad?.show(activity)
            // isLoaded reports false from here until a new ad is stored for the id.
            loadedAds.remove(adId)
            // Stored even when no ad was shown, and it replaces any earlier callback for this id.
            pendingCallbacks[adId] = onFallback
            // Starts the next request right away; load's own checks may still skip it.
            load(adId)
            ad != null
        } else {
            // 打印当前标记时间
            if (DelegateHolder.hasLoggers()) {
                var message: String? = null
                for (delegate in LoggerRegistry.delegates) {
                    if (message == null) {
                        if (DelegateHolder.hasLoggers()) {
                            message = "Admob_Interstitial:: showAd: is cooling tagTime: ${lastShowTime}"
                        }
                    }
                    delegate.log(3, message, null)
                }
            }
            // A call inside the cooldown leaves the stored ad, the callbacks and lastShowTime
            // untouched.
            false
        }
    }
}
