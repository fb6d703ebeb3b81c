package com.brisafen.secret.data.db;

import app.action.TaskInvoker;

import app.helper.RatingDialogBinding;

import app.provider.CollageProvider;

import app.data.MediaPickerView;

import z0.z_2;

public abstract class SecretDataDatabase extends z_2 {
    /**
     * Volatile, so a value written to this field on one thread is visible to readers on other
     * threads without locking.
     */
    public static volatile SecretDataDatabase instance;

    public static final RatingDialogBinding migrations = new RatingDialogBinding(10);

    public final CollageProvider invalidationTracker = new CollageProvider(
        new TaskInvoker(17, this));

    public abstract MediaPickerView mediaDao();
}
