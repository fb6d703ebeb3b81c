package app.secret.listeners

import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData

/**
 * What the gallery viewer opens: the items, the position to start at, the page it was opened from
 * (a GalleryNavigator.toPageName type), the folder the items come from, and folderType, which is 0
 * for the secret vault and 1 for the normal gallery.
 */
class GalleryData(
    val mediaList: ArrayList<MediaData>,
    val startIndex: Int,
    val pageType: Int,
    val folder: FolderData?,
    val folderType: Int
)
