// Stand-in for com.google.android.gms.ads.internal.overlay.zzc of the Google Mobile Ads SDK
// (play-services-ads, not served here): the launcher intent data of an ad overlay, fields only. The
// listener the SDK unwraps from the binder stays null here.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import overlay.LaunchListener;

public final class zzc {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final Intent h;
    public final LaunchListener i = null;
    public final boolean j;
    public final Bundle k;

    public zzc(String a, String b, String c, String d, String e, String f, String g, Intent h, IBinder binder,
            boolean j, Bundle k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
        this.k = k;
    }
}
