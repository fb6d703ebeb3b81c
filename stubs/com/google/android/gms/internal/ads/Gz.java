// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** A task that loads an ad's web view and gives the pending load. */
public interface Gz {
    I6_2 zza_2() throws zzchn;
}
