// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** Hands a web view's load result on to its pending load (kind picks how). */
public class cf {
    public final I6_2 a;
    public final int b;

    public cf(I6_2 result, int kind) {
        a = result;
        b = kind;
    }
}
