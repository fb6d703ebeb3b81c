/*
 * Binder interface that returns a callbacks wrapper and an integer version, each possibly throwing
 * RemoteException.
 */
package internal.service;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapperInterface;

public interface ServiceSession extends IInterface {

	ObjectWrapperInterface getCallbacks() throws RemoteException;

	int getVersion() throws RemoteException;

}
