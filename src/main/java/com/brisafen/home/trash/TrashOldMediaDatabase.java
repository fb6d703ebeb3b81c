/*
 * Abstract Room database exposing a media DAO, a volatile shared instance slot and a static
 * migrations helper.
 */
package com.brisafen.home.trash;

import app.helper.MultiTypeFactory;

import app.dao.MediaDao;

import androidx.room.RoomDatabase;

public abstract class TrashOldMediaDatabase extends RoomDatabase {

    public abstract MediaDao getOldMediaDao();
    public static volatile TrashOldMediaDatabase instance;
    public static final MultiTypeFactory migrations = new MultiTypeFactory(23);

}
