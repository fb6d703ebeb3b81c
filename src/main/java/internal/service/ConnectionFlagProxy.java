/*
 * Sends transaction code 7 to a remote binder and turns the integer in the reply into an on/off
 * connection flag.
 */
package internal.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderStubBase;
import ipc.ParcelConstants;

public final class ConnectionFlagProxy extends BinderStubBase implements ServiceCallback {
   public final boolean isEnabled() throws RemoteException {
      // Any nonzero reply int counts as enabled, so 1 and -1 both give true; the reply parcel is
      // recycled before returning.
      Parcel reply = this.transactForReply(7, this.obtainData());
      int i = ParcelConstants.DEFAULT_VALUE;
      boolean connectionFlagEnabled = reply.readInt() != 0;
      reply.recycle();
      return connectionFlagEnabled;
   }

	public ConnectionFlagProxy(IBinder remote, String descriptor, int methodId) {
		super(remote, descriptor, methodId);
	}
}
