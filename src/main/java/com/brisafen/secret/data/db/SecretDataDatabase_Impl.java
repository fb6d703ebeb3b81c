/*
 * Room database implementation for the single table media_data. Room calls the create and get
 * overrides while it builds and opens the database. mediaDao() gives out one TaggedHolder per
 * database instance, made on first use. The open delegate passes the opened connection back
 * through o(), so the invalidation tracker starts watching media_data only once the database is
 * open.
 */
package com.brisafen.secret.data.db;

import app.actions.DatabaseOpenDelegate;

import app.data.MediaPickerView;

import androidx.room.RoomOpenDelegate;

import app.media.bridge.TaggedHolder;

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

public final class SecretDataDatabase_Impl extends SecretDataDatabase {
    public volatile TaggedHolder mediaDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker follows media_data alone, with no extra table or
        // view mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "media_data");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenDelegate(this, 2, false);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Room applies no automatic migrations here, because this list is empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO class maps to an empty list, so it needs no type converters.
        _typeConvertersMap.put(MediaPickerView.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.brisafen.secret.data.db.SecretDataDatabase
    public final MediaPickerView mediaDao() {
        TaggedHolder dao;
        // This fast path reads the volatile field without taking the lock. Once the field is set
        // it is never replaced.
        if (this.mediaDao != null) {
            return this.mediaDao;
        }
        synchronized (this) {
            if (this.mediaDao == null) {
                this.mediaDao = new TaggedHolder(this);
            }
            dao = this.mediaDao;
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        // Empties media_data, the only table this database names.
        performClear(false, "media_data");
    }

    // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
    public final void o(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
