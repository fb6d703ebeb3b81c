package trash;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import app.actions.EntityDeletionBinder;
import app.actions.EntityInsertionBinder;
import app.media.bridge.TaggedHolder;
import kotlin.jvm.functions.Function1;

/**
 * Runs one batch write of the trash store on the SQLiteConnection given to invoke and returns null:
 * kind 1 inserts the list through owner.second, any other kind deletes it through owner.third.
 */
public final class TrashBatchTask implements Function1 {
    public final TaggedHolder owner;
    public final List list;
    public final int kind;

    public TrashBatchTask(TaggedHolder owner, List list, int kind) {
        this.owner = owner;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1:
                ((EntityInsertionBinder) owner.second).insertAll((SQLiteConnection) obj, list);
                return null;
            default:
                ((EntityDeletionBinder) owner.third).handleMultiple((SQLiteConnection) obj, list);
                return null;
        }
    }
}
