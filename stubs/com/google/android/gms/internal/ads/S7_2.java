// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** A client flag with the value it has when no server sets it. */
public final class S7_2 {
    public final Object defaultValue;

    public S7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
