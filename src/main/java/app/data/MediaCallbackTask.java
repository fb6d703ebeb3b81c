package app.data;

import app.actions.EntityDeletionBinder;
import app.actions.EntityInsertionBinder;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import app.media.bridge.TaggedHolder;

import com.brisafen.common.media.data.MediaData;

/**
 * Runs one insert or delete of media against the SQLiteConnection given to invoke and always
 * returns null. Insert needs owner.second to be an EntityInsertionBinder, delete needs owner.third
 * to be an EntityDeletionBinder.
 */
public final class MediaCallbackTask implements Function1 {
    // 0: insert, otherwise delete
    public final int kind;
    public final TaggedHolder owner;
    public final MediaData media;
    public MediaCallbackTask(TaggedHolder managedObject, MediaData mediaData, int kind) {
        this.kind = kind;
        owner = managedObject;
        media = mediaData;
    }
    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 inserts; every other value deletes.
        switch (kind) {
            case 0:
                ((EntityInsertionBinder) owner.second).insert((SQLiteConnection) obj, media);
                return null;
            default:
                ((EntityDeletionBinder) owner.third).delete((SQLiteConnection) obj, media);
                return null;
        }
    }
}
