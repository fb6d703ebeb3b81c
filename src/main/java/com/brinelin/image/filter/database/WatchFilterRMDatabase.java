/*
 * Abstract Room database that exposes its WatchFilterDao and a WatchFilterHolder repository; the
 * repository comes from a SecretActionRunner supplier, is built on the first getRepository call
 * and is reused after that.
 */
package com.brinelin.image.filter.database;

import app.helper.SharedHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.secret.folder.SecretActionRunner;
import app.media3.WatchFilterHolder;


import androidx.room.RoomDatabase;

public abstract class WatchFilterRMDatabase extends RoomDatabase {

    public static volatile WatchFilterRMDatabase instance;
    public static final SharedHelper sharedPool = new SharedHelper(24);
    public final Lazy<WatchFilterHolder> watchFilterRepository;

    public WatchFilterRMDatabase() {
        SecretActionRunner supplier = new SecretActionRunner(21, this);
        // LazyKt.lazy uses synchronized initialization by default, so two threads calling
        // getRepository for the first time at once still build only one holder.
        this.watchFilterRepository = (Lazy) LazyKt.lazy(supplier);
    }

    public abstract WatchFilterDao getWatchFilterDao();

    public final WatchFilterHolder getRepository() {
        return watchFilterRepository.getValue();
    }
}
