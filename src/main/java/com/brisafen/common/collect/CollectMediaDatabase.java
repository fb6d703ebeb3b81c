/*
 * Abstract Room database for collected media. It holds a static volatile instance slot, a static
 * ComponentConfig factory, and a lazily created helper. getCollectStore casts the helper to
 * CollectMediaStore, and the generated subclass supplies getMediaDao.
 */
package com.brisafen.common.collect;

import app.helper.ComponentConfig;

import app.media.bridge.CollectMediaStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.secret.folder.SecretActionRunner;

import app.media.bridge.TaggedHolder;

import androidx.room.RoomDatabase;

public abstract class CollectMediaDatabase extends RoomDatabase {
   public static final ComponentConfig factory = new ComponentConfig(21);
   public static volatile CollectMediaDatabase instance;
   /**
    * The helper is created on the first getValue() call and reused afterwards.
    */
   public final Lazy helper = LazyKt.lazy(new SecretActionRunner(6, this));

   public final CollectMediaStore getCollectStore() {
      return (CollectMediaStore) helper.getValue();
   }

   public abstract TaggedHolder getMediaDao();
}
