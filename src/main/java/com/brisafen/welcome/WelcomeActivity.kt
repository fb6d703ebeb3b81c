/*
 * Launches the app through this splash screen and routes the user to HomeActivity. Shared streams
 * (SEND or SEND_MULTIPLE) and VIEW URIs are stored in HomeActivity's static fields before
 * HomeActivity starts. Otherwise, when this activity is the task root, it logs a start event
 * whenever the stored day differs and then picks a splash delay. A first launch or a premium user
 * jumps straight to home; other users go through checkToDelay, which may show an ad or schedule
 * jumpRunnable. A positive delay inflates the splash layout and starts SplashDelayTask. A launch
 * that is neither handled nor the task root just finishes.
 */
package com.brisafen.welcome

import app.media.action.MediaUtils
import ads.AdTypeResolver
import ads.InterstitialManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.splash.R
import base.BaseActivity
import app.core.base.BaseDialogCallback
import billing.SubscriptionManager
import com.bumptech.glide.c_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisafen.common.BaseApplication
import com.brisafen.home.ui.activity.HomeActivity
import app.welcome.WelcomeActivityBinding
import app.util.ScreenUtils
import events.EventLogger
import app.core.firebase.AndroidUtils
import logging.LoggerRegistry
import app.media4.FolderManager
import app.core.prefs.StorageUtil
import app.log.LogMessageSupplier
import splash.SplashAction
import splash.SplashDelayTask
import splash.SplashRunnable
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import loggers.LoggerHolder

@SuppressLint("CustomSplashScreen")
class WelcomeActivity : BaseActivity() {

    /**
     * Built on first use by the SplashAction initializer and cast to BaseDialogCallback where it
     * is used.
     */
    private val viewModel by lazy(SplashAction(this, 1))

    /**
     * Set only when a splash delay is shown; finish cancels it.
     */
    private var delayTask: SplashDelayTask? = null

    override val isDarkTheme: Boolean get() {
        return false
    }

    /**
     * A single instance is kept so that releaseResources can remove the same Runnable that
     * checkToDelay posts.
     */
    private val jumpRunnable =
        Runnable { jumpToMainActivity() }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        super.onBaseCreate(savedInstanceState)
        val intent = intent
        val action = intent.action
        val type = intent.type
        LoggerRegistry.debug(LogMessageSupplier(action, type, 7))
        var handled = false
        // Shared or opened data is handled only when the intent has both an action and a MIME
        // type.
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(type) && action != null) {
            val mainIntent: Intent
            when (action) {
                Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE -> {
                    mainIntent = Intent(this, HomeActivity::class.java)
                    val imageUris = ArrayList<Uri>()
                    if (intent.action == Intent.ACTION_SEND_MULTIPLE) {
                        // Entries that are not Uri are skipped.
                        val list = intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                        if (list != null) {
                            for (parcelable in list) {
                                val imageUri = parcelable as? Uri
                                if (imageUri != null) {
                                    try {
                                        // This throws when the sender's grant cannot be made
                                        // persistable. The exception is caught and the URI is
                                        // still passed on.
                                        contentResolver.takePersistableUriPermission(
                                            imageUri,
                                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    imageUris.add(imageUri)
                                }
                            }
                        }
                    } else {
                        val imageUri =
                            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                        if (imageUri != null) {
                            try {
                                contentResolver.takePersistableUriPermission(
                                    imageUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            imageUris.add(imageUri)
                        }
                    }
                    // When no URI was found, handled stays false and the normal startup path below
                    // runs.
                    if (!imageUris.isEmpty()) {
                        if (LoggerRegistry.isLoggable()) {
                            var message: String? = null
                            for (tree in LoggerHolder.trees) {
                                if (message == null && LoggerRegistry.isLoggable()) {
                                    message = "WelcomeActivityTT:: receiveShareData: pathList.size: ${imageUris.size}"
                                }
                                tree.log(3, message, null)
                            }
                        }
                        // The URIs are handed over through a static field because mainIntent
                        // carries no extras.
                        HomeActivity.pendingShareList = imageUris
                        if (LoggerRegistry.isLoggable()) {
                            var message: String? = null
                            for (tree in LoggerHolder.trees) {
                                if (message == null && LoggerRegistry.isLoggable()) {
                                    message = "WelcomeActivityTT:: receiveShareData: newIntent: $mainIntent"
                                }
                                tree.log(3, message, null)
                            }
                        }
                        startActivity(mainIntent)
                        handled = true
                    }
                }
                Intent.ACTION_VIEW -> {
                    mainIntent = Intent(this, HomeActivity::class.java)
                    // Falls back to the first clip item's URI when the intent has no data.
                    var thingToOpen = intent.data
                    if (thingToOpen == null && intent.clipData != null) {
                        val clipData = intent.clipData
                        val item = clipData?.getItemAt(0)
                        if (item != null) {
                            thingToOpen = item.uri
                        }
                    }
                    val finalThingToOpen = thingToOpen
                    if (LoggerRegistry.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerHolder.trees) {
                            if (message == null && LoggerRegistry.isLoggable()) {
                                message = "WelcomeActivityTT:: receiveOpenData: uri: $finalThingToOpen"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    if (finalThingToOpen != null) {
                        try {
                            contentResolver.takePersistableUriPermission(
                                finalThingToOpen,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        HomeActivity.pendingOpenUri = finalThingToOpen
                        startActivity(mainIntent)
                        handled = true
                    }
                }
            }
        }
        // A launch that is neither handled nor the task root, such as one onto an existing task,
        // goes to the finish() branch.
        if (!handled && isTaskRoot) {
            if (LoggerRegistry.isLoggable()) {
                var message: String? = null
                for (tree in LoggerHolder.trees) {
                    if (message == null && LoggerRegistry.isLoggable()) {
                        message = "WelcomeActivityTT:: onBaseCreate: sdkInt = ${Build.VERSION.SDK_INT}"
                    }
                    tree.log(3, message, null)
                }
            }
            val colorSelf = getColor(R.color.colorPrimaryDark)
            applyBarColors(colorSelf, colorSelf)

            // Holds only the day of the month, so a stored 15 matches the 15th of any month.
            val today = Calendar.getInstance()[Calendar.DATE]
            // Returns -1 when no day has been stored, which marks the very first launch; it is
            // read before putPref overwrites it.
            val lastDay: Any = StorageUtil.getPref(-1, "day_first_open")
            if (lastDay != today) {
                StorageUtil.putPref(today, "day_first_open")
                val bundle = Bundle()
                // The previous stored day goes in as "type", which is "-1" on a first launch.
                bundle.putString("type", lastDay.toString())
                var locale_language: String
                var locale_country: String?
                locale_language = if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList.getDefault()[0].language
                } else {
                    Locale.getDefault().language
                }
                // Comes from the "locale_language" preference; a non-String value gives null, so
                // "en" with a stored "US" yields "en-US" and with nothing stored yields "en-null".
                locale_country = StorageUtil.getPref("", "locale_language") as? String
                bundle.putString("key", "$locale_language-$locale_country")
                val w = ScreenUtils.getScreenWidth(this)
                val landscape = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // the real screen height is cached and only measured again when the orientation changes
                if (ScreenUtils.screenHeight == 0 || ScreenUtils.isLandscape != landscape) {
                    val windowService = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    if (windowService != null) {
                        try {
                            val display = windowService.defaultDisplay
                            val tmp = DisplayMetrics()
                            // getRealMetrics fills in the full display size, including system
                            // decorations. If it fails, the cached height and orientation stay
                            // unchanged.
                            val fClass = Class.forName("android.view.Display")
                            val method = fClass.getMethod("getRealMetrics", DisplayMetrics::class.java)
                            method.invoke(display, tmp)
                            ScreenUtils.screenHeight = tmp.heightPixels
                            ScreenUtils.isLandscape = landscape
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Example: a width of 1080 and a cached height of 2400 give "1080 x 2400".
                bundle.putString("custom_param", "$w x ${ScreenUtils.screenHeight}")
                EventLogger.logEvent("start_app2", bundle, LoggerHolder.instance)
                // The same event is also sent to analytics when that instance is not null.
                AndroidUtils.analytics?.logEvent("start_app2", bundle)

            }

            var delayTime: Long
            // Example: on a returning non-premium launch, checkToDelay returning 3000 keeps 3000,
            // starts the folder sync and shows the splash. A return of 1500 is set to 0, so no
            // layout is inflated, while any jump that checkToDelay already scheduled still runs.
            if (lastDay != -1 && !SubscriptionManager.hasPremium) {
                delayTime = checkToDelay()
                if (delayTime > 2000L) {
                    if (LoggerRegistry.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerHolder.trees) {
                            if (message == null && LoggerRegistry.isLoggable()) {
                                message = "WelcomeActivityTT:: onBaseCreate: load_photo"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    FolderManager.startSync()
                } else {
                    delayTime = 0L
                }
            } else {
                jumpToMainActivity()
                delayTime = 0L
            }

            (viewModel as BaseDialogCallback).onDelayDecided(delayTime == 0L)


            // The splash layout is only inflated and set when a wait remains.
            if (delayTime > 0L) {
                val binding: WelcomeActivityBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.welcome_activity, null, false)

                delayTask = SplashDelayTask(this, binding, delayTime)

                setContentView(binding.root)
            }
        } else {
            LoggerRegistry.debug(SplashAction(this, 0))
            finish()
        }
    }

    /**
     * Cancels the delay task after finishing; any exception from cancel is caught so that finish
     * still completes.
     */
    override fun finish() {
        super.finish()
        try {
            delayTask?.cancel()
        } catch (e: Throwable) {
            B_2.d(e)
        }
    }

    /**
     * If starting HomeActivity from this activity throws, the exception is recorded and
     * HomeActivity is started from the application context. That start needs
     * FLAG_ACTIVITY_NEW_TASK because the context is not an activity. In both cases
     * SplashRunnable(this, 1) is posted 1000 ms later.
     */
    fun jumpToMainActivity() {
        if (LoggerRegistry.isLoggable()) {
            var message: String? = null
            for (tree in LoggerHolder.trees) {
                if (message == null && LoggerRegistry.isLoggable()) {
                    message = "WelcomeActivityTT:: jumpToMainActivity: "
                }
                tree.log(3, message, null)
            }
        }
        try {
            startActivity(Intent(this, HomeActivity::class.java))
        } catch (e1: Exception) {
            e1.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e1)
            val intent = Intent(BaseApplication.instance, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            BaseApplication.instance?.startActivity(intent)
        }

        MediaUtils.getMainHandler().postDelayed(
            SplashRunnable(this, 1),
            1000
        )
    }

    /**
     * The target wait is the configured "start_delay_time", or 4000 ms when that is null or 0,
     * raised to at least 100, minus the time since BaseApplication.startTime. Example: 4000 with
     * the app started 1500 ms ago gives 2500. If an ad is shown, it returns 0 without scheduling a
     * jump. Otherwise it jumps at once when no wait is left, or posts jumpRunnable after at least
     * 500 ms. A 300 ms wait is posted for 500 ms but returned as 300.
     */
    fun checkToDelay(): Long {
        val nowTime = SystemClock.elapsedRealtime()
        val passTime = nowTime - BaseApplication.startTime
        val startDelayTime = c_2.d?.getLong("start_delay_time")
        val checkDelay = if (startDelayTime == null || startDelayTime == 0L) 4000L else startDelayTime
        val delay = checkDelay.coerceAtLeast(100L)
        val delayTime = (delay - passTime).coerceAtLeast(0)

        if (LoggerRegistry.isLoggable()) {
            var message: String? = null
            for (tree in LoggerHolder.trees) {
                if (message == null && LoggerRegistry.isLoggable()) {
                    message = "WelcomeActivityTT:: checkToDelay: delayTime: $delayTime"
                }
                tree.log(3, message, null)
            }
        }

        val openUnitId = AdTypeResolver.cache.adUnitIdNine
        // An ad counts as ready when either no interstitial is showing, interstitials are enabled
        // and the adUnitIdNine ad is loaded, or canShowAd allows adUnitIdSix.
        val isOpenReady = (!InterstitialManager.isShowing() && InterstitialManager.enabled
                && AdTypeResolver.resolveAdType(openUnitId).isLoaded(openUnitId))
                || InterstitialManager.canShowAd(AdTypeResolver.cache.adUnitIdSix)

        if (LoggerRegistry.isLoggable()) {
            var message: String? = null
            for (tree in LoggerHolder.trees) {
                if (message == null && LoggerRegistry.isLoggable()) {
                    message = "WelcomeActivityTT:: checkToDelay: isOpenReady: $isOpenReady"
                }
                tree.log(3, message, null)
            }
        }

        if (isOpenReady) {
            val result = InterstitialManager.show(this, AdTypeResolver.cache.adUnitIdNine, SplashAction(this, 2))
            // If show returns false, c_2.B is tried with adUnitIdSix; success from either returns
            // 0 and skips scheduling a jump.
            if (result || c_2.B(this, AdTypeResolver.cache.adUnitIdSix, 0L, "startLast", SplashAction(this, 3))) {
                return 0L
            }
        }

        if (delayTime <= 0) {
            jumpToMainActivity()
        } else {
            MediaUtils.getMainHandler()
                .postDelayed(jumpRunnable, delayTime.coerceAtLeast(500L))
        }

        return delayTime
    }


    /**
     * Removes a pending jumpRunnable so it cannot start HomeActivity after release.
     */
    override fun releaseResources() {
        MediaUtils.getMainHandler().removeCallbacks(jumpRunnable)
        (viewModel as BaseDialogCallback).release()
    }

    override fun getThemeResId(): Int {
        return R.style.AppLightSplashTheme
    }
}
