// Stand-in for the Google Mobile Ads SDK's AdMob adapter base class (play-services-ads, not served
// here): only the members the app's copies of its listeners name. No ad ever fills.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public InterstitialAd mInterstitialAd;
}
