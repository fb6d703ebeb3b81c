// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here) under the
// obfuscated name the app's copy of the AdMob adapter uses: only the members it names; no ad ever fills.
package T3;

import R3.l_2;

/** The interstitial load callback: failed (d) and loaded (f). */
public abstract class a_2 {
    public void d(l_2 error) {
    }

    public void f(Object interstitialAd) {
    }
}
