package com.brisafen.common.firebase.convert;

import app.actions.EntityInsertionBinder;

import app.actions.DatabaseOpenDelegate;

import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.convert.ConvertRecordSource;

import androidx.room.InvalidationTracker;

public final class ConvertRecordDatabase_Impl extends ConvertRecordDatabase {
    public volatile ConvertRecordSource _convertRecordDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap shadowTables = new HashMap(0);
        final HashMap viewTables = new HashMap(0);
        // Both maps are empty, so the tracker covers only the convert_record table.
        return new InvalidationTracker(this, shadowTables, viewTables, "convert_record");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        final RoomOpenDelegate _openCallback = new DatabaseOpenDelegate(this);
        return _openCallback;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typesMap = new HashMap();
        _typesMap.put(ConvertRecordSource.class, Collections.emptyList());
        return _typesMap;
    }

    @Override
    public final ConvertRecordSource getConvertRecordDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check stops two threads from each building one.
        if (_convertRecordDao != null) {
            return _convertRecordDao;
        } else {
            synchronized(this) {
                if(_convertRecordDao == null) {
                    ConvertRecordSource dao = new ConvertRecordSource();
                    dao.database = this;
                    dao.insertionBinder = new EntityInsertionBinder(13);
                    // Published only after database and binder are set, so a thread on the
                    // unlocked path never sees a half-built DAO.
                    _convertRecordDao = dao;
                }
                return _convertRecordDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "convert_record");
    }

    // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
    public final void o(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
