package app.secret.listeners

import app.media.FolderType
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData

/**
 * What the gallery viewer opens: the items, the position to start at, the page it was opened from
 * (a GalleryNavigator.toPageName type), the folder the items come from, and folderType, which is 0
 * for the secret vault and 1 for the normal gallery.
 */
class GalleryData(
    @JvmField
    val mediaList: ArrayList<MediaData>,
    val startIndex: Int,
    val pageType: Int,
    val folder: FolderData?,
    val folderType: Int
) {
    // The viewer's state on these items and the tests it makes on them
    /** The GalleryActivity in the vault, the lock helper in the normal gallery. */
    var holder: Any? = null
    /** MediaActionHandler in the vault, MediaActions in the normal gallery. */
    var mediaActions: Any? = null

    fun getMediaData(position: Int): MediaData? = mediaList.getOrNull(position)

    // The names the viewer's handlers read the same values under
    val list: ArrayList<MediaData> get() = mediaList
    val galleryType: Int get() = folderType
    val target: Any? get() = holder
    fun getItem(position: Int): MediaData? = getMediaData(position)
    val viewType: Int get() = pageType
    fun isSecretFolder(): Boolean = isSecret()
    fun isCloudFolder(): Boolean = isTrashMode()

    /** The items come from the vault's trash. */
    fun isSecret(): Boolean = folder?.folderType == FolderType.SECRET_TRASH

    fun isTrashMode(): Boolean = if (folderType == 0) isSecret() else pageType == 5
}
