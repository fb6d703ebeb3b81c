/*
 * Shares one set of untyped fields whose roles depend on the constructor mode. Mode 1 creates a
 * screen-state receiver bound to this monitor and a weak map, which register and
 * unregisterScreenReceiver use. Mode 2 stores activity lifecycle callbacks, which clearActivity
 * later removes. onConnected sends a single request through the service taken from receiver and
 * then always runs flushSession. Each cast only holds when the fields were filled by the matching
 * mode or call path.
 */
package ads.monitor;

import screen.ScreenStateReceiver;

import compat.ReceiverUtils;

import app.ads.AdsClientConfig;
import app.helper.ActivityCallbacks;

import com.google.android.gms.common.internal.BaseGmsClient;

import binder.BinderStubBase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.Mt;
import com.google.android.gms.internal.ads.Nt;
import com.google.android.gms.internal.ads.S7_2;
import com.google.android.gms.internal.ads.V5_2;
import com.google.android.gms.internal.ads.W7_2;
import com.google.android.gms.internal.ads.zzfss;
import com.brisafen.home.ui.activity.HomeActivity;

import java.util.WeakHashMap;

public final class ScreenStateMonitor {

    /**
     * Application context after register, or the lifecycle callbacks in mode 2; onConnected and
     * flushSession lock on it, so it must be non-null before they run.
     */
    public Object context;
    public boolean initialized;
    /**
     * Screen receiver in mode 1, but clearActivity reads it as an activity and onConnected and
     * flushSession read it as a client.
     */
    public Object receiver;
    /**
     * Weak map in mode 1, or the wildcard string in the default mode.
     */
    public Object pendingMap;
    public boolean enabled;

    // The mode selects which fields are set up.
    public ScreenStateMonitor(int i) {
        switch (i) {
            case 1:
                initialized = false;
                pendingMap = new WeakHashMap<>();
                receiver = new ScreenStateReceiver(this);
                break;
            case 2:
                this.context = new ActivityCallbacks(2, this);
                break;
            default:
                pendingMap = "*/*";
                break;
        }
    }

    public ScreenStateMonitor() {
    }

    public void onConnected() {
        synchronized (context) {
            // Doubles as a once-only guard: after the first call sets it, later calls skip the
            // request.
            if (!enabled) {
                enabled = true;
                try {
                    BinderStubBase service = (Nt) ((Mt) receiver).t();

                    // The request carries code 1 and a value read from pendingMap, is written into
                    // a parcel, and is sent with transaction code 2.
                    zzfss request = new zzfss(1, ((Kt) pendingMap).b());
                    Parcel data = service.obtainParcel();
                    V5_2.c(data, request);
                    service.transact(2, data);
                } catch (Exception e) {
                } finally {
                    // Runs whether or not sending succeeded; any exception from the request is
                    // dropped by the empty catch.
                    flushSession();
                }
            }
        }

    }

    public void onConnectionSuspended(int i) {
    }

    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Unregisters the activity lifecycle callbacks from the stored activity's application and
     * clears the stored activity.
     */
    public void clearActivity() {
        Activity homeActivity = (HomeActivity) receiver;
        if (homeActivity != null) {
            Application application = homeActivity.getApplication();

            if (application != null) {
                // In mode 2 context holds the same callbacks object registered earlier, so this
                // removes exactly that registration.
                application.unregisterActivityLifecycleCallbacks((ActivityCallbacks) context);
            }
        }

        // Cleared even when no activity was stored, so a second call does nothing.
        receiver = null;
    }

    public synchronized void register(Context context) {
        // Makes repeated calls no-ops once registration has finished.
        if (this.initialized) {
            return;
        }
        // getApplicationContext can return null, in which case the given context is kept instead.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }
        W7_2.a((Context) this.context);

        S7_2 enabledFlag = W7_2.i4;
        AdsClientConfig config = AdsClientConfig.instance;
        // The flags map must hold a Boolean for this key; a missing entry would throw
        // NullPointerException when unboxed.
        this.enabled = ((Boolean) config.flags.get(enabledFlag)).booleanValue();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");

        S7_2 receiverFlag = W7_2.Pb;

        // The helper is used only when the flag is on and the device runs API 33 or newer;
        // otherwise the plain registerReceiver call is made.
        if (((Boolean) config.flags.get(receiverFlag)).booleanValue() && Build.VERSION.SDK_INT >= 33) {
            ReceiverUtils.registerReceiver((Context) this.context, (ScreenStateReceiver) this.receiver, intentFilter);
        } else {
            ((Context) this.context).registerReceiver((ScreenStateReceiver) this.receiver, intentFilter);
        }
        // Set last, so if anything above throws, the next call tries the whole registration again.
        this.initialized = true;
    }

    public void flushSession() {
        synchronized (context) {
            BaseGmsClient client = (Mt) receiver;
            // Disconnects only when a connection is active or in progress.
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    public synchronized void unregisterScreenReceiver(Context context, ScreenStateReceiver receiver) {

        // When enabled, the receiver is only dropped from the weak map and stays registered with
        // the context.
        if (enabled) {
            ((WeakHashMap) pendingMap).remove(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
    }
}
