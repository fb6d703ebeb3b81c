// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names. An ad never fills.
package app.core.logging;

import android.content.Context;
import app.ads.AdCallback;

/** Loads an HTML ad into a web view; none loads here. */
public class HtmlAdController {
    public final Context context;
    public AdCallback listener;
    private int height;

    public HtmlAdController(Context context) {
        this.context = context;
    }

    public String getBaseUrl() {
        return "";
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
