/*
 * Gives its caller a value through invoke, chosen by type. Type 0 records home_back_confirm in the
 * app logger, and also in Firebase Analytics when that instance has been set. It then clears
 * RatingDialog.dialogShown, finishes the home activity and returns T9.k_2.a. Any other type only
 * returns a debug string that reports the activity's storage-permission and binding-initialized
 * state.
 */
package app.core.ui;

import app.core.dialog.RatingDialog;
import app.core.firebase.AndroidUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.home.ui.activity.HomeActivity;
import events.EventLogger;
import app.logging.LoggerRegistry;

public final class HomeBackAction implements ga.a_2 {
    public final HomeActivity activity;
    public final int type;

    @Override
    public final Object invoke() {
        HomeActivity activity = this.activity;
        switch (type) {
            case 0:
                EventLogger.logEvent("home_back_confirm", null, LoggerRegistry.root);

                FirebaseAnalytics analytics = AndroidUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("home_back_confirm", null);
                }

                RatingDialog.dialogShown = false;
                activity.finish();
                return T9.k_2.a;
            default:
                return "HomeActivityTT:: init: hasStoragePermission: " + activity.getHasStoragePermission()
                        + ", isInitData: " + activity.getBindingInitialized();
        }
    }

    public HomeBackAction(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
