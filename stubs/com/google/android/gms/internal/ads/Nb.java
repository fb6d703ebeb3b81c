// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** An ad presenter that takes a boolean setting; here it keeps nothing. */
public class Nb {
    public void B(boolean value) {
    }
}
