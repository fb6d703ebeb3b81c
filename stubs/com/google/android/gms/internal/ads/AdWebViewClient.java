// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** The client of an ad web view; g is told when the page has loaded. */
public class AdWebViewClient {
    public Object g;
}
