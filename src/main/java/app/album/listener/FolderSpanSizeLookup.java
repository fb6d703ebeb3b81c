/*
 * Tells a grid layout how many spans each folder-list position takes, for either the
 * folder-selection or the secret folder-selection activity depending on kind. Items whose adapter
 * view type is 3 span 3; everything else spans 1.
 */
package app.album.listener;

import app.album.ui.FolderAdapter;

import com.brisafen.album.FolderSelectActivity;
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity;

import app.core.base.BaseActivity;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class FolderSpanSizeLookup extends SpanSizeLookup {
    public final BaseActivity activity;
    public final int kind;

    public FolderSpanSizeLookup(BaseActivity baseActivity, int i) {
        super();
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final int getSpanSize(int i) {
        FolderAdapter folderAdapter;
        int i2 = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0:
                // Kind 0 must be built with a FolderSelectActivity and other kinds with a
                // SecretFolderSelectActivity, or this cast throws ClassCastException. Before the
                // adapter exists, every position reports 1.
                folderAdapter = ((FolderSelectActivity) baseActivity).folderAdapter;
                if (folderAdapter == null || folderAdapter.getItemViewType(i) != 3) {
                    return 1;
                }
                return 3;
            default:
                folderAdapter = ((SecretFolderSelectActivity) baseActivity).adapter;
                if (folderAdapter == null || folderAdapter.getItemViewType(i) != 3) {
                    return 1;
                }
                return 3;
        }
    }
}
