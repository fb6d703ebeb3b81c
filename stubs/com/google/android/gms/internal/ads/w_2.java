// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** A holder of the ad player's settings (b.a). */
public class w_2 {
    public Holder b;

    public static class Holder {
        public QJ a;
    }
}
