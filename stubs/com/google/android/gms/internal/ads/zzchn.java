// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** Thrown when the SDK cannot make an ad web view. */
public class zzchn extends Exception {
    public zzchn(String message) {
        super(message);
    }
}
