/*
 * Singleton that holds the shared state for collected media: an optional store, a single-thread
 * executor, a set of changed paths and the current collect folder. deleteCollects queues a bulk
 * delete as a CollectRunnable of kind 0, then removes the items from changedPaths and from the
 * folder's media list on the caller's thread. updateCollect swaps one entry in place by deleting
 * the old record and inserting the new one through the store. While collectStore is null, every
 * store write is skipped.
 */
package app.media.bridge

import app.actions.BindingIncludes
import app.core.logging.DelegateHolder
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import logs.LoggerRegistry
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import strings.EventLogger

object CollectManager {
    var collectStore: CollectMediaStore? = null
    /**
     * A single thread runs queued tasks one at a time in submission order, so a bulk delete never
     * overlaps another queued task.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val changedPaths: HashSet<String> = HashSet()
    val collectTask: BindingIncludes = BindingIncludes(11)
    var collectFolder: FolderData? = null

    fun deleteCollects(collectList: ArrayList<MediaData>) {
        if (DelegateHolder.hasLoggers()) {
            var msg: String? = null
            for (l in LoggerRegistry.loggers) {
                if (msg == null) {
                    if (DelegateHolder.hasLoggers()) {
                        msg = EventLogger.concat("CollectTT:: deleteCollectList: collectList: ", collectList)
                    }
                }
                l.logMessage(3, msg, null)
            }
        }
        // An empty list queues no task; the loop and removeAll below then have nothing to do.
        if (!collectList.isEmpty()) {
            executor.execute(CollectRunnable(0, collectList))
        }
        for (item in collectList) {
            CollectManager.changedPaths.remove(item.resultAbsolutePath)
        }
        collectFolder?.mediaList?.removeAll(collectList.toSet())
    }

    fun updateCollect(mediaData: MediaData, beforeMediaData: MediaData) {
        DelegateHolder.logDebug { "CollectTT:: updateCollect: beforeMediaData: $beforeMediaData, mediaData: $mediaData" }
        // Removing before adding keeps the path in the set when both items share a path: for "a"
        // to "a" the remove drops it and the add restores it.
        changedPaths.remove(beforeMediaData.resultAbsolutePath)
        changedPaths.add(mediaData.resultAbsolutePath)
        // Delete runs before insert and both block the calling thread.
        collectStore?.delete(beforeMediaData)
        collectStore?.insert(mediaData)
    }

    // The names HomeMediaCallback (the edit result) reads the store and the folder by
    val db get() = collectStore
    val currentFolder get() = collectFolder
}
