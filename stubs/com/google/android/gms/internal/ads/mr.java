// Stand-in for an ad request configuration of the Google Mobile Ads SDK (play-services-ads, not served
// here): only the fields the app's copy of the SDK reads.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzm;

public class mr {
    public boolean s;
    public zzm d;
}
