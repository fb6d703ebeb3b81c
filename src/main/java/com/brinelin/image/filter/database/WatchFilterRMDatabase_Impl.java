/*
 * Room implementation of WatchFilterRMDatabase backed by the single table watch_filter_rm, the
 * table named by both the invalidation tracker and clearAllTables. It gives a DatabaseOpenDelegate
 * this instance, declares no auto-migrations or type converters, and builds its WatchFilterDao
 * once, on first request.
 */
package com.brinelin.image.filter.database;

import app.actions.EntityInsertionBinder;

import app.actions.DatabaseOpenDelegate;

import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import androidx.room.InvalidationTracker;

public final class WatchFilterRMDatabase_Impl extends WatchFilterRMDatabase {
    /**
     * Volatile, so the unlocked null check in getWatchFilterDao sees a DAO only after another
     * thread has fully published it.
     */
    public volatile WatchFilterDao _watchFilterDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: the tracker watches watch_filter_rm with no shadow tables and no
        // views.
        final HashMap shadowTables = new HashMap(0);
        final HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "watch_filter_rm");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        final RoomOpenDelegate _openCallback = new DatabaseOpenDelegate(this);
        return _openCallback;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Returns a new empty list on each call, because this schema has no automatic migrations.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typesMap = new HashMap();
        _typesMap.put(WatchFilterDao.class, Collections.emptyList());
        return _typesMap;
    }

    @Override
    public final WatchFilterDao getWatchFilterDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // second check inside synchronized(this) stops two threads from each building a DAO.
        if (_watchFilterDao != null) {
            return _watchFilterDao;
        } else {
            synchronized(this) {
                if(_watchFilterDao == null) {
                    WatchFilterDao dao = new WatchFilterDao();
                    dao.database = this;
                    dao.insertionBinder = new EntityInsertionBinder(10);
                    // The DAO is assigned only after its database and insertionBinder are set, so
                    // other threads reading the volatile field never see a half-wired DAO.
                    _watchFilterDao = dao;
                }
                return _watchFilterDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "watch_filter_rm");
    }

    // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
    public final void o(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
