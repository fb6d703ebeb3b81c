/*
 * Holds one registration tied to a BorderState, with a nullable result, a connected flag, an int
 * and extras; subclasses supply result handling and the connection check. unregister first clears
 * the result under the holder's own lock, then removes the holder from the client's registrations
 * under that collection's lock.
 */
package internal.service;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class RegistrationHolder {
    public final BorderState owner;
    public Boolean result;
    public boolean connected;
    public final BorderState client;
    public final Bundle extras;
    public final int bundleData;

    public RegistrationHolder(BorderState state, int data, Bundle bundle) {
        // owner and client always reference the same BorderState passed in.
        client = state;
        owner = state;
        Boolean initial = true;
        result = initial;
        connected = false;
        bundleData = data;
        extras = bundle;
    }

    public abstract void onResult(ConnectionResult connectionResult);

    public abstract boolean isConnected();

    public final void clearResult() {
        synchronized(this) {
            result = null;
        }
    }

    public final void unregister() {
        this.clearResult();

        synchronized(this.client.registrations) {
            this.client.registrations.remove(this);
        }
    }

}
