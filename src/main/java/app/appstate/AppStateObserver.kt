/*
 * Routes observer callbacks to one of five handlers, picked by the id fixed at construction. Id 0
 * opens the lock screen after a restart, 1 tries to show an ad for an activity, 2 evaluates the
 * limited-time discount timer, 3 switches interstitial ads on or off, and any other id refreshes a
 * recommended item from a download update. Each handler casts the incoming value to the type it
 * expects, so one instance must only observe a source that emits that type. The handlers keep no
 * state on the instance; they read and write shared singletons such as VipTimer, OpenAdManager and
 * RecommendDownloader.
 */
package app.appstate

import ads.InterstitialManager
import ads.AdTypeResolver
import ads.OpenAdManager
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.Observer
import app.core.prefs.StorageUtil
import app.discount.DiscountConfig
import app.discount.LimitLogMessage
import app.discount.VipTimer
import app.recommend.RecommendDownloader
import billing.SubscriptionManager
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.GH
import com.brisafen.common.BaseApplication
import com.brisafen.lock.LockActivity
import com.brisafen.secret.ui.SecretActivity
import config.ConfigGetHandler
import debug.DebugMessage
import app.actions.ActionDispatcher
import download.DownloadItem
import download.DownloadStatus
import events.EventLogger
import java.util.Calendar
import logging.LoggerRegistry
import org.json.JSONObject
import app.core.dialog.RatingDialog as RatingState
import recommend.RecommendItem
import session.SessionState
import app.core.logging.DelegateHolder
import app.core.firebase.AndroidUtils
import tree.LogTree
import analytics.AnalyticsHolder

class AppStateObserver(val id: Int) : Observer<Any?> {

    /**
     * The application argument is ignored, so observers built this way always take the discount
     * branch (id 2).
     */
    constructor(application: BaseApplication) : this(2)

    /**
     * A value of the wrong type throws on the cast. A null value throws on every branch, because
     * each cast is to a non-null type.
     */
    override fun onChanged(o: Any?) {
        when (id) {
            0 -> {
                checkSecretRestart(o as Activity)
            }

            1 -> {
                showAppOpenAd(o as Activity)
            }

            2 -> {
                onChange(o as Boolean)
            }

            3 -> {
                updateAdsEnabled(o as Boolean)
            }

            else -> {
                updateRecommendItem(o as DownloadItem)
            }
        }
    }

    private fun checkSecretRestart(activity: Activity) {
        // The lock screen starts only while the secret screen is open and the session is neither paused nor
        // stopped. overridePendingTransition(0, 0) removes the switch animation.
        if (SecretActivity.secretVisible && !SessionState.isPaused &&
                !SessionState.isStopped
            ) {
            Intent(activity, LockActivity::class.java).apply {
                putExtra("is_from_restart_tag", true)
                activity.startActivity(this)
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Three gates are checked in order: the minimum interval since the last ad, then the rating
     * prompt time, then the excluded-activity list and whether an open ad is already showing. The
     * first two log an analytics event naming the reason for the block; the third blocks without
     * logging.
     */
    private fun showAppOpenAd(activity: Activity) {
        // The message is built at most once and then sent to every registered tree at priority 3,
        // which is the Android debug level.
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "Admob_OpenAd:: showOpenAd: $activity"
                }
                tree.log(3, message, null)
            }
        }
        val interval: Long? = c_2.d?.getLong("open_show_interval")
        // A missing or zero interval becomes 0, so the check below is j minus the last show time <
        // 0, which stays false unless that time lies after now.
        val l = if (interval != null && interval != 0L) interval else 0L
        val j = SystemClock.elapsedRealtime()
        // For example, with an interval of 30000 and the value c_2.j returns lying 10000 ms back,
        // 10000 < 30000 blocks the ad and logs "open_show_time_intercept_30000".
        val i = j - c_2.j(InterstitialManager.lastShowTime, OpenAdManager.lastShowTime) < l
        // t becomes true only once the rating prompt's nextPromptTime has passed; until then the
        // ad is held back and the "score" event is logged.
        val t = SystemClock.elapsedRealtime() > RatingState.nextPromptTime
        if (i) {
            val eventKey = "open_show_time_intercept_$l"
            EventLogger.log(null, eventKey)
            val analytics = AnalyticsHolder.firebaseAnalytics
            if (analytics != null) {
                analytics.logEvent(eventKey, null)
            }
        } else if (!t) {
            EventLogger.log(null, "open_show_time_intercept_score")
            val analytics = AnalyticsHolder.firebaseAnalytics
            if (analytics != null) {
                analytics.logEvent("open_show_time_intercept_score", null)
            }
        } else {
            val g = OpenAdManager.excludedActivities
            // A null exclusion list blocks the ad just as a listed activity name does.
            if (g != null && !g.contains(activity.javaClass.simpleName) &&
                        !OpenAdManager.isShowing
                    ) {
                // Ad unit four is tried first through InterstitialManager; unit six is tried
                // through c_2.B only when the first call reports nothing was shown.
                var shown = InterstitialManager.show(activity, AdTypeResolver.cache.adUnitIdFour, null)
                if (!shown) {
                    shown = c_2.B(activity, AdTypeResolver.cache.adUnitIdSix, 0L, "switchLast", null)
                }
                // The time is stamped only on success, so a failed attempt does not restart the
                // interval gate.
                if (shown)
                    OpenAdManager.lastShowTime = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * A false value does nothing. The labelled run block lets each early return skip the remaining
     * checks while still reaching the final post of the running flag.
     */
    private fun onChange(showLimit: Boolean) {
        if (showLimit) {
            run limit@{
                // A paused timer or an active premium subscription skips both discount paths.
                if (!VipTimer.paused && !SubscriptionManager.hasPremium) {
                    // The config is parsed once and cached in VipTimer.oneTimeConfig. A parse that
                    // yields null leaves the cache empty, so the next call reads and parses the
                    // config again.
                    if (VipTimer.oneTimeConfig == null) {
                        val remoteConfig = c_2.d
                        var contentStr = ""
                        val value: String?
                        if (remoteConfig != null) {
                            val handler = remoteConfig.getHandler
                            val cache = handler.activatedCache
                            // The activated value wins, and listeners are notified when it is
                            // found. Otherwise the defaults are tried, and a value missing from
                            // both is logged and replaced by "".
                            var cached = ConfigGetHandler.getStringFromCache(cache, "one_time_discount_config")
                            if (cached != null) {
                                handler.callListeners("one_time_discount_config", cache.getBlocking())
                            } else {
                                cached = ConfigGetHandler.getStringFromCache(handler.defaultsCache, "one_time_discount_config")
                                if (cached == null) {
                                    ConfigGetHandler.logMissingValue("one_time_discount_config", "String")
                                    cached = ""
                                }
                            }
                            value = cached
                        } else {
                            value = null
                        }
                        // A missing remote config, or a value that is null or empty, leaves
                        // contentStr as "", and that yields no config below.
                        if (!value.isNullOrEmpty()) {
                            contentStr = value
                        }
                        if (LogTree.isLoggable()) {
                            var message: String? = null
                            for (tree in LoggerRegistry.trees) {
                                if (message == null && LogTree.isLoggable()) {
                                    message = "getLimitTimeConfig: firebaseKey: one_time_discount_config, contentStr: " + contentStr
                                }
                                tree.log(3, message, null)
                            }
                        }
                        // Malformed JSON prints the stack trace and yields null. Missing fields
                        // fall back to false or 0, except validDay, which falls back to 30.
                        val parsed: DiscountConfig? = if (contentStr.length > 0) {
                            try {
                                val json = JSONObject(contentStr)
                                DiscountConfig(
                                    json.optBoolean("isShowDiscount"),
                                    json.optInt("countdownTime"), json.optInt("startDay"),
                                    json.optInt("continueDay"), json.optLong("startTime"),
                                    json.optLong("endTime"), json.optInt("validDay", 30)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        VipTimer.oneTimeConfig = parsed
                    }
                    val c = VipTimer.oneTimeConfig
                    // A missing limit_day_record reads as 0.
                    val day = StorageUtil.get(0, "limit_day_record") as Int
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    val timeInMillis = calendar.timeInMillis
                    // currentDay counts whole days from first_day_record to today's local
                    // midnight, plus one. A record made at midnight three days ago gives 3 *
                    // 86400000 / 86400000 + 1 = 4.
                    val currentDay = (timeInMillis - (StorageUtil.get(-1L, "first_day_record") as Long)) / 86400000 + 1L
                    val trackingMessage = LimitLogMessage(day, currentDay, timeInMillis)
                    LogTree.logDebug(trackingMessage)

                    if (LogTree.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && LogTree.isLoggable()) {
                                message = "triggerLimitTime: oneTimeConfig: $c"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    // First path: the current epoch time lies inside [startTime, endTime]. Both
                    // purchase SKUs must be present. countdownTime is in minutes, so 30 becomes
                    // 1,800,000 ms.
                    if (c != null && c.isShowDiscount) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (c.startTime <= currentTimeMillis && currentTimeMillis <= c.endTime) {
                            if (VipTimer.hasSku("one_time_purchase") && VipTimer.hasSku("one_time_purchase_off")) {
                                VipTimer.running = VipTimer.startTimer(
                                    day,
                                    c.countdownTime * 60000L,
                                    "festival",
                                    false,
                                    ActionDispatcher(23)::invoke
                                )

                                if (LogTree.isLoggable()) {
                                    var message: String? = null
                                    for (tree in LoggerRegistry.trees) {
                                        if (message == null && LogTree.isLoggable()) {
                                            message = GH.h("triggerLimitTime: isInOneTimeDiscount: ", VipTimer.running)
                                        }
                                        tree.log(3, message, null)
                                    }
                                }
                                // Either outcome inside the time window returns here, so the
                                // day-based path below is never tried during the window.
                                return@limit
                            }

                            LogTree.logDebug(DebugMessage(10))
                            return@limit
                        }
                    }

                    // Second path: day must lie in [startDay, startDay + continueDay - 1] and
                    // currentDay must be at most validDay. For example, startDay 2 and continueDay
                    // 3 accept days 2, 3 and 4, while currentDay 31 with validDay 30 rejects. Only
                    // the "off" SKU is required here.
                    if (c != null && c.isShowDiscount) {
                        val continueDay = c.continueDay
                        val startDay = c.startDay
                        if (day <= continueDay + startDay - 1 && startDay <= day && currentDay <= c.validDay) {
                            if (VipTimer.hasSku("one_time_purchase_off")) {
                                VipTimer.running = VipTimer.startTimer(
                                    day, c.countdownTime * 60000L,
                                    "start",
                                    VipTimer.expired,
                                    ActionDispatcher(24)::invoke
                                )

                                if (LogTree.isLoggable()) {
                                    var message: String? = null
                                    for (tree in LoggerRegistry.trees) {
                                        if (message == null && LogTree.isLoggable()) {
                                            message = GH.h("triggerLimitTime: isInFestivalLimit: ", VipTimer.running)
                                        }
                                        tree.log(3, message, null)
                                    }
                                }
                            } else LogTree.logDebug(DebugMessage(11))
                        }
                    }
                }
            }
            // running is read as it stands, so a value set by an earlier call also triggers the
            // post, even when this call skipped both paths.
            if (VipTimer.running) {
                VipTimer.limitTimeStore.postValue(true)
            }
        }
    }

    private fun updateAdsEnabled(enabled: Boolean) {
        // Passes the observed flag straight through with no state of its own.
        InterstitialManager.setAdsEnabled(enabled)
    }

    private fun updateRecommendItem(item: DownloadItem) {
        // Download ids unknown to RecommendDownloader are ignored.
        val recommendItem = RecommendDownloader.items.get(item.id) as RecommendItem?
        if (recommendItem != null) {
            // localPath is filled once, from the first successful download, and is never
            // overwritten afterwards.
            if (item.status == DownloadStatus.SUCCESS && recommendItem.localPath == null) {
                recommendItem.localPath = item.filePath
            }
            // The update is posted for every status, so observers also see progress and failures.
            RecommendDownloader.itemUpdates.postValue(recommendItem)
        }
    }
}
