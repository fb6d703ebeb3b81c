/*
 * Declares the abstract older folder database: oldFolderDao() returns a FolderPickerView, and a
 * static migrations object is built from LinkLauncher.
 */
package com.brisafen.secret.data.db;

import app.helper.LinkLauncher;

import app.data.FolderPickerView;

import androidx.room.RoomDatabase;

public abstract class SecretOldFolderDatabase extends RoomDatabase {
    public static volatile SecretOldFolderDatabase instance;

    public static final LinkLauncher migrations = new LinkLauncher(11);

    public abstract FolderPickerView oldFolderDao();
}
