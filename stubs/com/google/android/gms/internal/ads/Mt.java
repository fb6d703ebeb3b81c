// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/** The client of the ads service; t gives its service proxy. */
public abstract class Mt extends BaseGmsClient<IInterface> {
    protected Mt(Context context, Looper looper, int id, BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener listener) {
        super(context, looper, id, callbacks, listener, null);
    }

    public abstract IInterface t();
}
