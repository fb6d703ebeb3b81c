// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** The ad player's message handler; no player runs here, so messages go nowhere. */
public class el {
    public void c(int what, Object message) {
    }

    public void d() {
    }
}
