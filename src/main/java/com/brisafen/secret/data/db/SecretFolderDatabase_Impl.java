/*
 * Room database implementation for the single table folder_data, with an OldFolderDao as its DAO.
 * Room uses the overrides while it builds the database: an open delegate, no auto-migrations and
 * no type converters. The delegate returns the opened connection through o(), where the
 * invalidation tracker is set up. folderDao() creates its DAO lazily and at most once per database
 * instance, using a lock only on the first call.
 */
package com.brisafen.secret.data.db;

import app.storage.OldFolderDao;

import app.actions.DatabaseOpenDelegate;

import androidx.room.RoomOpenDelegate;

import app.data.FolderPickerView;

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

public final class SecretFolderDatabase_Impl extends SecretFolderDatabase {
    public volatile OldFolderDao folderDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With both maps empty, only folder_data is tracked for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "folder_data");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenDelegate(this, 3);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Room runs no automatic migrations, because this list is empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // FolderPickerView maps to an empty list, so no type converters are required.
        _typeConvertersMap.put(FolderPickerView.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.brisafen.secret.data.db.SecretFolderDatabase
    public final FolderPickerView folderDao() {
        OldFolderDao dao;
        // Once the volatile field is set, callers return here without synchronizing.
        if (this.folderDao != null) {
            return this.folderDao;
        }
        synchronized (this) {
            // A second check under the lock keeps racing first callers from building two DAOs.
            if (this.folderDao == null) {
                this.folderDao = new OldFolderDao(this);
            }
            dao = this.folderDao;
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row of folder_data, the only table this database declares.
        performClear(false, "folder_data");
    }

    // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
    public final void o(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
