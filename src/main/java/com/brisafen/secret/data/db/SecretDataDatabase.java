/*
 * Declares the abstract media database, which hands out a MediaPickerView through mediaDao() and
 * keeps a static migrations object plus a lazily computed value built from a TaskInvoker.
 */
package com.brisafen.secret.data.db;

import app.action.TaskInvoker;

import app.helper.RatingDialogBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.data.MediaPickerView;

import androidx.room.RoomDatabase;

public abstract class SecretDataDatabase extends RoomDatabase {
    public static volatile SecretDataDatabase instance;

    public static final RatingDialogBinding migrations = new RatingDialogBinding(10);

    /**
     * The TaskInvoker gets this instance but runs only on the first getValue call, not while the
     * object is being constructed.
     */
    public final Lazy invalidationTracker = LazyKt.lazy(
        new TaskInvoker(17, this));

    public abstract MediaPickerView mediaDao();
}
