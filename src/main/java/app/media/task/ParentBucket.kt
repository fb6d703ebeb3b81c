package app.media.task

import com.brisafen.common.media.data.MediaData

/**
 * The media of one folder (MediaStore bucket) held by a MediaDataManager, keyed by MediaData.path.
 */
class ParentBucket(val name: String, var relativePath: String?) {
    @JvmField val mediaByPath = LinkedHashMap<String, MediaData>()
}
