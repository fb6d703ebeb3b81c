// Stand-in for the Google Mobile Ads SDK's native ad mapper (UnifiedNativeAdMapper of
// play-services-ads, not served here): only the members the app names.
package d4;

import android.view.View;

import java.util.HashMap;

public abstract class B_2 {
    /** Whether the adapter records clicks itself. */
    public boolean o;
    /** Whether the adapter records impressions itself. */
    public boolean p;

    /** Tracks the ad's views; the base mapper tracks none. */
    public void a(View view, HashMap clickableViews) {
    }
}
