/*
 * Concrete Room database for trashed media. While building the database, Room calls its create
 * methods and gets an invalidation tracker over the single media_data table and a
 * DatabaseOpenDelegate. No auto-migrations or type converters are declared, and every DAO request
 * returns the same lazily built MediaDaoImpl.
 */
package com.brisafen.home.trash;

import app.actions.DatabaseOpenDelegate;

import app.data.MediaDaoImpl;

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

import app.dao.MediaDao;

import androidx.room.InvalidationTracker;

public final class TrashMediaDatabase_Impl extends TrashMediaDatabase {
  public volatile MediaDaoImpl _mediaDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views mapped, only direct writes to media_data mark observers as
    // stale.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_data");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final DatabaseOpenDelegate _openCallback = new DatabaseOpenDelegate(this, 7, false);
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
    // The empty list records that MediaDao needs no type converters.
    _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Lazily created DAO, double-checked locking
  @Override
  public final MediaDao getMediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        // The second check under the lock stops two threads that both saw null from each building
        // a DAO, and volatile makes the finished reference visible to the unlocked fast path
        // above.
        if(_mediaDao == null) {
          _mediaDao = new MediaDaoImpl(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
      // Wipes every row of media_data, the only table this database registers.
      performClear(false, "media_data");
  }

  // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
  public final void o(SQLiteConnection connection) {
      internalInitInvalidationTracker(connection);
  }
}
