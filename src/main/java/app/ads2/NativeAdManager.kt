/*
 * Loads native ads into a per-id cache, picks one to show, and binds it into an inflated
 * NativeAdView placed in a caller's container. showInContainer uses getNextAd's pick; when the
 * cache is empty it stores the container in pendingRequests and calls load, and when the loader
 * delivers an ad, the ad is cached and any pending request for that id is shown at once. getNextAd
 * prunes stale entries, prefers a never-shown ad over the one shown longest ago, and starts a
 * preload whenever the cache holds preloadCount or fewer. load refuses while a load for the id is
 * in flight or the cache already holds 10 ads.
 */
package app.ads2

import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.contextutil.ConvertHelper
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.media.action.MediaUtils
import app.ads.util.AdLogger
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.pm
import com.brisafen.common.BaseApplication
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import logtree.LogTree

object NativeAdManager : AdHandler() {

    @JvmField
    val nativeAdCache = ConcurrentHashMap<String, ArrayList<NativeAdBean>>()
    const val preloadCount = 1 //预缓存一个原生广告
    /** elapsedRealtime of the last time the native ad page came to the front. */
    @JvmField
    var lastShowTime = 0L
    @JvmField
    val pendingRequests = HashMap<String, BannerCallbackWrapper>()

//清理
    fun pruneExpiredAds(adId: String) {
        // Victims are collected first and removed after the loop, because removing inside forEach
        // would break the iteration.
        val toRemove = LinkedList<NativeAdBean>()
        val list = nativeAdCache[adId] ?: return
        list.forEach { ownAd ->
            val expire = SystemClock.elapsedRealtime() - ownAd.loadTime > 30 * 60 * 1000
            // expressionTime 0 means never shown, so that ad is exempt; an ad last shown at 100000
            // ms is dropped once elapsedRealtime passes 130000 ms.
            val outAd = 0L != ownAd.expressionTime && (SystemClock.elapsedRealtime() - ownAd.expressionTime) > 30 * 1000
            // Only ads older than 30 minutes are destroyed; ads that are just stale after showing
            // leave the cache without being destroyed.
            if (expire) {
                try {
                    ownAd.nativeAd.destroy()
                } catch (e: RemoteException) {
                    AdLogger.error("", e)
                }
            }
            if (expire || outAd) {
                toRemove.add(ownAd)
            }
        }
        list.removeAll(toRemove)
    }



 //把广告数据绑定到视图控件里
    fun populateNativeAdView(nativeAdView: NativeAdView, nativeAd: NativeAd?) {
        // The layout must supply ad_app_name, ad_desc and ad_cta as TextViews, because the casts
        // below are not null-safe; icon, rating, media and advertiser views are optional.
        nativeAdView.iconView = nativeAdView.findViewById<View>(R.id.ad_app_icon_layout)
        nativeAdView.headlineView = nativeAdView.findViewById<View>(R.id.ad_app_name)
        nativeAdView.bodyView = nativeAdView.findViewById<View>(R.id.ad_desc)
        nativeAdView.callToActionView = nativeAdView.findViewById<View>(R.id.ad_cta)
        nativeAdView.starRatingView = nativeAdView.findViewById<View>(R.id.ad_iv)

        // Finds the MediaView that showNativeAd swapped in under this id, if any.
        var mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media_layout)
        if (null != mediaView) {
            nativeAdView.mediaView = mediaView
            mediaView.setOnHierarchyChangeListener(ImageViewBoundsListener())
        }

        val advertiserView = nativeAdView.findViewById<View>(R.id.ad_container)
        if (null != advertiserView) {
            nativeAdView.advertiserView = advertiserView
        }

        // With a null ad only the view slots are registered and setNativeAd is never called.
        nativeAd?.let { nativeAd ->
            val internalAd = nativeAd
            (nativeAdView.headlineView as TextView).text = nativeAd.headline
            (nativeAdView.bodyView as TextView).text = nativeAd.body
            (nativeAdView.callToActionView as TextView).text = try {
                internalAd.callToAction
            } catch (e: RemoteException) {
                AdLogger.error("", e)
                null
            }
            val iconView = nativeAdView.iconView as? ImageView
            val drawable = nativeAd.icon?.drawable
            iconView?.visibility = if (drawable != null) View.VISIBLE else View.GONE
            if (null != drawable) {
                iconView?.setImageDrawable(drawable)
            }
            if (nativeAdView.advertiserView is TextView) {
                // Falls back to the store name when no advertiser is given; if both are missing,
                // the view is hidden.
                var advertiserText = try {
                    internalAd.advertiser
                } catch (e: RemoteException) {
                    AdLogger.error("", e)
                    null
                }
                if (null == advertiserText) {
                    advertiserText = try {
                        internalAd.store
                    } catch (e: RemoteException) {
                        AdLogger.error("", e)
                        null
                    }
                }
                if (null == advertiserText) {
                    nativeAdView.advertiserView?.visibility = View.GONE
                } else {
                    nativeAdView.advertiserView?.visibility = View.VISIBLE
                    (nativeAdView.advertiserView as TextView).text = advertiserText
                }
            }
            val starRating = try {
                val rating = internalAd.starRating
                // A rating of -1.0, a missing rating or one not above 0 hides the bar; 4.5 shows
                // 4.5 stars.
                if (rating != -1.0) {
                    rating
                } else {
                    null
                }
            } catch (e: RemoteException) {
                AdLogger.error("", e)
                null
            }
            val starRatingView = nativeAdView.starRatingView as? RatingBar
            if (starRating != null && starRating > 0) {
                starRatingView?.visibility = View.VISIBLE
                starRatingView?.rating = starRating.toFloat()
            } else {
                starRatingView?.visibility = View.GONE
            }
            // Called after every asset view is assigned and filled.
            nativeAdView.setNativeAd(nativeAd)
        }
    }


    /**
     * 显示原生广告
     * @param container 用于容纳广告的 [ViewGroup]
     * @param layoutId  广告的布局
     * @param ownAd     [NativeAdBean]
     * @param callback  是否显示成功的回调
     */
    fun showNativeAd(container: ViewGroup, @LayoutRes layoutId: Int, ownAd: NativeAdBean?,callback: ((Boolean) -> Unit)? = null) {
        val context = container.getContext()
        // A container without a context is reported as a failed show.
        if (null == context) {
            callback?.invoke(false)
            return
        }
        try {
            val adView = NativeAdView(context)
            LayoutInflater.from(context).inflate(layoutId, adView, true)

            // 用 MediaView 替换布局中的占位 ViewStub
            var mediaView = MediaView(context)
            // Given the id that populateNativeAdView looks up, then put in the ViewStub's place at
            // the same index with its layout params; with no stub in the layout, the MediaView
            // stays unattached.
            mediaView.setId(R.id.ad_media_layout)
            val vs = adView.findViewById<ViewStub>(R.id.ad_vs_media)
            if (null != vs) {
                val parent = vs.getParent()
                if (parent is ViewGroup) {
                    val group = parent
                    val index = group.indexOfChild(vs)
                    group.removeViewInLayout(vs)
                    group.addView(mediaView, index, vs.layoutParams)
                }
            }

            container.visibility = View.VISIBLE
            // A null ownAd throws here, and the catch below reports it as callback(false).
            populateNativeAdView(adView, ownAd!!.nativeAd)
            // Stamping the show time moves the ad to the back of getNextAd's order and starts its
            // 30-second pruning window.
            ownAd.expressionTime = SystemClock.elapsedRealtime()

            // 清除子控件
            container.removeAllViews()
            // 添加广告布局
            container.addView(adView)
            LogTree.debug { "native_show_ad" }
            AndroidUtils.analytics?.logEvent("native_show_ad", null)
            callback?.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.invoke(false)
        }
        return
    }

    override fun isLoaded(adId: String): Boolean {
        // Counts shown ads too, since they stay cached until pruned.
        return nativeAdCache[adId]?.isNotEmpty() == true
    }

    override fun load(adId: String) {
        cancelTimeout(adId)
        LogTree.debug { "Admob_Native:: load: $adId" }

        if (disabled) return
        if (!isAdEnabled(adId)) return

        if (loadedFlags[adId] == true) {
            return
        }
        // isLoaded is the cache list itself, and pruning edits that same list, so the size check
        // below sees the pruned size.
        var isLoaded = nativeAdCache[adId]
        pruneExpiredAds(adId)
        if (isLoaded == null) {
            isLoaded = ArrayList<NativeAdBean>()
            nativeAdCache[adId] = isLoaded
        }
        // Caps the cache at 10 ads per id; at the cap, no request is made.
        if (isLoaded.size >= 10) {
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in DelegateHolder.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        message = "Admob_Native:: onPreload: isLoaded is full $adId"
                    }
                    tree.log(Log.DEBUG, message, null)
                }
            }
            return
        }
        // Set before the request and cleared in the success lambda below.
        loadedFlags[adId] = true
        LogTree.debug { "native_load_ad" }
        AndroidUtils.analytics?.logEvent("native_load_ad", null)

        // 获取有效的 Context
        val globalContext = BaseApplication.instance
        val appContext = BaseApplication.instance ?: return // Context 获取失败则跳过

        val adLoader = AdLoader.Builder(appContext, adId)
            .forNativeAd { loaded ->
                nativeAdCache.computeIfAbsent(adId) { ArrayList() }.add(NativeAdBean(loaded, ""))
                loadedFlags[adId] = false
                LogTree.debug { "Admob_Native:: onLoad: $adId" }
                // A waiting request is served once and removed, and showInContainer then finds
                // this new ad through getNextAd.
                pendingRequests.remove(adId)?.let { pendingRequest ->
                    showInContainer(
                        adId,
                        pendingRequest.container,
                        pendingRequest.layoutRes,
                        pendingRequest.callback
                    )
                }
                LogTree.debug { "native_load_ad_success" }
                AndroidUtils.analytics?.logEvent("native_load_ad_success", null)
                ConvertHelper.recordLoadAdSuccess()
            }
            .withAdListener(pm(adId))
            .build()
        // Requests preloadCount ads, one per call.
        adLoader.loadAds(AdRequest.Builder().build(), preloadCount)
    }


    override fun showInContainer(
        adId: String,
        container: ViewGroup,
        layoutId: Int,
        result: ((Boolean) -> Unit)?
    ) {
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in DelegateHolder.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "Admob_Native:: show: "
                }
                tree.log(Log.DEBUG, message, null)
            }
        }
        // getNextAd may itself start a preload load before this returns.
        val savedNativeAd = getNextAd(adId)
        if (savedNativeAd != null) {
            showNativeAd(
                container,
                layoutId,
                savedNativeAd,
                result
            )
        } else {
            // Remembered so the next loaded ad for this id is shown in this container.
            pendingRequests[adId] = BannerCallbackWrapper(container, layoutId, result)
            load(adId)
        }
    }

    /**
     * Returns an ad without removing it, so the same ad can be returned again until pruning drops
     * it 30 seconds after its last show.
     */
    fun getNextAd(adId: String): NativeAdBean? {
        pruneExpiredAds(adId)
        val ads = nativeAdCache[adId]
        if (ads == null)
            return null
        var savedNativeAd: NativeAdBean? = null
        //不曾展示
        for (ad in ads!!) {
            // The first never-shown ad in list order wins.
            if (ad.expressionTime == 0L) {
                savedNativeAd = ad
                break
            }
        }

        //获取展示时间最小（最久）的
        if (savedNativeAd == null) {
            if (ads!!.isNotEmpty()) {
                savedNativeAd = ads[0]
                // Picks the smallest show time, meaning the ad shown longest ago: times 5000, 2000
                // and 9000 pick 2000.
                for (i in 1..ads!!.size - 1) {
                    if (savedNativeAd!!.expressionTime > ads[i].expressionTime)
                        savedNativeAd = ads[i]
                }
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        if (message == null && LogTree.isLoggable()) {
                            message = "Admob_Native:: getNextNativeAd: 获取展示时间最小（最久）的"
                        }
                        tree.log(Log.DEBUG, message, null)
                    }
                }
            }
        }
        //预缓存下一个广告
        if (ads!!.size <= preloadCount) {
            load(adId)
        }

        LogTree.debug { "getNextNativeAd: ads=${ads.size} savedNativeAd=$savedNativeAd" }

        return savedNativeAd
    }
}
