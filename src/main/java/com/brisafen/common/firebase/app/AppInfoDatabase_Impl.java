/*
 * Concrete Room database for the "app_info" table. It has no auto-migrations and registers
 * AppInfoDao with no type converters. It creates its DAO once under a lock. Tracking and clearing
 * cover only "app_info". Opening goes through DatabaseOpenDelegate, which passes the opened
 * connection back through o().
 */
package com.brisafen.common.firebase.app;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.actions.DatabaseOpenDelegate;

import androidx.room.RoomOpenDelegate;

import com.brisafen.common.firebase.app.AppInfoDao;

import androidx.room.InvalidationTracker;

public final class AppInfoDatabase_Impl extends AppInfoDatabase {
   /**
    * This is volatile so the unlocked read in getAppInfoDao sees a fully constructed DAO once
    * another thread has set it.
    */
   public volatile AppInfoDao _appInfoDao;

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
      // The empty list records that AppInfoDao needs no type converters.
      map.put(AppInfoDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public final AppInfoDao getAppInfoDao() {
      // Double-checked locking: the unlocked fast path is followed by a re-check inside
      // synchronized. Concurrent first callers therefore share one AppInfoDao.
      if (this._appInfoDao != null) {
         return this._appInfoDao;
      } else {
         AppInfoDao dao;
         synchronized(this) {
            if (this._appInfoDao == null) {
               this._appInfoDao = new AppInfoDao(this);
            }

            dao = this._appInfoDao;
         }

         return dao;
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // The two empty maps mean no shadow tables and no views, so only "app_info" is tracked.
      HashMap map = new HashMap(0);
      HashMap map1 = new HashMap(0);
      return new InvalidationTracker(this, map, map1, "app_info");
   }

   @Override
   public final RoomOpenDelegate createOpenDelegate() {
      return new DatabaseOpenDelegate(this);
   }

   @Override
   public final void clearAllTables() {
       // The table name must match the one given to the invalidation tracker so that observers are
       // told about the clear.
       performClear(false, "app_info");
   }

   // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
   public final void o(SQLiteConnection connection) {
       internalInitInvalidationTracker(connection);
   }
}
