package app.data;

import app.storage.OldFolderDao;
import app.actions.EntityDeletionBinder;
import app.actions.EntityInsertionBinder;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

import com.brisafen.common.media.data.FolderData;

/**
 * Runs one insert or delete of folder against the SQLiteConnection given to invoke and always
 * returns null. The owner's insertionBinder and deletionBinder must hold the matching binder
 * types, or the cast throws.
 */
public final class FolderCallbackTask implements Function1 {
    // 0: insert, otherwise delete
    public final int kind;
    public final OldFolderDao owner;
    public final FolderData folder;
    public FolderCallbackTask(OldFolderDao providersItemInclude, FolderData folderData, int kind) {
        this.kind = kind;
        owner = providersItemInclude;
        folder = folderData;
    }
    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 inserts; every other value deletes.
        switch (kind) {
            case 0:
                ((EntityInsertionBinder) owner.insertionBinder).insert((SQLiteConnection) obj, folder);
                return null;
            default:
                ((EntityDeletionBinder) owner.deletionBinder).handle((SQLiteConnection) obj, folder);
                return null;
        }
    }
}
