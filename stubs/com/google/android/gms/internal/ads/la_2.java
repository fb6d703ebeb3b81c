// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import android.content.Context;

import common.SizeSpec;

/** The ad web view factory: the SDK's web view is not here, so none is ever made. */
public final class la_2 {
    public static We g(SizeSpec size, Context context, Object versionInfo, d5_2 renderer, Object settings,
            Object a, Object client, Object session, Object b, Object c, or tracker, Object d, String e, Object appInfo,
            boolean f, boolean h) throws zzchn {
        throw new zzchn("The Google Mobile Ads web view is not available");
    }
}
