// Stand-in for the client logger of the Google Mobile Ads SDK (play-services-ads, not served here).
package adslog;

import android.util.Log;

public final class AdsLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
