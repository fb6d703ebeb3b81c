// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here) under the
// obfuscated name the app's copy of the AdMob adapter uses: only the members it names; no ad ever fills.
package X3;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Carries a full-screen content callback to the ad manager. */
public final class t_2 {
    public final FullScreenContentCallback callback;

    public t_2(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
