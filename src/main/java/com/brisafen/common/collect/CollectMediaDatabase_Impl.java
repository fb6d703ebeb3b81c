/*
 * Concrete Room database for the "media_data" table. It declares no auto-migrations and registers
 * TaggedHolder with no type converters. It creates its DAO once under a lock. The invalidation
 * tracker and clearAllTables both name only "media_data". Opening goes through
 * DatabaseOpenDelegate, which passes the connection back through o().
 */
package com.brisafen.common.collect;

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

import androidx.room.InvalidationTracker;

public final class CollectMediaDatabase_Impl extends CollectMediaDatabase {
   /**
    * This is volatile so the unlocked read in getMediaDao sees a fully constructed DAO once
    * another thread has set it.
    */
   public volatile TaggedHolder _mediaDao;

   @Override
   public final List getAutoMigrations(Map map) {
      return new ArrayList();
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap map = new HashMap();
      // The empty list records that TaggedHolder needs no type converters.
      map.put(TaggedHolder.class, Collections.emptyList());
      return map;
   }

   @Override
   public final TaggedHolder getMediaDao() {
      // Double-checked locking: the fast path reads without a lock. The check repeated inside
      // synchronized makes two racing threads create only one TaggedHolder.
      if (this._mediaDao != null) {
         return this._mediaDao;
      } else {
         TaggedHolder dao;
         synchronized(this) {
            if (this._mediaDao == null) {
               this._mediaDao = new TaggedHolder(this);
            }

            dao = this._mediaDao;
         }

         return dao;
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // The two empty maps mean no shadow tables and no views, so only "media_data" is tracked.
      HashMap map = new HashMap(0);
      HashMap map1 = new HashMap(0);
      return new InvalidationTracker(this, map, map1, "media_data");
   }

   @Override
   public final RoomOpenDelegate createOpenDelegate() {
      return new DatabaseOpenDelegate(this, 6, (byte) 0);
   }

   @Override
   public final void clearAllTables() {
       // The table name must match the one given to the invalidation tracker so that observers are
       // told about the clear.
       performClear(false, "media_data");
   }

   // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
   public final void o(SQLiteConnection connection) {
       internalInitInvalidationTracker(connection);
   }
}
