/*
 * Chooses the ad handler object that serves a given ad unit id. resolveAdType rebuilds the
 * id-to-type map from the AdUnitConfig fields on every call, looks the id up and returns the
 * matching handler. An id that is in no config field falls to the else branch and gets
 * NativeAdManager, the same handler as NATIVE.
 */
package ads

import app.ads2.AppOpenAdManager
import app.ads2.BannerAdManager
import app.ads2.AdHandler
import app.ads2.InterstitialAdManager
import app.ads2.MrecAdManager
import app.ads2.NativeAdManager
import app.ads2.RewardAdHandler
import app.helper.AdUnitConfig

object AdTypeResolver {

    @JvmField
    val cache = AdUnitConfig(16)

    @JvmField
    var adTypes: List<AdType>? = null
    @JvmField
    var lastRequestTime: Long = -1L
    @JvmField
    var loaded = false

    @JvmStatic
    fun resolveAdType(adId: String): AdHandler {
        return when (buildAdTypeMap()[adId]) {
            AdType.OPEN -> AppOpenAdManager
            AdType.INNER_BANNER -> MrecAdManager
            AdType.BANNER -> BannerAdManager
            AdType.INTERSTITIAL -> InterstitialAdManager
            AdType.REWARD -> RewardAdHandler
            AdType.NATIVE -> NativeAdManager
            else -> NativeAdManager
        }
    }

    @JvmStatic
    fun buildAdTypeMap(): Map<String, AdType> {
        // Several config fields map to BANNER and NATIVE. mapOf keeps the last pair for a repeated
        // key, so if two fields hold the same id, the later pair in this array decides its type.
        val units = arrayOf(
            Pair(cache.adUnitIdNine, AdType.OPEN),
            Pair(cache.adUnitIdThree, AdType.INNER_BANNER),
            Pair(cache.adUnitIdOne, AdType.BANNER),
            Pair(cache.adUnitIdTen, AdType.BANNER),
            Pair(cache.adUnitIdFive, AdType.BANNER),
            Pair(cache.adUnitIdTwo, AdType.BANNER),
            Pair(cache.adUnitIdFour, AdType.INTERSTITIAL),
            Pair(cache.adUnitIdEleven, AdType.REWARD),
            Pair(cache.adUnitIdSix, AdType.NATIVE),
            Pair(cache.adUnitIdEight, AdType.NATIVE),
            Pair(cache.adUnitIdSeven, AdType.NATIVE)
        )
        return mapOf(*units)
    }
}
