package com.brisafen.common.firebase.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.actions.DatabaseOpenDelegate;

import androidx.emoji2.text.f_2;

import app.appinfo.AppInfoDao;

import z0.k_2;

public final class AppInfoDatabase_Impl extends AppInfoDatabase {
   /**
    * This must stay volatile, because getAppInfoDao reads it outside the lock.
    */
   public volatile AppInfoDao _appInfoDao;

   @Override
   public final List g(LinkedHashMap map) {
      return new ArrayList();
   }

   @Override
   public final Set j() {
      return new HashSet();
   }

   @Override
   public final Map k() {
      HashMap map = new HashMap();
      // The dao class is registered with an empty list.
      map.put(AppInfoDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public final AppInfoDao getAppInfoDao() {
      // Double-checked: the fast path skips the lock, and the recheck inside the lock keeps two
      // threads from each creating a dao.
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
   public final k_2 d() {
      HashMap map = new HashMap(0);
      HashMap map1 = new HashMap(0);
      // Both maps are empty, and "app_info" is the only name given.
      return new k_2(this, map, map1, "app_info");
   }

   @Override
   public final f_2 e() {
      return new DatabaseOpenDelegate(this);
   }
}
