/*
 * Handles the two buttons of a reward dialog: type 0 dismisses it, and any other type opens a
 * premium dialog with the source "Reward" on the reward dialog's activity, logs
 * reward_dialog_premium_start and passes the new dialog to C1_2.q.
 */
package app.core.dialog;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.base.BaseActivity;
import app.core.base.DismissHandler;
import app.core.firebase.AndroidUtils;
import events.EventLogger;
import logs.LoggerRegistry;

public final class RewardDialogClickHandler implements View.OnClickListener {
    public final int type;
    public final RewardDialog dialog;

    public RewardDialogClickHandler(RewardDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Only this branch dismisses the reward dialog; the premium branch leaves it as it
                // is.
                dialog.dismiss();
                return;
            default:
                {
                    BaseActivity activity = dialog.activity;
                    Dialog premiumDialog = new PremiumDialog(activity, "Reward");
                    // The dismiss listener is attached before the dialog reaches C1_2.q, so it is
                    // already in place for the first dismissal; it receives the activity and type
                    // 4.
                    premiumDialog.setOnDismissListener(new DismissHandler(activity, 4));
                    // No params bundle is sent with this event, unlike the premium dialog's own
                    // click events.
                    EventLogger.logEvent("reward_dialog_premium_start", null, LoggerRegistry.INSTANCE);
                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("reward_dialog_premium_start", null);
                    }
                    C1_2.q(premiumDialog);
                    return;
                }
        }
    }
}
