package com.brisafen.common.collect;

import app.actions.DatabaseOpenDelegate;

import androidx.emoji2.text.f_2;

import app.media.bridge.TaggedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z0.k_2;

public final class CollectMediaDatabase_Impl extends CollectMediaDatabase {
   /**
    * This must stay volatile, because getMediaDao reads it outside the lock.
    */
   public volatile TaggedHolder _mediaDao;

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
      map.put(TaggedHolder.class, Collections.emptyList());
      return map;
   }

   @Override
   public final TaggedHolder getMediaDao() {
      // Double-checked: the fast path skips the lock, and the second check inside the lock keeps
      // two threads from each creating a dao.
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
   public final k_2 d() {
      HashMap map = new HashMap(0);
      HashMap map1 = new HashMap(0);
      // Both maps are empty, and "media_data" is the only name given.
      return new k_2(this, map, map1, "media_data");
   }

   @Override
   public final f_2 e() {
      return new DatabaseOpenDelegate(this, 6, (byte) 0);
   }
}
