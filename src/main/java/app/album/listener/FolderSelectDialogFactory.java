/*
 * Supplies on demand either a confirmation dialog or the shared view model for the
 * folder-selection activity, chosen by kind. Kind 0 replaces the activity's current dialog with a
 * freshly built ConfirmDialog whose choice is handled by FolderSelectCallback kind 2. Any other
 * kind returns the activity-scoped FolderViewModel.
 */
package app.album.listener;

import com.brisafen.album.FolderSelectActivity;

import app.dialogs.ConfirmDialog;

import androidx.lifecycle.ViewModelProvider;

import app.functions.Function0;

import kotlin.Unit;

public final class FolderSelectDialogFactory implements Function0 {
    public final FolderSelectActivity activity;
    public final int kind;

    public FolderSelectDialogFactory(FolderSelectActivity folderSelectActivity, int i) {
        this.kind = i;
        this.activity = folderSelectActivity;
    }

    @Override
    public final Object invoke() {
        FolderSelectActivity folderSelectActivity = this.activity;
        switch (this.kind) {
            case 0:
                ConfirmDialog confirmDialog = folderSelectActivity.selectionHelper;
                // Dismissing the previous dialog first keeps at most one of these dialogs showing,
                // and storing the new one in selectionHelper lets the next call dismiss it.
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                ConfirmDialog confirmDialog2 = new ConfirmDialog(folderSelectActivity);
                confirmDialog2.title = folderSelectActivity.getString(2131951808);
                confirmDialog2.hint = folderSelectActivity.getString(2131952125);
                confirmDialog2.content = null;
                folderSelectActivity.selectionHelper = confirmDialog2;
                confirmDialog2.listener = new FolderSelectCallback(folderSelectActivity, 2);
                confirmDialog2.show();
                return Unit.INSTANCE;
            default:
                int i = FolderSelectActivity.defaultCode;
                // ViewModelProvider returns the same instance for repeat calls on this activity.
                return (FolderViewModel) new ViewModelProvider(folderSelectActivity).get(FolderViewModel.class);
        }
    }
}
