package app.convert;

import androidx.room.RoomDatabase;

/**
 * The convert_record DAO. ConvertRecordDatabase_Impl sets both fields before it hands the DAO out;
 * writes bind a ConvertRecord through insertionBinder on a connection of database.
 */
public final class ConvertRecordSource {
    public RoomDatabase database;
    public Object insertionBinder;
}
