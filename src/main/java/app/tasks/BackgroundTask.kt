/*
 * Runs one of several unrelated jobs chosen by taskId. Ids 0 and 3 do nothing, and any id outside
 * 0 to 9 falls into the video-scan branch. The jobs act only on shared singletons: folder and
 * trash state, an ad reload counter, billing tasks, a held Releasable and sync timestamps. Debug
 * traces follow one pattern: the message is built at most once, on the first delegate, and passed
 * at level 3 to every delegate only when DelegateHolder reports loggers.
 */
package app.tasks

import android.os.SystemClock
import app.ads2.AppOpenAdManager
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.media.FolderType
import app.sort.TrashSortConfig
import app.media4.FolderManager
import app.media.state.FileStateCallback
import app.media.folder.FolderManager as FolderSettings
import billing.BillingFlow
import com.applovin.impl.a7_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.brisafen.common.BaseApplication
import com.brisafen.common.media.data.FolderData
import frame.util.ReferenceHolder
import frame.util.Releasable
import java.io.File
import java.util.Vector
import app.core.logging.Loggers

// Runs one of several background jobs, selected by id.
class BackgroundTask(@JvmField val taskId: Int) : Runnable {
    override fun run() {

        when (taskId) {
            0 -> {
                // AlarmManagerSchedulerBroadcastReceiver's completion lambda (lambda$onReceive$0) has an empty body.
                Unit
            }
            1 -> {
                // Fetches the folder list with argument true and hands it to persister; nothing is
                // returned to the caller.
                val folders = app.media.folder.FolderManager.getFolders(true)

                app.media.folder.FolderManager.persister.postValue(folders)
            }

            2 -> {
                a7_2.c()
            }

            3 -> {
                // CrashlyticsWorker's await lambda (lambda$await$6) has an empty body.
                Unit
            }

            4 -> {

                // A null id means there is no ad to reload, so nothing happens.
                val adId = AppOpenAdManager.currentAdId
                if (adId != null) {
                    val instance = AppOpenAdManager
                    if (DelegateHolder.hasLoggers()) {
                        var trace: String? = null
                        for (logger in Loggers.delegates) {
                            if (trace == null) {
                                if (DelegateHolder.hasLoggers()) {
                                    trace = "Admob_Open:: reload: adId: $adId"
                                }
                            }
                            logger.logMessage(3, trace, null)
                        }
                    }

                    kotlin.run {
                        var retries: Int
                        // The counter is read and bumped under the lock, but load runs after the
                        // lock is released. For one id, counts 0, 1 and 2 each lead to a load and
                        // leave the count at 3. The next run sees 3, removes the entry and returns
                        // from run without loading, so the cycle restarts at 0.
                        synchronized(AppOpenAdManager.lock) {
                            val existingRetries = AppOpenAdManager.retryCounts[adId] ?: 0
                            if (existingRetries >= 3) {
                                AppOpenAdManager.retryCounts.remove(adId)
                                return
                            }
                            retries = existingRetries + 1
                            AppOpenAdManager.retryCounts[adId] = retries
                        }
                        instance.load(adId)
                    }
                }
            }

            5 -> {
                // Releases the held object and clears the reference, even when the reference no
                // longer points to anything.
                val handler = ReferenceHolder.reference
                if (handler != null) {
                    val target: Releasable? = handler.get() as Releasable?
                    target?.release()
                    ReferenceHolder.reference = null
                }
            }

            6 -> {
                BillingFlow.billingClient
                BillingFlow.disconnectClient()
            }

            7 -> {
                // Runs each pending task on the calling thread in list order; every element must
                // be a Runnable.
                val tasks = BillingFlow.pendingTasks
                for (task in tasks) {
                    (task as Runnable).run()
                }
            }

            8 -> {
                // Uses the trash folder's cached list when present; otherwise loads it through the
                // loader's dao.
                var trashList = FolderSettings.trashFolder?.mediaList
                if (trashList == null) {
                    val trashListener = FolderSettings.trashLoader

                    val trashResult = if (trashListener != null) {
                        // A failing load posts true to failureState and yields null, which leaves
                        // trashList null.
                        runCatching { trashListener.dao.loadAll() }
                            .onFailure { BaseApplication.failureState.postValue(true) }
                            .getOrNull()
                    } else {
                        null
                    }

                    if (trashResult != null) {
                        // The copy is stored back only when a trash folder already exists. Either
                        // way it goes into the new FolderData below.
                        trashList = Vector(trashResult as List<com.brisafen.common.media.data.MediaData>)
                        FolderSettings.trashFolder?.mediaList = trashList
                    }
                }

                if (DelegateHolder.hasLoggers()) {
                    var trace: String? = null
                    for (logger in Loggers.delegates) {
                        if (trace == null) {
                            if (DelegateHolder.hasLoggers()) {
                                trace = "TrashTT:: getTrashList: trashList: $trashList"
                            }
                        }
                        logger.logMessage(3, trace, null)
                    }
                }

                if (DelegateHolder.hasLoggers()) {
                    var trace: String? = null
                    for (logger in Loggers.delegates) {
                        if (trace == null) {
                            if (DelegateHolder.hasLoggers()) {
                                trace = "TrashTT:: init: getTrashList: trashList: $trashList"
                            }
                        }
                        logger.logMessage(3, trace, null)
                    }
                }

                // Each entry is checked on disk and reported, with whether it exists, through
                // catFileDebug.
                if (null != trashList) {
                    for (data in trashList) {
                        val exists = File(data.path).exists()
                        DelegateHolder.catFileDebug(FileStateCallback(exists, data, 4))
                    }
                }

                val trashType = FolderType.TRASH
                // A fresh FolderData replaces trashFolder on every run. It takes its sort settings
                // from TrashSortConfig, and its owner-rule and base-date settings from preferences
                // with defaults false and true.
                val trashData = FolderData(trashType.folderName, null)
                trashData.folderType = trashType
                trashData.mediaList = trashList
                trashData.isCreateByOwner = true
                StorageUtil.rootDir
                trashData.isOwnerRule = StorageUtil.getPref(false, "trash_is_owner_rule") as Boolean
                trashData.sortRule = TrashSortConfig.sortRule
                trashData.sortDirect = TrashSortConfig.sortDirect
                trashData.isBaseDate = StorageUtil.getPref(true, "trash_is_base_date") as Boolean

                FolderSettings.trashFolder = trashData
            }

            9 -> {
                if (DelegateHolder.hasLoggers()) {
                    var trace: String? = null
                    for (logger in Loggers.delegates) {
                        if (trace == null) {
                            if (DelegateHolder.hasLoggers()) {
                                val difTime: Long = SystemClock.elapsedRealtime() - FolderManager.lastSyncTime
                                trace = "MediaDataManagerTT:: delayPhotoChanged: difTime: $difTime"
                            }
                        }
                        logger.logMessage(3, trace, null)
                    }
                }
                // A scan needs a token, synced false, the current time still before lastSyncTime,
                // and either a new token or more than 20000 ms since the last triggered scan. With
                // the same token and cachedVersion at 100000, a run at 115000 is skipped and one
                // at 121000 scans.
                if (FolderManager.userToken != null) {
                    if (!FolderManager.synced && SystemClock.elapsedRealtime() < FolderManager.lastSyncTime && (FolderManager.deviceId != FolderManager.userToken || SystemClock.elapsedRealtime() - FolderManager.cachedVersion > 20000L)) {
                        // Token and time are recorded before startSync, so the next run within 20
                        // s for this token is skipped.
                        FolderManager.deviceId = FolderManager.userToken
                        FolderManager.cachedVersion = SystemClock.elapsedRealtime()
                        if (DelegateHolder.hasLoggers()) {
                            var trace: String? = null
                            for (logger in Loggers.delegates) {
                                if (trace == null) {
                                    if (DelegateHolder.hasLoggers()) {
                                        FolderManager.folders
                                        trace = "MediaDataManagerTT:: delayPhotoChanged: to Scan"
                                    }
                                }
                                logger.logMessage(3, trace, null)
                            }
                        }
                        FolderManager.startSync()
                    }
                }
            }

            else -> {
                // Uses the same gate as id 9 but keyed on sessionId, userName and pendingVersion,
                // so photo and video scans are throttled separately.
                if (FolderManager.sessionId != null) {
                    if (!FolderManager.synced && SystemClock.elapsedRealtime() < FolderManager.lastSyncTime && (FolderManager.userName != FolderManager.sessionId || SystemClock.elapsedRealtime() - FolderManager.pendingVersion > 20000L)) {
                        if (DelegateHolder.hasLoggers()) {
                            var trace: String? = null
                            for (logger in Loggers.delegates) {
                                if (trace == null) {
                                    if (DelegateHolder.hasLoggers()) {
                                        FolderManager.folders
                                        trace = "MediaDataManagerTT:: delayVideoChanged: to Scan"
                                    }
                                }
                                logger.logMessage(3, trace, null)
                            }
                        }
                        FolderManager.userName = FolderManager.sessionId
                        FolderManager.pendingVersion = SystemClock.elapsedRealtime()
                        FolderManager.startSync()
                    }
                }
            }
        }
    }
}
