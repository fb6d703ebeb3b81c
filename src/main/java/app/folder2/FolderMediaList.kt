package app.folder2

import com.brisafen.common.media.data.FolderData

import java.util.AbstractList

/**
 * Pairs a folder, which may be null, with its current media list.
 */
class FolderMediaList(
    val folder: FolderData?,
    val curMediaList: AbstractList<*>
)
