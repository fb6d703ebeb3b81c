/*
 * Saves an AppInfo record by running a FolderCallback block through Room's performBlocking on the
 * DAO's database, and posts true to BaseApplication.failureState when anything fails.
 */
package app.appinfo

import app.folder3.FolderCallback
import com.brisafen.common.BaseApplication
import com.brisafen.common.firebase.app.AppInfo
import com.brisafen.common.firebase.app.AppInfoDao
import com.brisafen.common.firebase.app.AppInfoDatabase_Impl
import app.wallpaper.util.WallpaperHelper

class AppInfoRepository(val appInfoDao: AppInfoDao) {

    fun save(data: AppInfo) {
        runCatching {
            val dao = appInfoDao
            val block = FolderCallback(dao, 2, data)
            androidx.room.util.performBlocking(dao.holder as AppInfoDatabase_Impl, false, true, block)
        }.onFailure {
            BaseApplication.failureState.postValue(true)
        }
    }
}
