/*
 * Abstract Room database for app info. It holds static instance and appInfo slots, a static
 * LinkLauncher factory, and a lazily built helper. The generated subclass supplies getAppInfoDao.
 */
package com.brisafen.common.firebase.app;

import app.helper.LinkLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.secret.folder.SecretActionRunner;

import com.brisafen.common.firebase.app.AppInfoDao;

import androidx.room.RoomDatabase;

public abstract class AppInfoDatabase extends RoomDatabase {
   public static volatile AppInfoDatabase instance = null;
   public static AppInfo appInfo = null;
   public static final LinkLauncher factory = new LinkLauncher(26);
   /**
    * The helper is created on the first getValue() call and reused afterwards.
    */
   public final Lazy helper = LazyKt.lazy(new SecretActionRunner(27, this));

   public abstract AppInfoDao getAppInfoDao();
}
