/*
 * One listener class serves three buttons of a MediaPermissionDialog. The type fixed at
 * construction picks which static dialog method a click calls: 0 for grantAccess, 1 for decline,
 * and any other value for remindLater.
 */
package app.core.base;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final MediaPermissionDialog dialog;

    public ClickDispatcher(MediaPermissionDialog mediaPermissionDialog, int type) {
        this.type = type;
        this.dialog = mediaPermissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MediaPermissionDialog.grantAccess(this.dialog);
                break;
            case 1:
                MediaPermissionDialog.decline(this.dialog);
                break;
            default:
                MediaPermissionDialog.remindLater(this.dialog);
                break;
        }
    }
}
