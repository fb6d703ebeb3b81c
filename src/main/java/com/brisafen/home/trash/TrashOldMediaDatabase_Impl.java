/*
 * Concrete Room database behind TrashOldMediaDatabase, built the same way as
 * TrashMediaDatabase_Impl: an invalidation tracker over media_data, a DatabaseOpenDelegate, no
 * auto-migrations or type converters, and one lazily created DAO. It differs in the delegate
 * arguments and in serving a TaggedHolder as its MediaDao, so the two databases share a table name
 * but not a DAO class.
 */
package com.brisafen.home.trash;

import app.actions.DatabaseOpenDelegate;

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

import app.dao.MediaDao;

import androidx.room.InvalidationTracker;

public final class TrashOldMediaDatabase_Impl extends TrashOldMediaDatabase {
  public volatile TaggedHolder _oldMediaDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With empty shadow-table and view maps, the tracker reacts only to writes on media_data
    // itself.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_data");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final DatabaseOpenDelegate _openCallback = new DatabaseOpenDelegate(this, 8, (byte) 0);
    return _openCallback;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _requiredMigrationsSet = new HashSet<>();
    return _requiredMigrationsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final Map _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Lazily created DAO, double-checked locking
  @Override
  public final MediaDao getOldMediaDao() {
    if (_oldMediaDao != null) {
      return _oldMediaDao;
    } else {
      synchronized(this) {
        // Rechecking inside the lock means concurrent first calls build only one TaggedHolder, and
        // the volatile field lets later callers skip the lock once it is set.
        if(_oldMediaDao == null) {
          _oldMediaDao = new TaggedHolder(this);
        }
        return _oldMediaDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
      // Clears media_data, the one table registered with this database.
      performClear(false, "media_data");
  }

  // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
  public final void o(SQLiteConnection connection) {
      internalInitInvalidationTracker(connection);
  }
}
