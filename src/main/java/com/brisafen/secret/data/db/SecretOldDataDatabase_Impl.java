/*
 * Room database implementation for the older media store, tracking the single table media_data.
 * Room calls the overrides during setup: an open delegate built from this instance alone, no
 * auto-migrations, and no type converters. oldMediaDao() lazily creates one ViewModelFactory per
 * database instance and returns it as the MediaPickerView. The open delegate calls o() with the
 * opened connection, which starts invalidation tracking for media_data.
 */
package com.brisafen.secret.data.db;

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

import app.security.ViewModelFactory;

import app.data.MediaPickerView;

import androidx.room.InvalidationTracker;

public final class SecretOldDataDatabase_Impl extends SecretOldDataDatabase {
    public volatile ViewModelFactory oldMediaDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps leave media_data as the only table the tracker watches.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "media_data");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // Unlike the other databases, this delegate gets only the database instance.
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // This list is empty, so no automatic migrations apply.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // An empty list for MediaPickerView means the DAO needs no converters.
        _typeConvertersMap.put(MediaPickerView.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.brisafen.secret.data.db.SecretOldDataDatabase
    public final MediaPickerView oldMediaDao() {
        ViewModelFactory dao;
        // Lock-free read of the volatile field. It is non-null after the first call completes.
        if (this.oldMediaDao != null) {
            return this.oldMediaDao;
        }
        synchronized (this) {
            // Checked again inside the lock so that concurrent first calls share one
            // ViewModelFactory.
            if (this.oldMediaDao == null) {
                this.oldMediaDao = new ViewModelFactory(this);
            }
            dao = this.oldMediaDao;
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        // Clears media_data, the single table this database declares.
        performClear(false, "media_data");
    }

    // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
    public final void o(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
