package com.brisafen.secret.data.db;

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

import app.data.MediaPickerView;

import z0.k_2;

public final class SecretOldDataDatabase_Impl extends SecretOldDataDatabase {
    public volatile ViewModelFactory oldMediaDao;

    @Override
    public final k_2 d() {
        return new k_2(this, new HashMap(0), new HashMap(0), "media_data");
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
        // Has a single entry, mapping MediaPickerView to an empty list.
        _typeConvertersMap.put(MediaPickerView.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.brisafen.secret.data.db.SecretOldDataDatabase
    public final MediaPickerView oldMediaDao() {
        ViewModelFactory dao;
        // Unlocked fast path: the field is volatile, so once it is set every thread sees the
        // finished object.
        if (this.oldMediaDao != null) {
            return this.oldMediaDao;
        }
        // Checked again under the lock so that concurrent first calls create only one
        // ViewModelFactory, and all callers share it.
        synchronized (this) {
            if (this.oldMediaDao == null) {
                this.oldMediaDao = new ViewModelFactory(this);
            }
            dao = this.oldMediaDao;
        }
        return dao;
    }
}
