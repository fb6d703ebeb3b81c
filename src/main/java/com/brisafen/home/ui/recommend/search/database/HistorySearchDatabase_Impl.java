package com.brisafen.home.ui.recommend.search.database;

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

public final class HistorySearchDatabase_Impl extends HistorySearchDatabase {
    public volatile HistorySearchDao _popularDao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "history_search");
    }

    @Override
    public final HistorySearchDao getHistoryDao() {
        // Double-checked creation: the unlocked read skips the monitor once the DAO exists. The
        // second check under the lock stops two racing threads from each building a
        // HistorySearchDao. This relies on _popularDao being volatile.
        if (this._popularDao != null) {
            return this._popularDao;
        }
        HistorySearchDao dao;
        synchronized (this) {
            if (this._popularDao == null) {
                this._popularDao = new HistorySearchDao(this);
            }
            dao = this._popularDao;
        }
        return dao;
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // HistorySearchDao is registered with an empty converter list.
        hashMap.put(HistorySearchDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "history_search");
    }

    // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
    public final void o(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
