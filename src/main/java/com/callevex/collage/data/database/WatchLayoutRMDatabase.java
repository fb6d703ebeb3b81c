package com.callevex.collage.data.database;

import app.collage.data.WatchLayoutSource;
import app.helper.ComponentConfig;

import app.secret.folder.SecretActionRunner;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.room.RoomDatabase;

public abstract class WatchLayoutRMDatabase extends RoomDatabase {
    /**
     * Volatile, so a write to the shared instance becomes visible to other threads without holding
     * a lock.
     */
    public static volatile WatchLayoutRMDatabase instance;
    public static final ComponentConfig factory = new ComponentConfig(23);

    public final Lazy watchLayoutRepository = LazyKt.lazy(new SecretActionRunner(26, this));

    public abstract WatchLayoutSource getWatchLayoutDao();
}
