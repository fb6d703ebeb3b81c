package com.brisafen.secret.data.db;

import app.action.TaskInvoker;

import app.helper.SharedHelper;

import app.provider.CollageProvider;

import app.data.FolderPickerView;

import z0.z_2;

public abstract class SecretFolderDatabase extends z_2 {
    /**
     * Volatile, so a value written to this field on one thread is visible to readers on other
     * threads without locking.
     */
    public static volatile SecretFolderDatabase instance;

    public static final SharedHelper migrations = new SharedHelper(10);

    public final CollageProvider invalidationTracker = new CollageProvider(
        new TaskInvoker(18, this));

    public abstract FolderPickerView folderDao();
}
