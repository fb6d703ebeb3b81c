package com.brisafen.common.firebase.convert;

import app.convert.ConvertRecordSource;

import app.secret.folder.SecretActionRunner;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.room.RoomDatabase;

public abstract class ConvertRecordDatabase extends RoomDatabase {
    /**
     * Volatile, so a value written by one thread is visible to the others. Built under lock.
     */
    public static volatile ConvertRecordDatabase instance;
    public static final Object lock = new Object();

    public final Lazy repository = LazyKt.lazy(new SecretActionRunner(28, this));

    public abstract ConvertRecordSource getConvertRecordDao();
}
