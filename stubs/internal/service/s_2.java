// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here) under the
// obfuscated name the app's copy of the AdMob adapter uses: only the members it names; no ad ever fills.
package internal.service;

import com.google.android.gms.common.internal.Preconditions;

/** The main-thread check of the listener bridge. */
public final class s_2 {
    public static void d(String message) {
        Preconditions.checkMainThread(message);
    }
}
