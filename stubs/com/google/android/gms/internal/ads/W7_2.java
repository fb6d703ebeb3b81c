// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The flag registry: the screen-state flags are off. */
public final class W7_2 {
    public static final S7_2 i4 = new S7_2(Boolean.FALSE);
    public static final S7_2 Pb = new S7_2(Boolean.FALSE);

    public static void a(Context context) {
    }
}
