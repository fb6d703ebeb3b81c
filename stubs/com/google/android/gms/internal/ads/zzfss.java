// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** A versioned request payload sent to the ads service. */
public final class zzfss implements Parcelable {
    public final int a;
    public final byte[] b;

    public zzfss(int version, byte[] payload) {
        a = version;
        b = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeByteArray(b);
    }
}
