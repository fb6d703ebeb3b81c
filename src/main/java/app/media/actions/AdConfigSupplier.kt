/*
 * Runs one of many small, unrelated jobs chosen by the `kind` number fixed at construction, and
 * returns its result as an untyped value. The jobs include debug logging, a network reachability
 * check, reflective lookups on `SQLiteDatabase`, popup layout parameters, an `OkHttpClient`, a
 * main-thread `Handler`, a live-wallpaper support check, a consent status message and ad value
 * trackers. The class keeps no state of its own beyond `kind`. Branches read or write static state
 * held by the other objects they touch, so the effect of a call depends on what those objects hold
 * at that moment.
 */
package app.media.actions

import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import app.ads2.AdRevenueTracker
import app.ads2.AdValueRecord
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.reflect.ReflectCache
import app.download.HostnameVerifierImpl
import app.offline.OfflineChecker
import app.task.AppSslHelper
import app.wallpaper.WallpaperSupport
import ads.ConsentManager
import ads.InterstitialManager
import billing.SubscriptionManager
import com.google.android.ump.ConsentRequestParameters
import com.brisafen.common.BaseApplication
import com.brisafen.gallery.GalleryActivity
import com.brisafen.secret.ui.SecretActivity
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity
import frame.util.FrameParams
import okhttp3.OkHttpClient
import java.io.IOException
import java.lang.reflect.Method
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import app.core.event.EventLogger

/**
 * `kind` picks the branch on every call. Values 0 to 28 have their own branches, and any other
 * value falls to the else branch, which builds the 1/10 revenue tracker. The return type is
 * `Any?`, so callers must cast to whatever the chosen branch produces.
 */
class AdConfigSupplier(val kind: Int) : () -> Any? {

    /**
     * The `check` argument is ignored, so instances built this way always run branch 22 and return
     * the consent status text.
     */
    constructor(check: ConsentManager) : this(22)

    /**
     * Nothing is cached, so each call repeats its branch: kind 11 builds a new `OkHttpClient` and
     * kind 16 a new `Handler` every time.
     */
    override fun invoke(): Any? {
        return when (kind) {
        0 -> {
            // The value read here is discarded.
            LoggerRegistry.root
            // The message is built only once, for the first logger, and only while loggers are
            // still registered. Every logger in the list then receives it at level 3. If the inner
            // check fails, the loggers are passed a null message.
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "showBannerAd: to show"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        1 -> {
            val checker = OfflineChecker.primaryWatcher
            // `&&` binds tighter than `||`, so this reads as `(watcher present and now <=
            // limitTime) || hasPremium`. For example, with `limitTime` 1000 and a current time of
            // 900, the result is true and no ping is sent.
            val flag = if (checker != null && System.currentTimeMillis() <= checker.limitTime || SubscriptionManager.hasPremium) {
                LoggerRegistry.root
                if (DelegateHolder.hasLoggers()) {
                    val loggers = LoggerRegistry.loggers
                    var msg: String? = null
                    for (l in loggers) {
                        if (msg == null) {
                            if (DelegateHolder.hasLoggers()) msg = "OfflineTT:: isPingGoogleSuccessful: isInVip: ${SubscriptionManager.hasPremium}, or isOfflineEnable false"
                        }
                        l.logMessage(3, msg, null)
                    }
                }
                true
            } else {
                var r = false
                try {
                    // Name resolution plus `isReachable` with a 2000 ms timeout block the calling
                    // thread, so this kind runs network work on whichever thread invokes it.
                    r = InetAddress.getByName(OfflineChecker.pingHost).isReachable(2000)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                r
            }
            // Kind 1 is the only branch here that returns a reachability answer, boxed as a
            // `Boolean`.
            java.lang.Boolean.valueOf(flag)
        }
        2 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "showBannerAd: to show"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        3 -> {
            // The same event name goes to `EventLogger` and, only when an analytics instance
            // exists, to Firebase.
            EventLogger.logEvent("remove_save_click_pic_close", null, LoggerRegistry.root)
            val firebaseAnalytics = AndroidUtils.firebaseAnalytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("remove_save_click_pic_close", null)
            }
            Unit
        }
        4 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "CollageSaveTT:: showBannerAd: to show"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        5 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "dataUpdateListener: getInterstitialImport finish"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        6 -> {
            // Kinds 6 and 7 return either a `Method` or null. Any exception during the lookup,
            // such as a missing member or refused access, is swallowed and yields null.
            var result: Method? = null
            try {
                val m = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                // `getThreadSession` is looked up as a declared method, so accessibility has to be
                // enabled before it can be invoked.
                m.isAccessible = true
                result = m
            } catch (e: Throwable) {
                // suppressed
            }
            result
        }
        7 -> {
            var result: Method? = null
            try {
                // beginTransaction is looked up on the type returned by getThreadSession
                val threadSession = ReflectCache.threadSessionMethod.value as Method?
                if (threadSession != null) {
                    // The lookup needs the exact parameter list `(int, SQLiteTransactionListener,
                    // int, CancellationSignal)`. A mismatch throws `NoSuchMethodException`, which
                    // the catch turns into null.
                    val returnType = threadSession.returnType
                    if (returnType != null) {
                        result = returnType.getDeclaredMethod(
                            "beginTransaction",
                            Integer.TYPE,
                            SQLiteTransactionListener::class.java,
                            Integer.TYPE,
                            CancellationSignal::class.java
                        )
                    }
                }
            } catch (e: Throwable) {
                // suppressed
            }
            result
        }
        // Kinds 8 and 12 do nothing and return `Unit`.
        8 -> {
            Unit
        }
        9 -> {
            val params = FrameParams()
            // Every field is first set to -1 and then overwritten below. The result is gravity
            // bottom and horizontally centred, x 0, and y equal to the offset.
            val d = -1
            params.gravity = d
            params.x = d
            params.y = d
            // The `!!` throws if the application instance has not been set yet.
            val context = BaseApplication.instance!!
            // `getDimension` returns pixels as a float, and `toInt` truncates it, so 56.7 becomes
            // 56.
            val offset = context.resources.getDimension(R.dimen.function_popup_offset_y).toInt()
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.x = 0
            params.y = offset
            params
        }
        10 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "SecretTT:: init: "
                    }
                    l.logMessage(3, msg, null)
                }
            }
            // When `secretVisible` is false, no flags change and only the log line is written.
            if (SecretActivity.secretVisible) {
                GalleryActivity.needReload = true
                MediaListActivity.finishOnResume = true
                SecretFolderSelectActivity.finishOnResume = true
                SecretActivity.shouldFinish = true
            }
            Unit
        }
        11 -> {
            val builder = OkHttpClient.Builder()
            val trustManager = AppSslHelper.getTrustManager()
            // When no trust manager is available, the builder keeps its default socket factory.
            if (trustManager != null) {
                builder.sslSocketFactory(AppSslHelper.getSocketFactory(), trustManager)
            }
            // Connect, read and write timeouts are each 30 seconds.
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            builder.writeTimeout(30L, TimeUnit.SECONDS)
            // Each built client gets its own new hostname verifier.
            val v = HostnameVerifierImpl()
            builder.hostnameVerifier(v)
            builder.build()
        }
        12 -> {
            Unit
        }
        13 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "showBannerAd: to show"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        14 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "finish: getInterstitialPlayback finish"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        15 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "showBannerAd: to show"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        16 -> {
            // The handler is bound to the main looper, so anything posted to it runs on the main
            // thread.
            Handler(Looper.getMainLooper())
        }
        17 -> {
            val context = BaseApplication.instance!!
            // Support requires both the live-wallpaper system feature and `WallpaperManager`
            // support. The chosen event name records which case held.
            val hasFeature = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)
            val wallpaperSupported = WallpaperManager.getInstance(context).isWallpaperSupported
            LoggerRegistry.root
            // The two raw checks are logged together before they are combined.
            DelegateHolder.logDebug(WallpaperSupport(hasFeature, wallpaperSupported))
            val flag = hasFeature && wallpaperSupported
            val key = if (flag) "live_wallpaper_supported" else "live_wallpaper_unsupported"
            EventLogger.logEventName(null, key)
            val firebaseAnalytics = AndroidUtils.firebaseAnalytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(key, null)
            }
            java.lang.Boolean.valueOf(flag)
        }
        18 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "HomeActivityTT:: finish: getInterstitialPlayback finish"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        19 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) msg = "finish: getInterstitialPlayback finish"
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        20 -> {
            // Each recorded id is preloaded in order, and then the list is emptied. An element
            // that is not a `String` throws a `ClassCastException` at the cast.
            val ids = InterstitialManager.shownAdIds
            for (id in ids) {
                InterstitialManager.preloadAd(id as String)
            }
            InterstitialManager.shownAdIds.clear()
            Unit
        }
        21 -> {
            // The builder is returned unbuilt, so the caller adds settings and calls `build()`.
            ConsentRequestParameters.Builder()
        }
        22 -> {
            // With no `ConsentManager` instance, both safe calls yield null, and the message shows
            // "null" for each.
            val isRequestAd = ConsentManager.instance?.consentGranted
            val isReady = ConsentManager.instance?.isConsentFormReady()
            "checkConsentStatus: isRequestAd: $isRequestAd, isReady: $isReady"
        }
        23 -> {
            LoggerRegistry.root
            if (DelegateHolder.hasLoggers()) {
                val loggers = LoggerRegistry.loggers
                var msg: String? = null
                for (l in loggers) {
                    if (msg == null) {
                        if (DelegateHolder.hasLoggers()) {
                            msg = "showBannerAd: to show"
                        }
                    }
                    l.logMessage(3, msg, null)
                }
            }
            Unit
        }
        24 -> {
            // The day, week and month records scale `minStep` by 1, 7 and 30 with matching day
            // counts. For example, a `minStep` of 5 gives 5, 35 and 150.
            AdValueRecord(AdValueRecord.minStep, 1, "ad_day_value")
        }
        25 -> {
            AdValueRecord(AdValueRecord.minStep * 7, 7, "ad_week_value")
        }
        26 -> {
            AdValueRecord(AdValueRecord.minStep * 30, 30, "ad_month_value")
        }
        27 -> {
            // The three trackers use thresholds of 1/100, 1/20 and 1/10 of unitValue.
            AdRevenueTracker(AdRevenueTracker.unitValue / 100, "ad_value_rmb_p01")
        }
        28 -> {
            AdRevenueTracker(AdRevenueTracker.unitValue / 20, "ad_value_rmb_p05")
        }
        else -> {
            // Kind 29 and every other unmatched kind land here.
            AdRevenueTracker(AdRevenueTracker.unitValue / 10, "ad_value_rmb_p10")
        }
    }
    }
}
