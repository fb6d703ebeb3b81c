// Stand-in for com.google.android.gms.ads.internal.util.client.VersionInfoParcel of the Google Mobile Ads
// SDK (play-services-ads, not served here): the SDK version fields; d tells whether the client jar is used.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public String a;
    public int b;
    public int c;
    public boolean d;
    public boolean e;
}
