/*
 * Room database implementation for the single table security_question. Room calls the overrides
 * while building the database: an open delegate, an empty auto-migration list and spec set, and
 * the DAO's converter requirements. The delegate passes the opened connection to o(), which starts
 * invalidation tracking. securityQuestionDao() builds one SecurityQuestionDao per database
 * instance on first use. The repository in the parent class is separate and is computed lazily
 * through its own Lazy.
 */
package com.brisafen.user.database;

import app.actions.DatabaseOpenDelegate;

import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.security.SecurityQuestionDao;

import androidx.room.InvalidationTracker;

public final class SecurityQuestionDatabase_Impl extends SecurityQuestionDatabase {
    public volatile SecurityQuestionDao securityQuestionDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With both maps empty, security_question is the only table whose changes are reported.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "security_question");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // The delegate receives only this instance, with no further arguments.
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Returning an empty list means Room applies no automatic migrations.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so callers need not supply any.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Has a single entry, mapping SecurityQuestionDao to an empty list.
        _typeConvertersMap.put(SecurityQuestionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.brisafen.user.database.SecurityQuestionDatabase
    public final SecurityQuestionDao securityQuestionDao() {
        SecurityQuestionDao dao;
        // Once the volatile field is set, every later call returns it here without locking.
        if (this.securityQuestionDao != null) {
            return this.securityQuestionDao;
        }
        // Checked again under the lock so that concurrent first calls create only one
        // SecurityQuestionDao, and every caller gets that same instance.
        synchronized (this) {
            if (this.securityQuestionDao == null) {
                this.securityQuestionDao = new SecurityQuestionDao(this);
            }
            dao = this.securityQuestionDao;
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        // Removes all rows from security_question, the single table declared.
        performClear(false, "security_question");
    }

    // onOpen of DatabaseOpenDelegate hands the opened connection to the invalidation tracker here.
    public final void o(SQLiteConnection connection) {
        // Must run with the connection opened by the delegate. Until it does, the tracker has no
        // connection to watch.
        internalInitInvalidationTracker(connection);
    }
}
