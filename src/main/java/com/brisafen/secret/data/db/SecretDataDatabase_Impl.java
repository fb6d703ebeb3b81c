package com.brisafen.secret.data.db;

import app.actions.DatabaseOpenDelegate;

import app.data.MediaPickerView;

import androidx.emoji2.text.f_2;

import app.media.bridge.TaggedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z0.k_2;

public final class SecretDataDatabase_Impl extends SecretDataDatabase {
    public volatile TaggedHolder mediaDao;

    @Override
    public final k_2 d() {
        return new k_2(this, new HashMap(0), new HashMap(0), "media_data");
    }

    @Override
    public final f_2 e() {
        return new DatabaseOpenDelegate(this, 2, false);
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

    @Override // com.brisafen.secret.data.db.SecretDataDatabase
    public final MediaPickerView mediaDao() {
        TaggedHolder dao;
        // Unlocked fast path: the field is volatile, so once it is set every thread sees the
        // finished object.
        if (this.mediaDao != null) {
            return this.mediaDao;
        }
        // Checked again under the lock so that racing callers create only one TaggedHolder, and
        // every later call returns that same object.
        synchronized (this) {
            if (this.mediaDao == null) {
                this.mediaDao = new TaggedHolder(this);
            }
            dao = this.mediaDao;
        }
        return dao;
    }
}
