/*
 * Handles row clicks in a SecuritySettingsDialog, one handler per row chosen by type. Each click
 * passes the dialog to C1_2.p and then sends an option number to the dialog's onOptionSelected,
 * cast to ActionDispatcher.
 */
package app.core.dialog;

import android.view.View;

import com.google.android.gms.internal.measurement.C1_2;

import app.action.ActionDispatcher;
import app.lock.dialog.SecuritySettingsDialog;

public final class RatingStarClickHandler implements View.OnClickListener {
    /**
     * Zero-based row index; the dispatched option number is always this value plus one.
     */
    public final int type;
    public final SecuritySettingsDialog dialog;

    public RatingStarClickHandler(SecuritySettingsDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every row calls C1_2.p and then dispatches option type + 1: 1 to 3 for select, search
        // and sort, 4 to 9 for columns, settings, help, feedback, trash and VIP.
        switch (type) {
            case 0:
                {
                    // The cast throws ClassCastException if onOptionSelected holds any other
                    // function type, which would stop the option from being dispatched.
                    SecuritySettingsDialog settingsDialog = this.dialog;
                    C1_2.p(settingsDialog);
                    Integer option = 1;
                    ((ActionDispatcher) settingsDialog.onOptionSelected).invoke(option);
                    return;
                }
            case 1:
                {
                    SecuritySettingsDialog settingsDialog = this.dialog;
                    C1_2.p(settingsDialog);
                    Integer option = 2;
                    ((ActionDispatcher) settingsDialog.onOptionSelected).invoke(option);
                    return;
                }
            case 2:
                {
                    SecuritySettingsDialog settingsDialog = this.dialog;
                    C1_2.p(settingsDialog);
                    Integer option = 3;
                    ((ActionDispatcher) settingsDialog.onOptionSelected).invoke(option);
                    return;
                }
            // Types 3 and up compute the option as type + 1; for example, type 5 dispatches 6.
            // Cases 0 to 2 send the same numbers this formula would give.
            default:
                C1_2.p(this.dialog);
                ((ActionDispatcher) this.dialog.onOptionSelected).invoke(type + 1);
                return;
        }
    }
}
