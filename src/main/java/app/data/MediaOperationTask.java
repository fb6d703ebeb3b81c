package app.data;

import app.actions.EntityDeletionBinder;
import app.actions.EntityInsertionBinder;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import app.security.ViewModelFactory;

import com.brisafen.common.media.data.MediaData;

/**
 * Runs one insert or delete of media against the SQLiteConnection given to invoke and always
 * returns null. The owner's insertionBinder and deletionBinder must hold the matching binder
 * types, or the cast throws.
 */
public final class MediaOperationTask implements Function1 {
    // 0: insert, otherwise delete
    public final int kind;
    public final ViewModelFactory owner;
    public final MediaData media;
    public MediaOperationTask(ViewModelFactory downloadServiceConnection, MediaData mediaData, int kind) {
        this.kind = kind;
        owner = downloadServiceConnection;
        media = mediaData;
    }
    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 inserts; every other value deletes.
        switch (kind) {
            case 0:
                ((EntityInsertionBinder) owner.insertionBinder).insert((SQLiteConnection) obj, media);
                return null;
            default:
                ((EntityDeletionBinder) owner.deletionBinder).delete((SQLiteConnection) obj, media);
                return null;
        }
    }
}
