// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names. An ad never fills.
package com.google.android.gms.internal.ads;

/** Builds the SDK's internal ad error (code, message, domain) handed to ad listeners. */
public final class Gq {
    public final int code;
    public final String message;
    public final String domain;

    private Gq(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static Gq M(int code, String message, String domain) {
        return new Gq(code, message, domain);
    }
}
