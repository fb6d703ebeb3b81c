/*
 * Wraps a set of small zero-argument computations in one Function0 and picks which one to run from
 * the kind fixed at construction. Each invoke re-evaluates its branch against the current state of
 * shared static holders such as SubscriptionManager, AndroidUtils, LoggerRegistry and several
 * activity companions, so two calls on the same instance can return different values. Some kinds
 * return objects or diagnostic strings for the caller to use, such as an ad revenue tracker, a
 * chat ad index, a Retrofit service or the language list. Others write through the registered log
 * trees or analytics and return Unit. Callers must cast the Any? result to the type that matches
 * the kind they passed.
 */
package app.ads2

import android.os.SystemClock
import com.bumptech.glide.c_2
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.save.EditSaveActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisafen.common.BaseApplication
import com.brisafen.home.chat.ChatActivity
import com.brisafen.home.ui.activity.DeveloperActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import com.callevex.collage.CollageActivity
import app.api.UploadService
import app.chat.ItemRegistry
import app.common.AppUtils
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.discount.VipTimer
import app.home.FolderViewHolder
import app.lock.dialog.SecuritySettingsDialog
import billing.SubscriptionManager
import language.LanguageOption
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.core.event.EventLogger
import app.core.logging.LogTree

class InitValueSupplier(
    @JvmField val kind: Int
) : Function0<Any?> {
    /**
     * Dispatch is a single when over kind. Each value from 0 to 28 has a branch, and any other
     * value, including a negative one, falls to the else branch and returns true. Nothing is
     * cached, so branches that build objects return a new instance on every call.
     */
    override fun invoke(): Any? = when (kind) {
        // The tracker gets half of AdRevenueTracker.unitValue converted to Float, under the label
        // "ad_value_rmb_p50". For example, a unit value of 10 gives 5.0f.
        0 -> AdRevenueTracker((AdRevenueTracker.unitValue / 2).toFloat(), "ad_value_rmb_p50")
        1 -> {
            val i = MediaListActivity.finishOnResume
            // The outer isLoggable check skips the whole loop when logging is off. The branch
            // returns Unit whether or not anything was written.
            if (LogTree.isLoggable()) {
                // The message is built once, for the first tree that accepts it
                var message: String? = null
                // Every registered tree gets the same text at level 3 with no throwable. If the
                // registry has no trees, nothing is written.
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val current = MediaListActivity.finishOnResume
                        message = "showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        2 -> {
            // This kind only formats the four delay settings read from AndroidUtils and leaves
            // logging to the caller. Each value is appended with its own toString, so 1000, 2,
            // 60000 and 0.2 give "initConfig: baseDelayMs: 1000, factor: 2, maxDelayMs: 60000,
            // jitterRatio: 0.2".
            val baseDelayMs = AndroidUtils.baseDelayMs
            val factor = AndroidUtils.delayFactor
            val maxDelayMs = AndroidUtils.maxDelayMs
            val jitterRatio = AndroidUtils.jitterRatio
            buildString {
                append("initConfig: baseDelayMs: ")
                append(baseDelayMs)
                append(", factor: ")
                append(factor)
                append(", maxDelayMs: ")
                append(maxDelayMs)
                append(", jitterRatio: ")
                append(jitterRatio)
            }
        }
        3 -> {
            val i = ChatActivity.INITIAL_VALUE
            // This uses the same gated logging loop as kind 1 but writes an interstitial-finish
            // message.
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val current = ChatActivity.INITIAL_VALUE
                        message = "CollageTT:: finish: getInterstitialPlayback finish"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        4 -> {
            // The safe call yields null when c_2.d is null, so a missing store and a missing value
            // are handled the same way below.
            val valueD = c_2.d?.getLong("user_chat_version")
            // Both branches reduce to the stored value when present and 0 when null. A missing key
            // therefore ends as 0L.
            val modVerson = if (valueD == null || valueD != 0L) (valueD ?: 0L) else 0L
            // The second argument is the last index of ItemRegistry.items. With 5 items it is 4L,
            // and with an empty list it is -1L.
            val chatAdIndex = c_2.l(modVerson, ItemRegistry.items.size - 1L)
            // Narrowing a Long to Int keeps only the low 32 bits, so a result outside the Int
            // range would wrap around.
            chatAdIndex.toInt()
        }
        // The map is new and empty on each call, so two invocations never share one. Its
        // concurrent type lets several threads write to it without outside locking.
        5 -> ConcurrentHashMap<Any, Any>()
        6 -> {
            // Three flags are read into locals and the monthly flag is read inside the template.
            // All four reflect SubscriptionManager at the moment of the call, and the force flag
            // is always printed as false.
            val isYear = SubscriptionManager.yearlyVip
            val isOneTime = SubscriptionManager.oneTimeVip
            val isOneTimeOffVip = SubscriptionManager.oneTimeOffVip
            "BillingTT:: checkVipState: isMonthVip: ${SubscriptionManager.monthlyVip}, isYearVip: $isYear, isOneTimeVip: $isOneTime, isOneTimeOffVip: $isOneTimeOffVip, isForceVip: false"
        }
        7 -> {
            // elapsedRealtime is monotonic and counts time spent asleep, so wall-clock changes
            // don't affect the difference. For example, 120000 now minus a lastShowTime of 90000
            // gives 30000. If lastShowTime was never set and is 0, the result is the whole time
            // since boot.
            val timeDiff = SystemClock.elapsedRealtime() - InterstitialAdManager.lastShowTime
            "BillingTT:: checkInterstitialShow: getDismissDifTime: $timeDiff"
        }
        8 -> {
            val i = ImageEditActivity.mediaData
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val current = ImageEditActivity.mediaData
                        message = "showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        9 -> {
            val i = ImageEditActivity.mediaData
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val current = ImageEditActivity.mediaData
                        message = "ImageEditTT:: finish: getInterstitialPlayback finish"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        10 -> {
            // Kinds 10 and 11 build identical text. Both ask VipTimer about the discounted
            // one-time SKU first and the regular one second.
            val oneTimeOff = VipTimer.hasSku("one_time_purchase_off")
            val oneTime = VipTimer.hasSku("one_time_purchase")
            "triggerLimitTime: isExistSku(ONE_TIME_OFF_ID): $oneTimeOff, isExistSku(ONE_TIME_ID): $oneTime"
        }
        11 -> {
            val oneTimeOff = VipTimer.hasSku("one_time_purchase_off")
            val oneTime = VipTimer.hasSku("one_time_purchase")
            "triggerLimitTime: isExistSku(ONE_TIME_OFF_ID): $oneTimeOff, isExistSku(ONE_TIME_ID): $oneTime"
        }
        12 -> {
            val i = DeveloperActivity.DEFAULT_FLAGS
            kotlin.Unit
        }
        13 -> {
            val i = HomeActivity.pendingShareList
            // The difference is only meaningful if BaseApplication.startTime was also taken from
            // elapsedRealtime. For example, a start at 5000 and a current value of 5850 give
            // "HomeActivityTT:: onStart: 850ms".
            val elapsed = SystemClock.elapsedRealtime() - BaseApplication.startTime
            "HomeActivityTT:: onStart: $elapsed" + "ms"
        }
        14 -> {
            val i = HomeActivity.pendingShareList
            // This is the same elapsed-time computation as kind 13, labelled for onResume.
            val elapsed = SystemClock.elapsedRealtime() - BaseApplication.startTime
            "HomeActivityTT:: onResume: $elapsed" + "ms"
        }
        15 -> {
            val i = HomeActivity.pendingShareList
            // This is the same elapsed-time computation again, labelled for onBaseCreate.
            val elapsed = SystemClock.elapsedRealtime() - BaseApplication.startTime
            "HomeActivityTT:: onBaseCreate: $elapsed" + "ms"
        }
        16 -> {
            // Unlike kinds 1 and 3, no companion value is read before the gated log loop.
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        message = "showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        17 -> {
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val i = SecuritySettingsDialog.DEFAULT_MODE
                        message = "showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        // This kind does nothing and returns Unit.
        18 -> kotlin.Unit
        19 -> {
            val i = CollageActivity.pendingPhotos
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val current = CollageActivity.pendingPhotos
                        message = "showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        20 -> {
            val i = CollageActivity.pendingPhotos
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val current = CollageActivity.pendingPhotos
                        message = "CollageTT:: finish: getInterstitialPlayback finish"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        21 -> {
            val i = EditSaveActivity.cacheOptions
            // This kind runs the same gated loop with a message prefixed for the collage save
            // screen.
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val current = EditSaveActivity.cacheOptions
                        message = "CollageSaveTT:: showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        22 -> {
            val i = EditSaveActivity.cacheOptions
            // One event name goes to two sinks: the app's EventLogger, given LoggerRegistry, and
            // Firebase Analytics. The null argument sends the event with no parameters.
            EventLogger.logEvent("image_edit_save_click_pic_close", null, LoggerRegistry)
            val analytics: FirebaseAnalytics? = AndroidUtils.analytics
            // When AndroidUtils holds no analytics instance, only the Firebase call is skipped.
            // The EventLogger call above has already run by then.
            if (analytics != null) {
                analytics.logEvent("image_edit_save_click_pic_close", null)
            }
            kotlin.Unit
        }
        23 -> {
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        // This is the one message here about the import interstitial finishing.
                        // Otherwise the loop matches kind 16.
                        message = "dataUpdateListener: getInterstitialImport finish"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        24 -> {
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val i = FolderViewHolder.defaultType
                        message = "showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        25 -> {
            // callTimeout limits the entire call, from DNS and connect through reading the
            // response, to 8 seconds. Each invocation builds a separate client with its own
            // connection pool.
            val httpClient = OkHttpClient.Builder().callTimeout(8L, TimeUnit.SECONDS).build()
            // Retrofit requires the base URL to end in a slash, which this one does. The Gson
            // converter maps request and response bodies, and create returns a proxy implementing
            // UploadService.
            Retrofit.Builder()
                .baseUrl("https://www.baidu.com/")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UploadService::class.java)
        }
        26 -> {
            // The fully qualified name points to a different MediaListActivity from the one
            // imported at the top of the file, so the two must not be swapped.
            val i = com.brisafen.home.ui.medialist.MediaListActivity.INITIAL_VALUE
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        val current = com.brisafen.home.ui.medialist.MediaListActivity.INITIAL_VALUE
                        message = "showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        27 -> {
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        message = "showBannerAd: to show"
                    }
                    tree.log(3, message, null)
                }
            }
            kotlin.Unit
        }
        28 -> {
            val codeSet = AppUtils
            // Uppercasing with Locale.US keeps the comparison independent of the device language.
            // Under a Turkish default locale, for example, "in" would otherwise not become "IN".
            val upperCase = AppUtils.getCountryCode(BaseApplication.instance).uppercase(Locale.US)
            // Only an exact "IN" selects the first ordering. Any other code, including an empty
            // one, gets the second.
            if ("IN" == upperCase) {
                // English comes first, then every entry flagged true, then the rest. Indonesian
                // uses the legacy code "in", and German, Japanese and the two Chinese entries use
                // country locales so the simplified and traditional scripts stay distinct. The
                // spread into arrayListOf returns a new mutable list on each call.
                arrayListOf(*arrayOf(
                        LanguageOption("English", R.string.language_name_en, Locale.ENGLISH, false),
                        LanguageOption("हिन्दी", R.string.language_name_hinid, Locale("hi"), true),
                        LanguageOption("मराठी", R.string.language_name_mr, Locale("mr"), true),
                        LanguageOption("বাংলা", R.string.language_name_bn, Locale("bn"), true),
                        LanguageOption("ગુજરાતી", R.string.language_name_gu, Locale("gu"), true),
                        LanguageOption("ਪੰਜਾਬੀ", R.string.language_name_pa, Locale("pa"), true),
                        LanguageOption("മലയാളം", R.string.language_name_ml, Locale("ml"), true),
                        LanguageOption("தமிழ்", R.string.language_name_ta, Locale("ta"), true),
                        LanguageOption("తెలుగు", R.string.language_name_te, Locale("te"), true),
                        LanguageOption("ಕನ್ನಡ", R.string.language_name_kn, Locale("kn"), true),
                        LanguageOption("\u0b13\u0b21\u0b3c\u0b3f\u0b06", R.string.language_name_or, Locale("or"), true),
                        LanguageOption("भोजपुरी", R.string.language_name_bho, Locale("bho"), true),
                        LanguageOption("\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be", R.string.language_name_as, Locale("as"), true),
                        LanguageOption("राजस्थानी", R.string.language_name_raj, Locale("raj"), true),
                        LanguageOption("हरयाणवी", R.string.language_name_bgc, Locale("bgc"), true),
                        LanguageOption("اردو", R.string.language_name_ur, Locale("ur"), true),
                        LanguageOption("\u0643\u0672\u0634\u064f\u0631", R.string.language_name_ks, Locale("ks"), true),
                        LanguageOption("Indonesia ", R.string.language_name_id, Locale("in"), false),
                        LanguageOption("Português", R.string.language_name_pt, Locale("pt"), false),
                        LanguageOption("Español", R.string.language_name_es, Locale("es"), false),
                        LanguageOption("\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u0651", R.string.language_name_ar, Locale("ar"), false),
                        LanguageOption("\u0641\u0627\u0631\u0633\u06cc", R.string.language_name_fa, Locale("fa"), false),
                        LanguageOption("Deutsch ", R.string.language_name_de, Locale.GERMANY, false),
                        LanguageOption("Ti\u1ebfng Vi\u1ec7t ", R.string.language_name_vi, Locale("vi"), false),
                        LanguageOption("Bahasa Melayu ", R.string.language_name_ms, Locale("ms"), false),
                        LanguageOption("ภาษาไทย ", R.string.language_name_th, Locale("th"), false),
                        LanguageOption("Français ", R.string.language_name_fr, Locale("fr"), false),
                        LanguageOption("にほんご", R.string.language_name_ja, Locale.JAPAN, false),
                        LanguageOption("한국어 ", R.string.language_name_ko, Locale("ko"), false),
                        LanguageOption("Italiano ", R.string.language_name_it, Locale("it"), false),
                        LanguageOption("русский ", R.string.language_name_ru, Locale("ru"), false),
                        LanguageOption("Türkçe ", R.string.language_name_tr, Locale("tr"), false),
                        LanguageOption("Català ", R.string.language_name_ca, Locale("ca"), false),
                        LanguageOption("简体中文 ", R.string.language_name_zh_hans, Locale.CHINA, false),
                        LanguageOption("繁体中文 ", R.string.language_name_zh_hant, Locale.TAIWAN, false)
                    ))
            } else {
                // This list holds the same 35 entries as the "IN" list, and only the order
                // differs. Here English is followed by the entries flagged false, and the
                // true-flagged entries move to the end.
                arrayListOf(*arrayOf(
                        LanguageOption("English", R.string.language_name_en, Locale.ENGLISH, false),
                        LanguageOption("Indonesia ", R.string.language_name_id, Locale("in"), false),
                        LanguageOption("Português", R.string.language_name_pt, Locale("pt"), false),
                        LanguageOption("Español", R.string.language_name_es, Locale("es"), false),
                        LanguageOption("\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u0651", R.string.language_name_ar, Locale("ar"), false),
                        LanguageOption("\u0641\u0627\u0631\u0633\u06cc", R.string.language_name_fa, Locale("fa"), false),
                        LanguageOption("Deutsch ", R.string.language_name_de, Locale.GERMANY, false),
                        LanguageOption("Ti\u1ebfng Vi\u1ec7t ", R.string.language_name_vi, Locale("vi"), false),
                        LanguageOption("Bahasa Melayu ", R.string.language_name_ms, Locale("ms"), false),
                        LanguageOption("ภาษาไทย ", R.string.language_name_th, Locale("th"), false),
                        LanguageOption("Français ", R.string.language_name_fr, Locale("fr"), false),
                        LanguageOption("にほんご", R.string.language_name_ja, Locale.JAPAN, false),
                        LanguageOption("한국어 ", R.string.language_name_ko, Locale("ko"), false),
                        LanguageOption("Italiano ", R.string.language_name_it, Locale("it"), false),
                        LanguageOption("русский ", R.string.language_name_ru, Locale("ru"), false),
                        LanguageOption("Türkçe ", R.string.language_name_tr, Locale("tr"), false),
                        LanguageOption("Català ", R.string.language_name_ca, Locale("ca"), false),
                        LanguageOption("简体中文 ", R.string.language_name_zh_hans, Locale.CHINA, false),
                        LanguageOption("繁体中文 ", R.string.language_name_zh_hant, Locale.TAIWAN, false),
                        LanguageOption("हिन्दी", R.string.language_name_hinid, Locale("hi"), true),
                        LanguageOption("मराठी", R.string.language_name_mr, Locale("mr"), true),
                        LanguageOption("বাংলা", R.string.language_name_bn, Locale("bn"), true),
                        LanguageOption("ગુજરાતી", R.string.language_name_gu, Locale("gu"), true),
                        LanguageOption("ਪੰਜਾਬੀ", R.string.language_name_pa, Locale("pa"), true),
                        LanguageOption("മലയാളം", R.string.language_name_ml, Locale("ml"), true),
                        LanguageOption("தமிழ்", R.string.language_name_ta, Locale("ta"), true),
                        LanguageOption("తెలుగు", R.string.language_name_te, Locale("te"), true),
                        LanguageOption("ಕನ್ನಡ", R.string.language_name_kn, Locale("kn"), true),
                        LanguageOption("\u0b13\u0b21\u0b3c\u0b3f\u0b06", R.string.language_name_or, Locale("or"), true),
                        LanguageOption("भोजपुरी", R.string.language_name_bho, Locale("bho"), true),
                        LanguageOption("\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be", R.string.language_name_as, Locale("as"), true),
                        LanguageOption("राजस्थानी", R.string.language_name_raj, Locale("raj"), true),
                        LanguageOption("हरयाणवी", R.string.language_name_bgc, Locale("bgc"), true),
                        LanguageOption("اردو", R.string.language_name_ur, Locale("ur"), true),
                        LanguageOption("\u0643\u0672\u0634\u064f\u0631", R.string.language_name_ks, Locale("ks"), true)
                    ))
            }
        }
        else -> true
    }
}
