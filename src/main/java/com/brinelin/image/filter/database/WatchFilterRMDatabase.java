package com.brinelin.image.filter.database;

import app.helper.SharedHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import function.LazyInitializer;

import app.media3.MediaDataManager;

import androidx.room.RoomDatabase;

public abstract class WatchFilterRMDatabase extends RoomDatabase {

    /**
     * Volatile, so a write to the shared instance becomes visible to other threads without holding
     * a lock.
     */
    public static volatile WatchFilterRMDatabase instance;
    public static final SharedHelper sharedPool = new SharedHelper(24);
    public final Lazy invalidationTracker;

    public WatchFilterRMDatabase() {
        LazyInitializer supplier = new LazyInitializer(21, this);
        this.invalidationTracker = LazyKt.lazy(supplier);
    }

    public abstract MediaDataManager getWatchFilterDao();
}
