/*
 * Declares the abstract security question database. It hands out a SecurityQuestionDao and a
 * SecurityQuestionRepository produced lazily by a SecretActionRunner, and it keeps a static
 * migrations object built from AdUnitConfig.
 */
package com.brisafen.user.database;

import app.helper.AdUnitConfig;

import app.security.SecurityQuestionRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.secret.folder.SecretActionRunner;

import app.security.SecurityQuestionDao;

import androidx.room.RoomDatabase;

public abstract class SecurityQuestionDatabase extends RoomDatabase {
    public static volatile SecurityQuestionDatabase instance;

    public static final AdUnitConfig migrations = new AdUnitConfig(23);

    public final Lazy invalidationTracker = LazyKt.lazy(
        new SecretActionRunner(19, this));

    public final SecurityQuestionRepository getRepository() {
        // The SecretActionRunner runs on the first call only, and later calls return the same
        // object. The cast throws if the lazy value is not a SecurityQuestionRepository.
        return (SecurityQuestionRepository) invalidationTracker.getValue();
    }

    public abstract SecurityQuestionDao securityQuestionDao();
}
