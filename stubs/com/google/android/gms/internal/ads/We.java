// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** An ad web view: its client and the page it loads. */
public interface We {
    AdWebViewClient N();

    void loadUrl(String url);
}
