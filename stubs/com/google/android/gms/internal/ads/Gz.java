// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** A task that starts an ad load and gives its pending result. */
public interface Gz {
    Object zza_2() throws Exception;
}
