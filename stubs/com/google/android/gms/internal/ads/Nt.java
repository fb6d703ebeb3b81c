// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import binder.BinderStubBase;

/** The proxy of the ads service's binder. */
public class Nt extends BinderStubBase {
    public Nt(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.request.IAdRequestService", 0);
    }
}
