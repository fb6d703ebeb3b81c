// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** Told when an ad network request fails. */
public interface Rd {
    void c(zzaqd error);
}
