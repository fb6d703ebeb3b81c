/*
 * Handles clicks on the folder-selection screen, with the action fixed by the kind passed at
 * construction. Kind 0 confirms: it copies the adapter's selected folders into a list, publishes
 * that list through the static MediaHelper.selectedFolders, returns the activity's resultCode with
 * its launching intent, and then finishes. Any other kind finishes the activity without setting a
 * result here.
 */
package app.album.listener;

import app.album.ui.FolderAdapter;

import android.view.View;

import com.brisafen.album.FolderSelectActivity;

import app.task.MediaHelper;

import java.util.ArrayList;
import java.util.HashSet;

public final class FolderConfirmListener implements View.OnClickListener {
    public final FolderSelectActivity activity;
    public final int kind;

    public FolderConfirmListener(FolderSelectActivity folderSelectActivity, int i) {
        this.kind = i;
        this.activity = folderSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        FolderSelectActivity folderSelectActivity = this.activity;
        switch (this.kind) {
            case 0:
                FolderAdapter folderAdapter = folderSelectActivity.folderAdapter;
                if (folderAdapter != null) {
                    ArrayList arrayList;
                    // An empty selection or a missing adapter leaves the screen open, so
                    // confirming with nothing chosen does nothing.
                    if (((HashSet) folderAdapter.selectedFolders).isEmpty()) {
                        arrayList = null;
                    } else {
                        // Copying detaches the published list from the adapter's live set.
                        arrayList = new ArrayList((HashSet) folderAdapter.selectedFolders);
                    }
                    if (!(arrayList == null || arrayList.isEmpty())) {
                        MediaHelper.selectedFolders = arrayList;
                        folderSelectActivity.setResult(folderSelectActivity.resultCode, folderSelectActivity.getIntent());
                        folderSelectActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            default:
                int i = FolderSelectActivity.defaultCode;
                folderSelectActivity.finish();
                return;
        }
    }
}
