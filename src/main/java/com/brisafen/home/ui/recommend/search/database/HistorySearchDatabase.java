/*
 * Declares a Room database whose single DAO is HistorySearchDao, holding a volatile shared
 * INSTANCE and a LOCK companion object.
 */
package com.brisafen.home.ui.recommend.search.database;


import shared.DatabaseCompanion;

import androidx.room.RoomDatabase;

public abstract class HistorySearchDatabase extends RoomDatabase {
    public static volatile HistorySearchDatabase INSTANCE;
    public static final DatabaseCompanion LOCK = new DatabaseCompanion(5);
    
    public abstract HistorySearchDao getHistoryDao();
}
