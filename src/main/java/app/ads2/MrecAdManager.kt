/*
 * Loads medium-rectangle AdViews per unit id with the same checks as the banner manager but no
 * no-fill cooldown. load cancels the timeout and checks the disabled state, whether the id is
 * enabled and the loading flag, then marks the id as loading. It builds and requests an AdView
 * only when loadedMrecs has no view for the id; if one exists, the flag is set and no request is
 * sent. The ad listener gets the AdView itself rather than a slot.
 */
package app.ads2

import com.brisafen.common.BaseApplication
import com.google.android.gms.ads.AdRequest
import app.admob.AdSize
import app.admob.AdView
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.logging.LoggerRegistry
import app.media.action.MediaUtils
import adrevenue.PaidEventReporter
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import app.events.EventLogger

/**
 * MrecAdManager：
 * - 加载中矩形（MREC）尺寸的 AdView
 */
object MrecAdManager : AdHandler() {

    @JvmField
    val lock = Any()
    /**
     * load only checks whether a view is stored here when deciding to build one.
     */
    @JvmField
    val loadedMrecs = ConcurrentHashMap<String, AdView>()
    @JvmField
    val pendingMrecs = HashMap<String, Function0<Unit>>()
    @JvmField
    val mrecStates = HashMap<String, (AdView?) -> Unit>()

    override fun load(adId: String) {
        // Cancelled before the checks, so it happens even when the load is skipped.
        cancelTimeout(adId)

        if (DelegateHolder.hasLoggers()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null) {
                    if (DelegateHolder.hasLoggers()) {
                        message = "Admob_Banner:: load: "
                    }
                }
                delegate.log(3, message, null)
            }
        }
        // 禁用、当前正加载或已加载则直接返回
        if (disabled
            || !isAdEnabled(adId)
            || loadedFlags[adId] == true
        ) return

        // 3. 设置loading状态
        loadedFlags[adId] = true

        // 4. 创建并配置广告View
        val context = BaseApplication.instance ?: return
        // When a view is already stored, nothing else happens after the flag is set.
        if (loadedMrecs[adId] == null) {
            val adView = AdView(context)
            adView.apply {
                adView.setOnPaidEventListener(
                    PaidEventReporter(
                        context,
                        1,
                        "mrec"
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

                // Only logged; the size set below is the fixed MEDIUM_RECTANGLE constant.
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

                val adSize = AdSize.MEDIUM_RECTANGLE
                setAdSize(adSize)
                // Type 2 marks this as the medium-rectangle case; the banner manager passes 1 with
                // an AdSlot.
                setAdListener(com.google.ads.mediation.d_2(adId, 2, adView))
                setAdUnitId(adId)
            }

            // 7. 启动广告加载请求并上报GA
            EventLogger.logEvent(null, "inner_banner_load_ad")
            AndroidUtils.analytics?.logEvent("inner_banner_load_ad", null)
            // Unlike the banner path, the load event is reported through EventLogger as well as
            // analytics.
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Nothing happens on dismissal.
     */
    override fun onAdDismissed(adId: String) {}

    // The mediation listener (d_2) reads this manager as its load handler
    @JvmField val loadHandler: AdHandler = this
}
