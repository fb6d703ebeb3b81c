// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

/** An error message with its code. */
public class oA {
    public final String a;
    public final int b;

    public oA(String message, int code) {
        a = message;
        b = code;
    }
}
