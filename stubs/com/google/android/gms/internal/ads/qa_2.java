// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here) under the
// obfuscated name the app's copy of the AdMob adapter uses: only the members it names; no ad ever fills.
package com.google.android.gms.internal.ads;

import X3.L_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The SDK's interstitial ad; c is its ad manager. */
public abstract class qa_2 extends InterstitialAd {
    public L_2 c;
}
