/*
 * Handles the two buttons of an exit dialog: type 0 passes the dialog to C1_2.p and then runs its
 * onExit callback, and any other type only passes it to C1_2.p.
 */
package app.core.dialog;

import android.view.View;

import com.google.android.gms.internal.measurement.C1_2;

public final class ViewClickHandler implements View.OnClickListener {
    public final int type;
    public final ExitDialog dialog;

    public ViewClickHandler(ExitDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ExitDialog exitDialog = this.dialog;
                    C1_2.p(exitDialog);
                    // onExit runs after C1_2.p, and only for type 0.
                    exitDialog.onExit.invoke();
                    return;
                }
            default:
                C1_2.p(this.dialog);
                return;
        }
    }
}
