/*
 * Routes clicks on the developer screen by the type fixed at construction. Types 0 and 1 finish
 * the activity. Types 2 and 3 pass a RatingDialog built with true or false to C1_2.q, type 4
 * passes an ExitDialog, and type 5 passes a PremiumDialog holding an InitValueSupplier of 12. Any
 * other type opens the ad inspector through the shared AdsManager.
 */
package app.core.ui;

import android.os.RemoteException;
import android.view.View;

import app.ads.util.AdLogger;
import app.ads.AdClientLoader;
import app.ads.AdInspectorCallback;
import app.ads.AdsClient;
import app.ads.AdsManager;
import app.ads.AdsRegistry;
import app.ads2.InitValueSupplier;
import app.callback.CallbackAction;
import app.core.dialog.ExitDialog;
import app.core.dialog.RatingDialog;
import app.dialog2.PremiumDialog;
import com.google.android.gms.internal.measurement.C1_2;
import com.brisafen.home.ui.activity.DeveloperActivity;

public final class DeveloperClickListener implements android.view.View.OnClickListener {
    public final DeveloperActivity activity;
    public final int type;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                C1_2.q(new RatingDialog(true, activity));
                break;
            case 3:
                C1_2.q(new RatingDialog(false, activity));
                break;
            case 4:
                C1_2.q(new ExitDialog(activity));
                break;
            case 5:
                InitValueSupplier init = new InitValueSupplier(12);
                C1_2.q(new PremiumDialog(activity, init));
                break;
            default:
                DeveloperActivity host = activity;
                CallbackAction listener = new CallbackAction(7);
                AdsManager manager = AdsManager.getInstance();

                // The manager's lock is held across the lazy client load, the listener store and
                // the inspector call, so two clicks taking this path cannot both load a client.
                synchronized (manager.lock) {
                    if (manager.client == null) {
                        // The client is built only while the manager has none, and later clicks
                        // reuse it.
                        manager.client = (AdsClient) new AdClientLoader(AdsRegistry.instance.clientFactory, host).load(host, false);
                    }

                    manager.inspectorListener = listener;
                    try {
                        // A RemoteException is logged and swallowed, and the inspector listener
                        // stored just above stays set.
                        manager.client.openAdInspector(new AdInspectorCallback(0));
                    } catch (RemoteException remoteException) {
                        AdLogger.error("Unable to open the ad inspector.");
                    }
                }
                break;
        }
    }

    public DeveloperClickListener(DeveloperActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
