/*
 * Models one album folder: its id, path, optional media list, folder type and per-folder sort and
 * cover settings. Creation time, modify time and cover all come from the media list, so its order
 * decides which item counts as first. The sort getters use the folder's own rule only when
 * isOwnerRule is set, and the path helpers pass folderId, not the absolutePath field, to
 * PublicFolders.
 */
package com.brisafen.common.media.data

import androidx.annotation.Keep
import app.media.FolderType
import app.media.PublicFolders
import app.media4.RuleConfig
import java.util.Vector

@Keep
class FolderData(
        val folderId: String,
        var absolutePath: String?,
        var isOwnerRule: Boolean = false,
        var sortRule: Int = 3,
        var sortDirect: Int = -1,
        var isBaseDate: Boolean = true,
        var coverImage: String? = null,
        var isSetTop: Boolean = false,
        var isCreateByOwner: Boolean = false
) {

    var mediaList: Vector<MediaData>? = null

    var folderType: FolderType = FolderType.NORMAL

    /**
     * The secret variants count too, so SECRET_ALL and SECRET_TRASH also report true.
     */
    val isAllFolder: Boolean get() = folderType == FolderType.ALL || folderType == FolderType.SECRET_ALL
    val isTrashFolder: Boolean get() = folderType == FolderType.TRASH || folderType == FolderType.SECRET_TRASH

    /**
     * Reads the first media item; a null or empty list gives 0.
     */
    fun getCreateTime(): Long {
        mediaList?.getOrNull(0)?.let {
            return it.createTime
        }
        return 0
    }

    fun getModifyTime(): Long {
        mediaList?.getOrNull(0)?.let {
            return it.modifyTime
        }
        return 0
    }

    fun getRelativePath(path: Boolean): String {
        return PublicFolders.joinPublicFolderPath(folderId, path)
    }

    fun getAbsolutePath(external: Boolean): String {
        return PublicFolders.getPublicFolderPath(folderId, external)
    }

    /**
     * Returns the item whose path equals coverImage, else the first item, else null; any exception
     * while searching is printed and yields null.
     */
    fun getCoverMediaData(): MediaData? {
        try {
            if (coverImage?.isNotEmpty() == true) {
                mediaList?.find { mediaData ->
                    mediaData.path == coverImage
                }?.let {
                    return it
                }
            }
            mediaList?.getOrNull(0)?.let {
                return it
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return null
    }

    fun getResultSortType(sort: Int = RuleConfig.ruleType): Int {
        return if (isOwnerRule) sortRule else sort
    }

    fun getResultSortDirect(sort: Int = RuleConfig.ruleDirect): Int {
        return if (isOwnerRule) sortDirect else sort
    }

    override fun toString(): String {
        // The mediaList.size part shows the list's hash and size joined by an underscore, giving
        // 0_null when the list is null.
        return "FolderData(path=$absolutePath, folderId='$folderId', sortRule=$sortRule, sortDirect=$sortDirect, coverImage=$coverImage, isSetTop=$isSetTop, mediaList.size=${mediaList?.hashCode() ?: 0}_${mediaList?.size}, folderType: $folderType)"
    }
}
