/*
 * Builds the secret storage's in-memory state when mode is 0, and starts HomeActivity as a fresh
 * task for any other mode. Building opens or reuses the secret media database under
 * SecretStorage.path, initializes the folder database and installs both repositories in
 * FolderManager. It then loads the folders into folderMap and makes sure the default, trash and
 * all folders exist. After a one-time copy from the old databases, it loads every media record,
 * drops the ones whose file is missing, and files each remaining item under its parent folder,
 * with collected items going to the trash. The all folder receives the rest, every folder list
 * goes through B_2.K, and the folders are saved. Each step reads FolderManager fields that earlier
 * steps set, so the order matters.
 */
package app.media.folder

import android.content.Intent
import android.os.Bundle
import app.wallpaper.util.WallpaperHelper
import callback.DbCallback
import app.core.logger.LoggerRegistry
import app.core.logging.DelegateHolder
import app.media.FolderType
import app.core.prefs.StorageUtil
import app.task.MediaHelper
import app.data.MediaDataRepository
import app.data.SecretFolderRepository
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.albumhelper.CoreApplication
import com.brisafen.common.BaseApplication
import com.brisafen.common.firebase.app.AppInfoDatabase
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.secret.data.db.SecretDataDatabase
import com.brisafen.secret.data.db.SecretFolderDatabase
import com.brisafen.secret.data.db.SecretOldDataDatabase
import com.brisafen.secret.data.db.SecretOldFolderDatabase
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.Vector
import app.core.firebase.AndroidUtils
import app.core.events.EventLogger
import secretstate.SecretStorage
import app.core.logging.LogTree
import app.core.firebase.AnalyticsHolder

/**
 * Mode 0 initializes the secret storage, and any other mode relaunches the home screen.
 */
class SecretInitTask(val application: CoreApplication, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Without a storage path nothing happens: no database is opened and FolderManager
                // is left unchanged.
                val storagePath = SecretStorage.path ?: return
                // Double-checked locking on SecretDataDatabase.migrations: the second null check
                // inside the lock keeps two concurrent runs from each building an instance.
                if (SecretDataDatabase.instance == null) {
                    synchronized(SecretDataDatabase.migrations) {
                        if (SecretDataDatabase.instance == null) {
                            // For example, a storage path of /s gives /s/secret_media_db on
                            // Android.
                            val databasePath = storagePath + File.separator + "secret_media_db"
                            if (LogTree.isEnabled()) {
                                var message: String? = null
                                for (tree in LoggerRegistry.trees) {
                                    if (message == null && LogTree.isEnabled()) {
                                        message = "init: storagePath: $databasePath"
                                    }
                                    tree.log(3, message, null)
                                }
                            }
                            val applicationContext = application.applicationContext
                            val builder = WallpaperHelper.buildDatabase(
                                applicationContext,
                                SecretDataDatabase::class.java,
                                databasePath
                            )
                            // The callback and main-thread query permission must be set on the
                            // builder before build() to take effect on this database.
                            builder.addCallback(DbCallback(3))
                            builder.allowMainThreadQueries()
                            SecretDataDatabase.instance = builder.build() as SecretDataDatabase
                        }
                    }
                }
                // The folder database is initialized here, before its instance is read on the next
                // line.
                SecretFolderDatabase.migrations.initSecretFolderDatabase(storagePath, application)
                // Either repository stays null when its database instance is null, and every later
                // use goes through a null check.
                FolderManager.folderListener = SecretFolderDatabase.instance?.let { SecretFolderRepository(it.folderDao()) }
                FolderManager.mediaListener = SecretDataDatabase.instance?.let { MediaDataRepository(it.mediaDao()) }
                val folderListener = FolderManager.folderListener
                // A read failure raises BaseApplication.failureState and leaves folderList null,
                // which is then treated as an empty list.
                val folderList = folderListener?.let { listener ->
                    runCatching { listener.secretFolderDao.items as List<FolderData> }
                        .onFailure { BaseApplication.failureState.value = true }
                        .getOrNull()
                }
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "init: folderList1: $folderList"
                        }
                        tree.log(3, message, null)
                    }
                }
                val folderDataMap = FolderManager.folderMap
                val folderDao = FolderManager.folderListener
                val folders = folderList ?: ArrayList()
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "initFolderMap: "
                        }
                        tree.log(3, message, null)
                    }
                }
                // Clearing first means a repeated run rebuilds the map only from what the database
                // returns; folders sharing an id end with the last one read.
                folderDataMap.clear()
                for (data in folders) {
                    // The type is recomputed from the folder id, with SECRET as the default.
                    data.folderType = MediaHelper.toFolderType(data.folderId, FolderType.SECRET)
                    folderDataMap[data.folderId] = data
                }
                // Presence is checked against the loaded list, not the map; a missing default
                // folder is created under storagePath/name, pinned to the top, inserted and
                // mapped.
                if (folders.firstOrNull { it.folderType == FolderType.SECRET_DEFAULT } == null) {
                    val folderType = FolderType.SECRET_DEFAULT
                    val folderId = folderType.folderName
                    val topData = FolderData(folderId, storagePath + File.separator + folderId)
                    topData.folderType = folderType
                    topData.isSetTop = true
                    folderDao?.insertFolder(topData)
                    folderDataMap[folderId] = topData
                }
                if (folders.firstOrNull { it.folderType == FolderType.SECRET_TRASH } == null) {
                    val folderType = FolderType.SECRET_TRASH
                    val folderId = folderType.folderName
                    val topData1 = FolderData(folderId, storagePath + File.separator + folderId)
                    topData1.folderType = folderType
                    topData1.isSetTop = true
                    folderDao?.insertFolder(topData1)
                    folderDataMap[folderId] = topData1
                }
                // The trash's screen reads its list even while nothing is deleted: created or loaded,
                // it starts empty, and the media joined below fill it.
                folderDataMap[FolderType.SECRET_TRASH.folderName]?.mediaList = Vector()
                // A missing all folder is detected through isAllFolder and created with a null
                // path and without pinning.
                if (folders.firstOrNull { it.isAllFolder } == null) {
                    val folderType = FolderType.SECRET_ALL
                    val folderId = folderType.folderName
                    val topData2 = FolderData(folderId, null)
                    topData2.folderType = folderType
                    folderDao?.insertFolder(topData2)
                    folderDataMap[folderId] = topData2
                }
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "init: folderList2: $folderList"
                        }
                        tree.log(3, message, null)
                    }
                }

                // One-time move of the data kept in the old databases
                val mediaListener = FolderManager.mediaListener
                val folderListener1 = FolderManager.folderListener
                // The flag defaults to true, so migration runs on the first start. It is cleared
                // only after the old media are written: if opening, reading or writing them fails,
                // migration is retried next start.
                val isMigrate = StorageUtil.getPref(true, "secret_database_1111") as Boolean
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "SecretDataRepositoryTT:: migrationOldData: isMigrate: $isMigrate"
                        }
                        tree.log(3, message, null)
                    }
                }
                if (isMigrate) {
                    try {
                        SecretOldFolderDatabase.migrations.initDatabase(application)
                        SecretOldDataDatabase.migrations.initDatabase(application)
                        // If either old database has no instance, its list is null and its write
                        // is skipped, but the flag below is still cleared.
                        val oldFolderList = SecretOldFolderDatabase.instance?.oldFolderDao()?.getItems()
                        val oldMediaList = SecretOldDataDatabase.instance?.oldMediaDao()?.getItems()
                        if (oldFolderList != null && folderListener1 != null) {
                            // A failed folder write is caught here and only raises failureState,
                            // so it does not prevent the flag from being cleared.
                            runCatching { folderListener1.secretFolderDao.setItems(oldFolderList) }
                                .onFailure { BaseApplication.failureState.value = true }
                        }
                        if (oldMediaList != null && mediaListener != null) {
                            // An exception from this write, or from opening or reading the old
                            // databases, jumps to the catch and leaves the flag set.
                            mediaListener.mediaDataDao.setItems(oldMediaList)
                        }
                        StorageUtil.putPref(false, "secret_database_1111")
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                val mediaRepository = FolderManager.mediaListener
                // A read failure yields an empty list rather than null; the list is null only when
                // there is no repository, and then attaching is skipped entirely.
                val mediaList: List<MediaData>? = mediaRepository?.let { repository ->
                    runCatching { repository.mediaDataDao.items as List<MediaData> }
                        .onFailure { BaseApplication.failureState.value = true }
                        .getOrElse { ArrayList() }
                }
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "init: mediaList: $mediaList"
                        }
                        tree.log(3, message, null)
                    }
                }
                val folderMap = FolderManager.folderMap
                val folderDao1 = FolderManager.folderListener
                val mediaDao = FolderManager.mediaListener
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "attachMediaToFolder: "
                        }
                        tree.log(3, message, null)
                    }
                }
                if (mediaList != null) {
                    val missingSet = HashSet<MediaData>()
                    val trashSet = HashSet<MediaData>()
                    for (data in mediaList) {
                        // Called before the existence check, so it also runs for items whose file
                        // is missing; its result decides whether the record is saved back.
                        val initParentName = data.initParentName()
                        // Missing items are not placed in any folder; they are removed from the
                        // all list and deleted from the repository after the loop.
                        if (!data.isExist()) {
                            missingSet.add(data)
                            if (LogTree.isEnabled()) {
                                var message: String? = null
                                for (tree in LoggerRegistry.trees) {
                                    if (message == null && LogTree.isEnabled()) {
                                        message = "attachMediaToFolder: no exist: path\uff1a" + data.absolutePath
                                    }
                                    tree.log(3, message, null)
                                }
                            }
                            continue
                        }
                        if (initParentName && mediaDao != null) {
                            mediaDao.saveMedia(data)
                        }
                        // A collected item is filed under the trash whatever its stored parentName
                        // is.
                        val parentName = if (data.isCollect) {
                            FolderType.SECRET_TRASH.folderName
                        } else {
                            data.parentName
                        }
                        // An item with a null parentName goes into no folder list and appears only
                        // in the all folder.
                        if (parentName != null) {
                            var folder = folderMap[parentName]
                            // An unknown parent is created on the fly and its type is picked by
                            // name: the default folder's name gives SECRET_DEFAULT, the trash's
                            // name gives SECRET_TRASH, and any other gives SECRET. It is then
                            // mapped and inserted.
                            if (folder == null) {
                                folder = FolderData(parentName, storagePath + File.separator + parentName)
                                var folderType = FolderType.SECRET_DEFAULT
                                if (parentName != folderType.folderName) {
                                    folderType = FolderType.SECRET_TRASH
                                    if (parentName != folderType.folderName) {
                                        folderType = FolderType.SECRET
                                    }
                                }
                                folder.folderType = folderType
                                folderMap[parentName] = folder
                                folderDao1?.insertFolder(folder)
                            }
                            var folderMediaList = folder.mediaList
                            if (folderMediaList == null) {
                                folderMediaList = Vector<MediaData>()
                                folder.mediaList = folderMediaList
                            }
                            folderMediaList.add(data)
                            // Trash items are remembered so that they can be excluded from the all
                            // folder.
                            if (parentName == FolderType.SECRET_TRASH.folderName) {
                                trashSet.add(data)
                            }
                        }
                    }
                    val allFolder = folderMap[FolderType.SECRET_ALL.folderName]
                    // For example, 10 records with 1 missing file and 2 in the trash leave 7 in
                    // the all folder.
                    val allMedia = Vector<MediaData>(mediaList)
                    if (missingSet.isNotEmpty()) {
                        allMedia.removeAll(missingSet)
                        mediaDao?.delete(ArrayList(missingSet))
                        val bundle = Bundle()
                        // The event carries the version code, or -1 when no app info is loaded,
                        // and is sent to both EventLogger and Firebase Analytics.
                        bundle.putString("custom_param", "code:" + (AppInfoDatabase.appInfo?.versionCode ?: -1L))
                        EventLogger.logEvent("secret_has_empty_file", bundle, LoggerRegistry)
                        AnalyticsHolder.firebaseAnalytics?.logEvent("secret_has_empty_file", bundle)
                    }
                    if (trashSet.isNotEmpty()) {
                        allMedia.removeAll(trashSet)
                    }
                    // If no folder is keyed under the all folder's name, the computed list is not
                    // stored anywhere.
                    if (allFolder != null) {
                        allFolder.mediaList = allMedia
                    }
                    // Runs after all attaching, so every filled list, the trash and all folders
                    // included, passes through B_2.K.
                    for (folder in folderMap.values) {
                        val folderMediaList = folder.mediaList
                        if (folderMediaList != null) {
                            B_2.K(folderMediaList)
                        }
                    }
                }
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "SecretDataRepositoryTT:: init: folderDataMap: ${FolderManager.folderMap}"
                        }
                        tree.log(3, message, null)
                    }
                }
                // The folders are saved once, after the map and every list are final.
                FolderManager.saveFolders(false)
            }

            else -> {
                // NEW_TASK is needed to start an activity from the application context, and
                // CLEAR_TASK removes any activities already in that task.
                val intent = Intent(application, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                application.startActivity(intent)
            }
        }
    }
}
