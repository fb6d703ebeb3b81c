package com.brisafen.user.database;

import app.helper.AdUnitConfig;

import app.provider.CollageProvider;

import app.secret.folder.SecretActionRunner;

import app.security.ViewModelFactory;

import z0.z_2;

public abstract class SecurityQuestionDatabase extends z_2 {
    /**
     * Volatile, so a value written to this field on one thread is visible to readers on other
     * threads without locking.
     */
    public static volatile SecurityQuestionDatabase instance;

    public static final AdUnitConfig migrations = new AdUnitConfig(23);

    public final CollageProvider invalidationTracker = new CollageProvider(
        new SecretActionRunner(19, this));

    public abstract ViewModelFactory securityQuestionDao();
}
