// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names. The ads clearcut logger: b says whether it is connected, a is its
// remote log. Nothing in the app builds one, so FolderInfo.flushClearcutLog never reaches it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class St {
    public boolean b;
    public Log a;

    /** The remote clearcut log: payload, event codes, then log and upload. */
    public interface Log {
        void z1(byte[] payload) throws RemoteException;
        void h(int code) throws RemoteException;
        void p(int code) throws RemoteException;
        void o3() throws RemoteException;
        void k() throws RemoteException;
    }
}
