/*
 * Preloads ad units when the main thread's message queue goes idle. Each unit id comes from
 * AdTypeResolver.cache and is handed to InterstitialManager.preloadAd. The banner and the fourth
 * unit are preloaded only under conditions. The ninth, sixth, seventh, eighth and eleventh units
 * are requested every time.
 */
package app.core.ui;

import android.os.MessageQueue;

import ads.AdTypeResolver;
import ads.InterstitialManager;
import config.RemoteConfig;
import app.contextutil.ConvertHelper;

public final class HomeIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        // Because && binds tighter than ||, the convert3 == 1 check applies only to the core flag:
        // the banner loads when the first flag is on, or when the second flag is on and convert3
        // is 1.
        if (RemoteConfig.getInstance().getBoolean("is_show_home_banner") || RemoteConfig.getInstance().getBoolean("is_show_home_banner_when_core") && ConvertHelper.getConvertRecord().getConvert3() == 1) {
            String bannerId = AdTypeResolver.cache.getAdUnitIdOne();
            InterstitialManager.preloadAd(bannerId);
        }

        String adId = AdTypeResolver.cache.getAdUnitIdFour();
        // Preload unless ads are active and this ad is already available
        if (!InterstitialManager.isAdsRemoved() && InterstitialManager.enabled ? !AdTypeResolver.resolveAdType(adId).isLoaded(adId) : true) {
            InterstitialManager.preloadAd(AdTypeResolver.cache.getAdUnitIdFour());
        }

        InterstitialManager.preloadAd(AdTypeResolver.cache.getAdUnitIdNine());
        InterstitialManager.preloadAd(AdTypeResolver.cache.getAdUnitIdSix());
        InterstitialManager.preloadAd(AdTypeResolver.cache.getAdUnitIdSeven());
        InterstitialManager.preloadAd(AdTypeResolver.cache.getAdUnitIdEight());
        InterstitialManager.preloadAd(AdTypeResolver.cache.getAdUnitIdEleven());
        // Returning false tells the MessageQueue to remove this handler after it runs, so each
        // registration preloads once.
        return false;
    }
}
