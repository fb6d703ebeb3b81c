/*
 * Declares the abstract older media database: oldMediaDao() returns a MediaPickerView, and a
 * static migrations object is built from MultiTypeFactory.
 */
package com.brisafen.secret.data.db;

import app.helper.MultiTypeFactory;

import app.data.MediaPickerView;

import androidx.room.RoomDatabase;

public abstract class SecretOldDataDatabase extends RoomDatabase {
    public static volatile SecretOldDataDatabase instance;

    public static final MultiTypeFactory migrations = new MultiTypeFactory(11);

    public abstract MediaPickerView oldMediaDao();
}
