// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** An ad view holder: its view and the asset views it names. */
public interface kk {
    android.view.View G2();

    java.util.Map I1();

    java.util.Map K1();
}
