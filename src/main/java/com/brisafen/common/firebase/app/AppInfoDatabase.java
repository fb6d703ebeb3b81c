package com.brisafen.common.firebase.app;

import app.helper.LinkLauncher;

import provider.CollageProvider;

import app.secret.folder.SecretActionRunner;

import app.appinfo.AppInfoDao;

import z0.z_2;

public abstract class AppInfoDatabase extends z_2 {
   /**
    * This is volatile so that a value written by one thread is seen by other threads. Both it and
    * appInfo start null.
    */
   public static volatile AppInfoDatabase instance = null;
   public static AppInfo appInfo = null;
   public static final LinkLauncher factory = new LinkLauncher(26);
   public final CollageProvider helper = new CollageProvider(new SecretActionRunner(27, this));

   public abstract AppInfoDao getAppInfoDao();
}
