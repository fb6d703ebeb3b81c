/*
 * Declares the abstract folder database, which hands out a FolderPickerView through folderDao()
 * and keeps a static migrations object plus a lazily computed value built from a TaskInvoker.
 */
package com.brisafen.secret.data.db;

import app.action.TaskInvoker;

import app.helper.SharedHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.data.FolderPickerView;

import androidx.room.RoomDatabase;

public abstract class SecretFolderDatabase extends RoomDatabase {
    public static volatile SecretFolderDatabase instance;

    public static final SharedHelper migrations = new SharedHelper(10);

    /**
     * The TaskInvoker holds this instance but runs only when the Lazy is first read.
     */
    public final Lazy invalidationTracker = LazyKt.lazy(
        new TaskInvoker(18, this));

    public abstract FolderPickerView folderDao();
}
