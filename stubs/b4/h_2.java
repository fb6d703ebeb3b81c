// Stand-in for the client logger of the Google Mobile Ads SDK (play-services-ads, not served here).
package b4;

import android.util.Log;

public final class h_2 {
    public static void c(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
