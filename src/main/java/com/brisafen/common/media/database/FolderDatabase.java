package com.brisafen.common.media.database;

import app.action.TaskInvoker;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.data.FolderPickerView;

import androidx.room.RoomDatabase;

public abstract class FolderDatabase extends RoomDatabase {
    /**
     * Volatile, so a value written to this field on one thread is visible to readers on other
     * threads without locking.
     */
    public static volatile FolderDatabase instance;

    public final Lazy folderRepository = LazyKt.lazy(
        new TaskInvoker(2, this));

    public abstract FolderPickerView folderDao();
}
