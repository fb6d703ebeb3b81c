package ads

import admob.OpenAdManager
import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import app.ads2.AdHandler
import app.ads2.AppOpenAdManager
import app.ads2.BannerAdManager
import app.ads2.InterstitialAdManager
import app.ads2.MrecAdManager
import app.ads2.NativeAdManager
import app.ads2.RewardAdHandler
import kotlin.random.Random

/**
 * Where the screens ask for an ad by unit id. The manager of the unit's type (AdTypeResolver)
 * loads and shows it; when none is loaded nothing is shown and the caller goes on.
 */
object InterstitialManager {

    private const val TAG = "Admob"

    /** The native ad layout that ads in a screen's container are shown in. */
    private const val NATIVE_LAYOUT = 2131558758

    /** Set once MobileAds has finished initialising (AdMobInitializer). */
    @JvmField
    @Volatile
    var enabled = false

    @JvmField
    val lock = Any()

    /** elapsedRealtime of the last interstitial impression. */
    @JvmField
    var lastLoadTime = 0L

    /** elapsedRealtime of the last open ad impression. */
    @JvmField
    var lastShowTime = 0L

    /** Units asked for before initialisation finished; loaded once it has. */
    @JvmField
    val shownAdIds = HashSet<String>()

    @JvmField
    var IS_UNLOCK = false

    private var adsRemoved = false

    private val handlers: List<AdHandler>
        get() = listOf(AppOpenAdManager, BannerAdManager, MrecAdManager, InterstitialAdManager, RewardAdHandler, NativeAdManager)

    @JvmStatic
    fun isAdsRemoved(): Boolean = adsRemoved

    /** Turns every ad manager on or off; off while premium is held. */
    @JvmStatic
    fun setAdsEnabled(enabled: Boolean) {
        Log.d(TAG, "setAdsEnabled: $enabled")
        adsRemoved = !enabled
        for (handler in handlers) handler.disabled = !enabled
    }

    @JvmStatic
    fun preloadAd(adId: String) {
        if (adsRemoved) return
        synchronized(lock) {
            if (!enabled) {
                shownAdIds.add(adId)
                return
            }
        }
        AdTypeResolver.resolveAdType(adId).load(adId)
    }

    @JvmStatic
    fun canShowAd(adId: String): Boolean =
        !adsRemoved && enabled && AdTypeResolver.resolveAdType(adId).isLoaded(adId)

    /** True while an open ad is on screen. */
    @JvmStatic
    fun isShowing(): Boolean = OpenAdManager.isShowing

    /**
     * Shows the loaded full-screen ad of the unit; [onClosed] runs when it is closed. Returns
     * false, and asks for the next ad, when none is loaded.
     */
    @JvmStatic
    fun show(activity: Activity, adId: String, onClosed: (() -> Any?)?): Boolean {
        if (adsRemoved) return false
        val done: (() -> Unit)? = onClosed?.let { callback -> { callback() } }
        val handler = AdTypeResolver.resolveAdType(adId)
        val shown = handler.showAd(activity, adId, done) || handler.showWithTimeout(activity, adId, 0L, done)
        Log.d(TAG, "show: adId: $adId, shown: $shown")
        return shown
    }

    /**
     * Shows an interstitial at [tag] with a chance of [chance] in 100, when [canShow] allows it.
     */
    @JvmStatic
    @JvmOverloads
    fun showInterstitial(
        activity: Activity,
        adId: String,
        chance: Int,
        tag: String,
        canShow: Boolean = true,
        onClosed: (() -> Any?)? = null
    ): Boolean {
        val roll = Random.nextInt(100)
        Log.d(TAG, "showInterstitial: $tag, chance: $chance, roll: $roll, canShow: $canShow")
        return canShow && roll < chance && show(activity, adId, onClosed)
    }

    /** Puts the unit's banner or native ad into [container]; [onShown] runs once it shows. */
    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup, adId: String, onShown: (() -> Any?)?) {
        if (activity.isFinishing) return
        showNativeAd(adId, container, NATIVE_LAYOUT, onShown)
    }

    @JvmStatic
    fun showNativeAd(adId: String, container: ViewGroup, layoutId: Int, onShown: (() -> Any?)?) {
        if (adsRemoved) return
        AdTypeResolver.resolveAdType(adId)
            .showInContainer(adId, container, layoutId, onShown?.let { callback -> { shown: Boolean -> if (shown) callback() } })
    }
}
