// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names. An ad never fills.
package app.ads.util;

import android.content.Context;

/** Density-independent pixels to pixels. */
public class ScreenMetrics {
    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
