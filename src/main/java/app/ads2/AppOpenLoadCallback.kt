/*
 * Receives the result of one app open ad load started by AppOpenAdManager.load for one ad id, and
 * writes the outcome back into the manager's shared state. On success it caches the ad, clears the
 * in-flight flag and the retry count, and attaches paid-event and full-screen listeners. On
 * failure it clears the flag, logs analytics with the elapsed time, and for error codes 0 and 2
 * schedules a reload with capped exponential backoff plus random jitter. The retry count read at
 * the start of a failure sets the exponent and is stored incremented before the delayed reload is
 * posted.
 */
package app.ads2

import adrevenue.PaidEventReporter
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import app.contextutil.ConvertHelper
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.offline.AdNetworkState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import events.EventLogger
import kotlin.math.min
import kotlin.random.Random
import logging.LoggerRegistry
import logtree.LogTree

class AppOpenLoadCallback(
    val adId : String,
    val context : ContextWrapper,
    val startTime : Long
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Read before any update, so the first failure sees 0 and waits only the base delay.
        val adRetryCount = AppOpenAdManager.retryCounts[adId] ?: 0
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in DelegateHolder.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "Admob_Open:: onAdFailedToLoad: $error"
                }
                tree.log(Log.DEBUG, message, null)
            }
        }
        val params = Bundle().apply {
            putString("type", error.message)
            putString("custom_param", AppOpenAdManager.formatRemaining(AppOpenAdManager, startTime))
        }
        EventLogger.logEvent("open_load_ad_fail", params, LoggerRegistry)
        AndroidUtils.analytics?.logEvent("open_load_ad_fail", params)
        val errorCode = error.code
        // 2: 网络错误
        if (errorCode == 2) {
            AdNetworkState.onNetworkError()
        }
        // The flag must be cleared here, or the delayed reload would be rejected by the in-flight
        // check in load.
        AppOpenAdManager.loadedFlags[adId] = false
        // Any earlier queued retry is dropped so at most one reload is pending.
        AppOpenAdManager.mainHandler.removeCallbacks(AppOpenAdManager.timeoutRunnable)
        //失败之后尝试重试（0: 内部错误, 2: 网络错误）
        if (errorCode == 0 || errorCode == 2) {
            // 指数退避参数
            val baseBackoff = AndroidUtils.baseDelayMs
            val backoffFactor = AndroidUtils.delayFactor
            // 计算当前重试次数的指数退避时间
            var factorPower = 1.0
            // Raises the factor to the retry count: with a 1000 ms base and factor 2, a third
            // failure (count 2) gives 4000 ms, which a 3000 ms maximum then caps to 3000.
            for (i in 0 until adRetryCount) {
                factorPower *= backoffFactor
            }
            val exponentialPart = baseBackoff * factorPower
            val maxDelay = AndroidUtils.maxDelayMs
            // 限制最大延迟时间
            val cappedDelay = min(exponentialPart, maxDelay.toDouble()).toLong()

            // 抖动比例
            val jitterRatio = AndroidUtils.jitterRatio
            // With a ratio of 0.2 the multiplier falls in [0.8, 1.2), so a 3000 ms delay becomes
            // 2400 to 3600 ms; nextDouble needs from below until, so the ratio must be positive.
            // The maxOf below keeps the delay at zero or above even if the ratio exceeds 1.
            val jitter = Random.nextDouble(-jitterRatio, jitterRatio)

            // 最终延迟时间（确保非负）
            val nextDelayTime = maxOf(
                (cappedDelay * (jitter + 1.0)).toLong(),
                0L
            )

            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in DelegateHolder.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        message = "onAdFailedToLoad: nextDelayTime: $nextDelayTime"
                    }
                    tree.log(Log.DEBUG, message, null)
                }
            }

            synchronized(AppOpenAdManager.lock) {
                // Stored incremented so the next failure for this id waits one factor longer.
                AppOpenAdManager.retryCounts[adId] = adRetryCount + 1
            }
            // The posted runnable reloads currentAdId on the main thread after the delay.
            AppOpenAdManager.mainHandler.postDelayed(AppOpenAdManager.timeoutRunnable, nextDelayTime)
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // Called when fetch is complete.
        val appOpenAd = ad
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in DelegateHolder.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "Admob_Open:: onAdLoaded: "
                }
                tree.log(Log.DEBUG, message, null)
            }
        }
        val params = Bundle().apply {
            // The success event records how long the load took, in the same format as the failure
            // event's custom_param.
            putString("type", AppOpenAdManager.formatRemaining(AppOpenAdManager, startTime))
        }
        EventLogger.logEvent(params, "open_load_ad_success")
        AndroidUtils.analytics?.logEvent("open_load_ad_success", params)
        ConvertHelper.recordLoadAdSuccess()
        AdNetworkState.onLoadSuccess()

        AppOpenAdManager.scheduleTimeout(-1L,adId)

        // Clearing the in-flight flag lets later loads for this id proceed.
        AppOpenAdManager.loadedFlags[adId] = false

        // Cached for showAd, which reads and then removes it.
        AppOpenAdManager.loadedAds[adId] = appOpenAd
        val paidEventReporter = PaidEventReporter(context, 1, "open")
        appOpenAd.setOnPaidEventListener(paidEventReporter)
        //retry successfully, reset the count
        synchronized(AppOpenAdManager.lock){
            // Reset so a later run of failures starts again from the base delay.
            AppOpenAdManager.retryCounts.remove(adId)
        }

        appOpenAd.setFullScreenContentCallback(AdEventListener(adId, 1))
    }
}
