/*
 * Runs one of many small actions chosen by kind, casting payload to the type that branch expects,
 * so a kind paired with the wrong payload throws ClassCastException. Most kinds make one or two
 * calls on their payload, and any kind other than 0 to 13 treats the payload as a LanguageAction.
 * Kind 13 is a blocking media scan. It starts a folder scan and a media scan on their caches'
 * executors and waits for both. It then merges and posts the results, and either applies queued
 * path changes or builds the initial path and missing-file sets.
 */
package app.task3

import android.app.Application
import android.os.HandlerThread
import android.util.Log
import app.core.base.BaseActivity
import logging.LoggerRegistry.logger
import app.core.toast.ToastUtils
import app.folder.medialist.GalleryMenuSheet
import app.host.TaskHost
import app.instantblur1.R
import app.language.LanguageAction
import app.media.task.MediaTask
import app.media.task.MediaTaskState
import app.media4.FolderManager
import app.media4.LatchCountdownTask
import app.media4.MediaInitTask
import ui.popup2.MorePopupWindow
import app.progress.ProgressBinding
import app.recommend.RecommendPanel
import app.secret.folder.SecretActionRunner
import app.sheet.SheetState
import app.target.ActionTarget
import app.task.dispatch.ListRefresher
import app.media.FolderData2
import com.bumptech.glide.DeviceCompatUtils
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.brisafen.common.media.data.FolderData
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

class ActionRunnable(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val request = payload as ServiceIntentRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${request.intent.action} finishing.")
                // trySetResult completes the waiting task with null and has no effect if that task
                // was already completed.
                request.resultSource.trySetResult(null)
            }
            1 -> {
                val activity = payload as BaseActivity
                val title = activity.getString(R.string.promotion_activity_dialog_title)
                ToastUtils.show(title)
            }

            2 -> {
                val panel = payload as ListRefresher
                panel.refresh()
            }

            3 -> {
                val panel = payload as ProgressBinding
                panel.hide()
            }

            4 -> {
                val runner = payload as SecretActionRunner
                runner.invoke()
            }

            5 -> {
                val window = payload as MorePopupWindow
                MorePopupWindow.finishDismissAlt1(window)
            }

            6 -> {
                val sheet = payload as GalleryMenuSheet
                ToastUtils.show(sheet.activity.getString(R.string.block_login))
                C1_2.p(sheet)
            }

            // Same action as kind 2.
            7 -> {
                val panel = payload as ListRefresher
                panel.refresh()
            }

            8 -> {
                // settling is cleared first; if neither of the following conditions holds, this is
                // the only change.
                val state = payload as SheetState
                state.settling = false

                val behavior = state.sheet as SideSheetBehavior<*>
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.g()) {
                    state.applyState(state.targetState)
                } else if (behavior.h == SideSheetBehavior.STATE_SETTLING) {
                    behavior.x(state.targetState)
                }
            }

            9 -> {
                val target = payload as ActionTarget
                target.execute()
            }

            10 -> {
                val panel = payload as RecommendPanel
                panel.binding.recyclerView.scrollToPosition(0)
            }

            11 -> {
                // HandlerThread.quit stops its looper and drops the messages still queued.
                val runner = payload as HandlerThread
                runner.quit()
            }

            12 -> {
                val task = payload as TaskHost
                task.stop()
            }

            13 -> {
                val context = payload as Application
                logger.d { "MediaDataManagerTT:: startScan: start ==> " }

                // The count is 2, one for each scan, and each scan gets a LatchCountdownTask on
                // this latch. await has no timeout, so the running thread is blocked for the whole
                // scan and waits indefinitely if either task never counts down.
                val latch = CountDownLatch(2)

                val folderCache = FolderManager.folderCache
                val folderCallback = LatchCountdownTask(latch, 0)
                (folderCache.third as ExecutorService).execute(MediaTask(folderCache, context, folderCallback, 0))

                val mediaCache = FolderManager.mediaCache
                val mediaCallback = LatchCountdownTask(latch, 1)
                (mediaCache.executor as ExecutorService).execute(MediaTask(mediaCache, context, mediaCallback, 1))

                // Wait for all active async cache scans to complete
                latch.await()

                // The session fields are reset only after both scans have finished.
                FolderManager.userToken = null
                FolderManager.sessionId = null
                FolderManager.synced = false

                val folders = FolderManager.folders
                // The caches are read only after await, so both scans have already written their
                // results; these casts are unchecked.
                val albumCache = folderCache.second as HashMap<String, FolderData2>?
                val videoCache = mediaCache.data as HashMap<String, FolderData2>?
                val resultFolders: ArrayList<FolderData> = DeviceCompatUtils.mergeFolderData(folders, albumCache, videoCache)

                logger.lazyLog(MediaInitTask(1))

                // The merged list is posted before the path bookkeeping, and posted again below on
                // a first scan that finds missing files.
                FolderManager.handler.postValue(resultFolders)

                // Once ready, queued changes are applied under the lock. Removals from missing
                // come first, then queued paths and queued missing entries are added, so a path
                // queued both for removal and as missing ends up in missing.
                if (MediaTaskState.ready) {
                    synchronized(MediaTaskState.lock) {
                        MediaTaskState.pendingRemoved.let { pending ->
                            if (pending.isNotEmpty()) {
                                MediaTaskState.missing.removeAll(pending)
                                pending.clear()
                            }
                        }
                        MediaTaskState.pendingPaths.let { pending ->
                            if (pending.isNotEmpty()) {
                                val target = MediaTaskState.paths
                                target.addAll(pending)
                                pending.clear()
                            }
                        }
                        MediaTaskState.pendingMissing.let { pending ->
                            if (pending.isNotEmpty()) {
                                val target = MediaTaskState.missing
                                target.addAll(pending)
                                pending.clear()
                            }
                        }
                    }
                } else {
                    synchronized(MediaTaskState.lock) {
                        for (folder in resultFolders) {
                            val list = folder.mediaList
                            // A null mediaList is treated as empty, and toList iterates over a
                            // copy.
                            val iterList = if (list != null) list.toList() else emptyList()

                            for (media in iterList) {
                                val path = media.absolutePath
                                if (path != null) {
                                    MediaTaskState.paths.add(path)
                                    // Each path is checked on disk, and paths whose file does not
                                    // exist also go into missing.
                                    if (!File(path).exists()) {
                                        MediaTaskState.missing.add(path)
                                    }
                                }
                            }
                        }
                    }

                    // The missing check runs outside the lock. ready is set last, so the next run
                    // of this branch takes the queued-change path instead of rebuilding the sets.
                    if (!MediaTaskState.missing.isEmpty()) {
                        FolderManager.handler.postValue(resultFolders)
                    }
                    MediaTaskState.ready = true
                }
            }

            else -> (payload as LanguageAction).invoke()
        }
    }
}
