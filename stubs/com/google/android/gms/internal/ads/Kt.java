// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** The payload of a request to the ads service. */
public class Kt {
    public byte[] b() {
        return new byte[0];
    }
}
