package com.brinelin.image.filter.database;

import app.helper.SharedHelper;

import T9.i_2;

import function.LazyInitializer;

import app.media3.MediaDataManager;

import z0.z_2;

public abstract class WatchFilterRMDatabase extends z_2 {

    /**
     * Volatile, so a write to the shared instance becomes visible to other threads without holding
     * a lock.
     */
    public static volatile WatchFilterRMDatabase instance;
    public static final SharedHelper sharedPool = new SharedHelper(24);
    public final i_2 invalidationTracker;

    public WatchFilterRMDatabase() {
        LazyInitializer supplier = new LazyInitializer(21, this);
        this.invalidationTracker = new i_2(supplier);
    }

    public abstract MediaDataManager getWatchFilterDao();
}
