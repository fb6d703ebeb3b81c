/*
 * Runnable whose work is chosen by kind. 0 deletes the whole list from the collect store, 1 hands
 * the list to the folder media listener, 2 replaces cached entries from MediaDataPair items, 3
 * removes items from their parent bucket, and any other kind adds items. For kind 2 and above,
 * images go to the MediaDataManager in FolderManager.folderCache.first and videos to the one in
 * mediaCache.source. Items that are neither are skipped, and refreshCache then receives flags
 * saying which media types were handled. The list is untyped, so elements must be MediaDataPair
 * for kind 2 and MediaData for kinds 3 and above, or a cast fails when an element is read.
 */
package app.media.bridge

import app.actions.ActionDispatcher2
import app.core.logging.DelegateHolder
import app.media.MediaDataPair
import app.media.task.ParentBucket
import app.media3.MediaDataManager
import app.media4.FolderManager
import com.google.android.gms.internal.ads.GH
import com.brisafen.common.BaseApplication
import com.brisafen.common.collect.CollectMediaDatabase_Impl
import com.brisafen.common.media.data.MediaData
import app.media.folder.FolderManager as FolderSettings
import logs.LoggerRegistry

class CollectRunnable(val kind: Int, val list: ArrayList<*>) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The store is read when the task runs, not when it was queued; if it is null
                // then, nothing is deleted and no failure is posted.
                CollectManager.collectStore?.let { store ->
                    runCatching {
                        val dao = store.dao
                        // The whole list goes in one call inside one transaction; an exception is
                        // caught and posted as true on failureState.
                        androidx.room.util.performBlocking(dao.first as CollectMediaDatabase_Impl, false, true, ActionDispatcher2(dao, 19, list))
                    }.let {
                        if (it.exceptionOrNull() != null) {
                            BaseApplication.failureState.postValue(true)
                        }
                    }
                }
            }
            1 -> {
                // With no listener set this does nothing.
                FolderSettings.mediaListener?.saveMediaList(list)
            }
            2 -> {
                // The flags feed refreshCache; a list of two images and no videos ends as
                // refreshCache(true, false).
                var image = false
                var video = false
                for (pair in list as ArrayList<MediaDataPair>) {
                    // The image test comes first, so an item reporting both image and video is
                    // handled only as an image.
                    if (pair.curMediaData.isImage) {
                        (FolderManager.folderCache.first as MediaDataManager).replaceMediaData(pair)
                        image = true
                    } else if (pair.curMediaData.isVideo) {
                        (FolderManager.mediaCache.source as MediaDataManager).replaceMediaData(pair)
                        video = true
                    }
                }
                FolderManager.refreshCache(image, video)
            }
            3 -> {
                var image = false
                var video = false
                for (item in list as ArrayList<MediaData>) {
                    if (item.isImage) {
                        val store = FolderManager.folderCache.first as MediaDataManager
                        val parentName = item.parentName
                        if (parentName != null) {
                            // Buckets are keyed by parentName; a null parentName, an unknown
                            // bucket or a null path skips the removal.
                            val albumBucket = store.cacheFolderMap.get(parentName) as ParentBucket?
                            albumBucket?.let { bucket ->
                                val path = item.path
                                if (path != null) {
                                    // A non-null result means the path was present; only this
                                    // outcome is logged.
                                    val removed = bucket.mediaByPath.remove(path)
                                    // The message is built once for the first logger and reused at
                                    // level 3 for the rest.
                                    if (DelegateHolder.hasLoggers()) {
                                        var msg: String? = null
                                        for (l in LoggerRegistry.loggers) {
                                            if (msg == null) {
                                                if (DelegateHolder.hasLoggers()) {
                                                    msg = GH.h("removeMediaData: is remove success: ", removed != null)
                                                }
                                            }
                                            l.logMessage(3, msg, null)
                                        }
                                    }
                                }
                            }
                        }
                        // Set even when nothing was removed, so image caches are still refreshed.
                        image = true
                    } else if (item.isVideo) {
                        // Same removal as above, against the video cache.
                        val store = FolderManager.mediaCache.source as MediaDataManager
                        val parentName = item.parentName
                        if (parentName != null) {
                            val albumBucket = store.cacheFolderMap.get(parentName) as ParentBucket?
                            albumBucket?.let { bucket ->
                                val path = item.path
                                if (path != null) {
                                    val removed = bucket.mediaByPath.remove(path)
                                    if (DelegateHolder.hasLoggers()) {
                                        var msg: String? = null
                                        for (l in LoggerRegistry.loggers) {
                                            if (msg == null) {
                                                if (DelegateHolder.hasLoggers()) {
                                                    msg = GH.h("removeMediaData: is remove success: ", removed != null)
                                                }
                                            }
                                            l.logMessage(3, msg, null)
                                        }
                                    }
                                }
                            }
                        }
                        video = true
                    }
                }
                FolderManager.refreshCache(image, video)
            }
            else -> {
                // Reached for every kind except 0 to 3.
                var image = false
                var video = false
                for (item in list as ArrayList<MediaData>) {
                    if (item.isImage) {
                        (FolderManager.folderCache.first as MediaDataManager).addMediaData(item)
                        image = true
                    } else if (item.isVideo) {
                        (FolderManager.mediaCache.source as MediaDataManager).addMediaData(item)
                        video = true
                    }
                }
                FolderManager.refreshCache(image, video)
            }
        }
    }
}
