package com.brisafen.user.database;

import app.actions.DatabaseOpenDelegate;

import androidx.emoji2.text.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.security.ViewModelFactory;

import z0.k_2;

public final class SecurityQuestionDatabase_Impl extends SecurityQuestionDatabase {
    public volatile ViewModelFactory securityQuestionDao;

    @Override
    public final k_2 d() {
        return new k_2(this, new HashMap(0), new HashMap(0), "security_question");
    }

    @Override
    public final f_2 e() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final List g(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set j() {
        return new HashSet();
    }

    @Override
    public final Map k() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Has a single entry, mapping ViewModelFactory to an empty list.
        _typeConvertersMap.put(ViewModelFactory.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.brisafen.user.database.SecurityQuestionDatabase
    public final ViewModelFactory securityQuestionDao() {
        ViewModelFactory dao;
        // Unlocked fast path: the field is volatile, so once it is set every thread sees the
        // finished object.
        if (this.securityQuestionDao != null) {
            return this.securityQuestionDao;
        }
        // Checked again under the lock so that concurrent first calls create only one
        // ViewModelFactory, and every caller gets that same instance.
        synchronized (this) {
            if (this.securityQuestionDao == null) {
                this.securityQuestionDao = new ViewModelFactory(this);
            }
            dao = this.securityQuestionDao;
        }
        return dao;
    }
}
