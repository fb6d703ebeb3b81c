/*
 * Client-side proxy that sends a GetServiceRequest to a remote service broker binder over a raw
 * transaction.
 */
package internal.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class ServiceProxy implements IInterface {
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }


    /**
     * Sends transaction code 46 carrying the broker interface token, the event as a strong binder,
     * a 1, then the request body written by GetServiceRequestCreator; both parcels are recycled
     * even when the call fails.
     */
    public final void getService(AnalyticsEvent analyticsEvent, GetServiceRequest request) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcel.writeStrongBinder(analyticsEvent);
                parcel.writeInt(1);
                GetServiceRequestCreator.writeGetServiceRequest(request, parcel, 0);
                this.remote.transact(46, parcel, reply, 0);
                // Rethrows any exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // A RemoteException from transact escapes unchanged, without a throws clause on this
            // method.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
