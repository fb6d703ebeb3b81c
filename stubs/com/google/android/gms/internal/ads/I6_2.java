// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** The pending load of an ad web view. */
public class I6_2 {
    public final We a;

    public I6_2(We webView) {
        a = webView;
    }
}
