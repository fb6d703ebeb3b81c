package com.brisafen.common.firebase.app;

import app.actions.EntityInsertionBinder;

/**
 * The app_info DAO. AppInfoDatabase_Impl builds it over itself; writes bind an AppInfo through
 * insertionBinder on a connection of holder.
 */
public final class AppInfoDao {
    public final AppInfoDatabase_Impl holder;
    public final Object insertionBinder = new EntityInsertionBinder(12);

    public AppInfoDao(AppInfoDatabase_Impl holder) {
        this.holder = holder;
    }
}
