/*
 * Loads banner AdViews per unit id, puts them into a caller's container, and pauses new requests
 * for a while after a no-fill. showBanner attaches the slot's view and runs onLoaded; on every
 * showing after the first it calls load to refresh. load checks the disabled state, whether the id
 * is enabled, the loading flag and the no-fill window. It then marks the id as loading. It builds
 * the AdView only once per id and otherwise sends a fresh request on the stored view. noFillTimes
 * is also exposed as failureTimes.
 */
package app.ads2

import com.brisafen.common.BaseApplication
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import app.admob.AdSize
import app.admob.AdView
import app.chat.ChatTaskAction
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.logging.LoggerRegistry
import app.media.action.MediaUtils
import adrevenue.PaidEventReporter
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * BannerAdManager：
 * - 加载横幅 AdView，并展示到指定容器
 * - 无填充后在冷却时间内不再发起加载
 */
object BannerAdManager : AdHandler() {

    /**
     * isLoaded only reports whether an entry exists for the id. load reuses the entry's view
     * rather than building a new one.
     */
    @JvmField
    val loadedBanners = ConcurrentHashMap<String, AdSlot>()

    @JvmField
    val pendingBanners = HashMap<String, Function0<Unit>>()
    /**
     * Holds a SystemClock.elapsedRealtime stamp for each unit id. A missing or zero entry means no
     * cooldown applies.
     */
    val noFillTimes = ConcurrentHashMap<String, Long>()

    fun showBanner(
        container: ViewGroup,
        slotId: AdSlot,
        pos: String,
        onLoaded: () -> Unit
    ) {
        // 先清空容器，并把广告视图从原父容器移除
        container.removeAllViews()
        com.bumptech.glide.d_2.D(slotId.ad)

        // When disabled, the container stays empty, onLoaded is not called and the slot's loaded
        // flag is not changed.
        if (disabled) return
        // 无论是否已加载，都把视图加到容器
        container.addView(slotId.ad)
        container.visibility = View.VISIBLE

        onLoaded()

        // 非首次展示时重新加载下一条广告
        if (slotId.loaded) {
            // pos is passed to load as the unit id.
            load(pos)
        }
        // Set only after the check, so the first showing never triggers a reload and every later
        // one does.
        slotId.loaded = true
    }

    override fun load(adId: String) {
        // Runs before any check, so the timeout is cancelled even when the request is then
        // skipped.
        cancelTimeout(adId)

        val lastNoFill = noFillTimes[adId] ?: 0L
        // A remote value of 0 or none falls back to 60000 ms. With lastNoFill 100000, a now of
        // 130000 gives 30000 < 60000, so the load is skipped; a now of 170000 gives 70000 and the
        // load goes ahead.
        val inFillWindow = if (lastNoFill != 0L) {
            val now = SystemClock.elapsedRealtime()
            val remote = com.bumptech.glide.c_2
                .d
                ?.getLong("at_least_no_fill_banner_time")
            val windowMs = remote
                ?.takeIf { it != 0L }
                ?: 60000L
            now - lastNoFill < windowMs
        } else false

        // The message is built once, then every registered delegate gets it at level 3.
        if (DelegateHolder.hasLoggers()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null) {
                    if (DelegateHolder.hasLoggers()) {
                        message = "Admob_Banner:: load: noFillAtLeast2Min: $inFillWindow"
                    }
                }
                delegate.log(3, message, null)
            }
        }
        // 禁用、未启用、正在加载或处于无填充冷却期则直接返回
        if (disabled
            || !isAdEnabled(adId)
            || loadedFlags[adId] == true
            || inFillWindow
        ) return
        if (DelegateHolder.hasLoggers()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null) {
                    if (DelegateHolder.hasLoggers()) {
                        message = "Admob_Banner:: load: start $adId"
                    }
                }
                delegate.log(3, message, null)
            }
        }

        // 3. 设置loading状态
        loadedFlags[adId] = true

        // 4. 创建并配置广告View
        val context = BaseApplication.instance ?: return
        // A view is created only once per id. A later call sends a new request on that view.
        if (loadedBanners[adId] == null) {
            // The AdSlot wraps the view and is handed to the ad listener below.
            val adView = AdView(context)
            val slotId = AdSlot(adView)

            adView.apply {
                adView.setOnPaidEventListener(
                    PaidEventReporter(
                        context,
                        1,
                        "banner"
                    )
                )

                val screenWidth =
                    context
                        .resources
                        .displayMetrics
                        .widthPixels

                val density =
                    context
                        .resources
                        .displayMetrics
                        .density

                // This width is only logged; the size set below is the fixed BANNER constant. For
                // example, 1080 px at density 2.75 gives 392.7, which truncates to 392.
                val adWidthDp =
                    (screenWidth / density)
                        .toInt()

                if (DelegateHolder.hasLoggers()) {
                    var message: String? = null
                    for (delegate in LoggerRegistry.delegates) {
                        if (message == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message = "Admob_Banner:: checkBannerAdView: create widthDpi: $adWidthDp"
                            }
                        }
                        delegate.log(3, message, null)
                    }
                }

                val adSize = AdSize.BANNER
                setAdSize(adSize)
                // Keeps focus from moving into the ad's child views.
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                // The listener gets the unit id, type 1 (the MREC manager passes 2) and the slot.
                setAdListener(com.google.ads.mediation.d_2(adId, 1, slotId))
                setAdUnitId(adId)
            }

            // 7. 启动广告加载请求并上报GA
            DelegateHolder.logDebug(ChatTaskAction(null, "banner_load_ad"))
            AndroidUtils.analytics?.logEvent("banner_load_ad", null)
            adView.loadAd(AdRequest.Builder().build())
        } else {
            // A reload on an existing view sends a new request without creating a new view or
            // logging the analytics event.
            loadedBanners[adId]?.ad?.loadAd(AdRequest.Builder().build())
        }
    }

    override fun isLoaded(adId: String) = loadedBanners[adId] != null

    override fun onAdDismissed(adId: String) {}

    // The names the mediation listener (d_2) reads: this manager as its load handler, and the no-fill times
    @JvmField val loadHandler: AdHandler = this
    /**
     * This is the same map object as noFillTimes, not a copy.
     */
    @JvmField val failureTimes = noFillTimes
}
