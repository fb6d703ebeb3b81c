/*
 * Singleton AdHandler for rewarded ads, with ready ads held in ads by id; isLoaded and
 * showRewardAd read that map. load cancels any pending retry, checks the enable rules, sets
 * loadedFlags and starts a load with the application context. showRewardAd shows a stored ad or
 * else starts a load. Either way it removes the entry, so each stored ad is shown at most once.
 */
package app.ads2

import android.app.Activity
import android.content.ContextWrapper
import app.core.firebase.AndroidUtils
import app.media.action.MediaUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.ads.nm
import com.google.firebase.crashlytics.internal.common.DispatchCallback
import com.brisafen.common.BaseApplication
import events.EventLogger
import registry.LoggerRegistry
import java.util.concurrent.ConcurrentHashMap

object RewardAdHandler : AdHandler() {
    private val lock = Any()
    val ads = ConcurrentHashMap<String, RewardedAd>()
    private val pendingLoads = HashMap<String, Boolean>()

    override fun isLoaded(adId: String) = ads[adId] != null

    override fun load(adId: String) {
        cancelTimeout(adId)
        LoggerRegistry.primary.debug { "reword head ad: load: $adId" }
        // The pending timeout has already been cancelled at this point, so a disabled id is not
        // retried.
        if (disabled || !isAdEnabled(adId)) {
            return
        }
        if (loadedFlags[adId] == true) return
        EventLogger.logEvent("reward_load_ad", null, LoggerRegistry.primary)
        val analytics = AndroidUtils.analytics
        if (analytics != null) {
            analytics.logEvent("reward_load_ad", null)
        }
        // The flag is set before the request starts, so repeated calls do not start duplicate
        // requests for this id.
        loadedFlags[adId] = true
        BaseApplication.Companion.instance
        val wrapper: ContextWrapper? = BaseApplication.instance
        if (wrapper != null) {
            val request = nm(adId, wrapper)
            RewardedAd.load(wrapper, adId, AdRequest.Builder().build(), request)
            if (LoggerRegistry.primary.isLoggable()) {
                var message: String? = null
                for (logger in LoggerRegistry.loggers) {
                    if (message == null && logger.isLoggable()) {
                        message = "Admob_reward:: load: start"
                    }
                    logger.log(3, message, null)
                }
            }
        }
    }

    override fun showRewardAd(activity: Activity, adId: String, callback: DispatchCallback?): Boolean {
        val ad = ads[adId]
        LoggerRegistry.primary.debug { "showRewardAd: adId: $adId, ad: $ad" }
        var shown = false
        if (ad != null) {
            ad.show(activity, DispatchCallback(5, callback))
            shown = true
        } else {
            // With no ready ad, a load is started and the method returns false.
            load(adId)
        }
        // The entry is removed even after a successful show, so the next call finds no ad and
        // starts a new load.
        ads.remove(adId)
        return shown
    }
}
