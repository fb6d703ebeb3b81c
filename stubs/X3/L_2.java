// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here) under the
// obfuscated name the app's copy of the AdMob adapter uses: only the members it names; no ad ever fills.
package X3;

import android.os.RemoteException;

/** The ad manager of a loaded interstitial: W2 attaches its full-screen content callback. */
public interface L_2 {
    void W2(t_2 callback) throws RemoteException;
}
