package app.folder2

import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData

/**
 * Pairs a folder with its current media list.
 */
class FolderMediaList(
    val folder: FolderData,
    val mediaList: List<MediaData>
)
