package com.brisafen.common.collect;

import app.helper.ComponentConfig;

import provider.CollageProvider;

import app.secret.folder.SecretActionRunner;

import app.media.bridge.TaggedHolder;

import z0.z_2;

public abstract class CollectMediaDatabase extends z_2 {
   public static final ComponentConfig factory = new ComponentConfig(21);
   /**
    * This is volatile so that a value written by one thread is seen by other threads reading it.
    */
   public static volatile CollectMediaDatabase instance;
   public final CollageProvider helper = new CollageProvider(new SecretActionRunner(6, this));

   public abstract TaggedHolder getMediaDao();
}
