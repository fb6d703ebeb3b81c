// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** The ad player's settings: a boolean setting and the handler that sends changes on. */
public class QJ {
    public boolean R;
    public el n;
}
