// Stand-in for com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel of the Google Mobile Ads SDK
// (play-services-ads, not served here): the overlay fields that the app's copy of the SDK reads. The parts
// the SDK unwraps from binders (click listener, web view, launch callback, result) stay null here.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import overlay.LaunchCallback;

public class AdOverlayInfoParcel implements Parcelable {
    public interface ClickListener {
        void onAdClicked();
    }

    public interface AdWebView {
        Activity I1();
    }

    public interface OverlayResult {
        void G();
    }

    public final zzc a;
    public final ClickListener b = null;
    public final Object c = null;
    public final AdWebView d = null;
    public final LaunchCallback i = null;
    public final int k;
    public final VersionInfoParcel m;
    public final String q;
    public final OverlayResult u = null;

    public AdOverlayInfoParcel(zzc a, IBinder clickListener, IBinder overlayListener, IBinder webView,
            IBinder eventListener, String s1, boolean b1, String s2, IBinder launchCallback, int orientation,
            int type, String s3, VersionInfoParcel versionInfo, String s4, Object options, IBinder b6,
            String s5, String s6, String s7, IBinder b7, IBinder b8, IBinder b9, boolean b2, long time) {
        this.a = a;
        this.k = type;
        this.m = versionInfo;
        this.q = s5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Nothing is written: the overlay is never handed to another process here. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
