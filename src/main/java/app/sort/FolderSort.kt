package app.sort

import com.brisafen.common.media.data.FolderData

/** The folder list sort of the home folders, the album picker and the vault folders. */
object FolderSort {
    /**
     * Sorts folders in place. Sort types: 1 name, 2 number of items, 3 modification time of its first item,
     * 6 random, others by name; direction 1 ascends, any other value descends.
     */
    @JvmStatic
    fun sort(folders: MutableList<FolderData>, sortType: Int, direction: Int) {
        if (sortType == 6) {
            folders.shuffle()
            return
        }
        val comparator: Comparator<FolderData> = when (sortType) {
            2 -> compareBy { it.mediaList?.size ?: 0 }
            3 -> compareBy { it.getModifyTime() }
            else -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.folderId }
        }
        folders.sortWith(if (direction == 1) comparator else comparator.reversed())
    }
}
