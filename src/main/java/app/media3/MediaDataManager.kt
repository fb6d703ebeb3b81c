package app.media3

import androidx.room.RoomDatabase
import app.actions.EntityInsertionBinder
import app.media.FolderData2
import app.media.MediaDataPair
import app.media.task.ParentBucket
import com.brisafen.common.media.data.MediaData
import java.io.File
import java.util.Vector

/**
 * The media cache of one scan (photos or videos): the folders found so far, each with its media.
 * A scan runs startScan, addEntry for each row and endScan; endScan then drops what the scan no
 * longer saw. The room classes also use this class as a DAO, holding its database and binder.
 */
class MediaDataManager(val initialCapacity: Int, var scanning: Boolean) {

    @JvmField var database: RoomDatabase? = null
    @JvmField var insertionBinder: EntityInsertionBinder? = null

    @JvmField val cacheFolderMap = HashMap<String, ParentBucket>(initialCapacity)
    // The (folder, uri) pairs a scan saw, so a media moved to another folder leaves the old one
    private val seen = HashSet<Pair<String, String>>()

    constructor() : this(2, false)

    @Synchronized
    fun startScan() {
        scanning = true
        seen.clear()
    }

    /**
     * A row whose uri is already cached with the same modified time and size keeps its MediaData;
     * otherwise create builds a new one.
     */
    @Synchronized
    fun addEntry(bucketName: String, relativePath: String?, uri: String, dateModified: Long, size: Long, create: () -> MediaData) {
        val bucket = cacheFolderMap.getOrPut(bucketName) { ParentBucket(bucketName, relativePath) }
        val cached = bucket.mediaByPath[uri]
        if (cached == null || cached.modifyTime != dateModified || cached.size != size) {
            bucket.mediaByPath[uri] = create()
        }
        if (scanning) seen.add(bucketName to uri)
    }

    @Synchronized
    fun addMediaData(data: MediaData) {
        data.initParentName()
        val name = data.parentName ?: return
        cacheFolderMap.getOrPut(name) { ParentBucket(name, data.relativePath) }.mediaByPath[data.path] = data
        if (scanning) seen.add(name to data.path)
    }

    @Synchronized
    fun replaceMediaData(pair: MediaDataPair) {
        pair.lastMediaData.parentName?.let { cacheFolderMap[it]?.mediaByPath?.remove(pair.lastMediaData.path) }
        addMediaData(pair.curMediaData)
    }

    /**
     * Ends a scan (removing the media it did not see) and returns the folders by name, each with
     * its media newest first. Called without a scan, it only rebuilds the folders.
     */
    @Synchronized
    fun endScan(): HashMap<String, FolderData2> {
        if (scanning) {
            for ((name, bucket) in cacheFolderMap) bucket.mediaByPath.keys.retainAll { (name to it) in seen }
            scanning = false
            seen.clear()
        }
        cacheFolderMap.values.removeAll { it.mediaByPath.isEmpty() }
        val result = HashMap<String, FolderData2>()
        for ((name, bucket) in cacheFolderMap) {
            val list = bucket.mediaByPath.values.sortedByDescending { it.modifyTime }
            val folder = FolderData2(name, list[0].absolutePath?.let { File(it).parent })
            folder.mediaList = Vector(list)
            result[name] = folder
        }
        return result
    }
}
