// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** The event that carries a changed boolean setting to the ad player. */
public class FJ {
    public final boolean a;

    public FJ(boolean value) {
        a = value;
    }
}
