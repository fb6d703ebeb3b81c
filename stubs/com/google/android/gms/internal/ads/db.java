// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The mediation adapter listener proxy: closed, impression, opened and clicked events. */
public interface db {
    void l() throws RemoteException;

    void K1() throws RemoteException;

    void L1() throws RemoteException;

    void k() throws RemoteException;

    void I1() throws RemoteException;

    void w3(String name, String info) throws RemoteException;
}
