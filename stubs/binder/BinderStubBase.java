// Stand-in for the binder proxy base of Google Play services (com.google.android.gms.internal.*.zza,
// R8-renamed in the served and unserved SDKs): writes the interface token and sends a call.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStubBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderStubBase(IBinder remote, String descriptor, int methodId) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and waits for the reply, which is checked for an exception and recycled. */
    public void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
