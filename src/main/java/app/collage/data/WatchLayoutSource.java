package app.collage.data;

import androidx.room.RoomDatabase;

/**
 * The watch_layout_rm DAO. WatchLayoutRMDatabase_Impl sets both fields before it hands the DAO
 * out; writes bind a WatchLayoutRM through insertionBinder on a connection of database.
 */
public final class WatchLayoutSource {
    public RoomDatabase database;
    public Object insertionBinder;
}
