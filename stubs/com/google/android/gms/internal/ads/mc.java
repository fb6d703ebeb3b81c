// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's exception reporter; with no ads SDK here nothing is reported. */
public final class mc {
    private static final mc INSTANCE = new mc();

    public static mc a(Context context) {
        return INSTANCE;
    }

    public void c(String where, Throwable error) {
    }
}
