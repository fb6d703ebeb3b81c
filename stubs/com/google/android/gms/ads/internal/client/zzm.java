// Stand-in for com.google.android.gms.ads.internal.client.zzm (the ad request parcel of the Google Mobile
// Ads SDK, play-services-ads, not served here): only the fields the app's copy of the SDK reads.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public class zzm {
    /** The request extras. */
    public Bundle c;
    public Object s;
    public Object x;
}
