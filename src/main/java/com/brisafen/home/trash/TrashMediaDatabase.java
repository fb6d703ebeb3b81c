/*
 * Abstract Room database for trashed media, exposing a media DAO, a volatile shared instance slot,
 * a static migrations helper and a value built on first access through Kotlin's lazy.
 */
package com.brisafen.home.trash;

import app.secret.folder.SecretActionRunner;

import app.helper.SharedHelper;

import app.dao.MediaDao;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.room.RoomDatabase;

public abstract class TrashMediaDatabase extends RoomDatabase {

    public final Lazy invalidationTracker = LazyKt.lazy(new SecretActionRunner(14, this));

    public abstract MediaDao getMediaDao();
    public static volatile TrashMediaDatabase instance;
    public static final SharedHelper migrations = new SharedHelper(22);

}
