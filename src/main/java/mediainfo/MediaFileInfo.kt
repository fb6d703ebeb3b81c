package mediainfo

import com.brisafen.common.media.data.MediaData

/** A file found by a folder scan, as media data: the absolute path serves as both paths. */
class MediaFileInfo(
    path: String,
    fileName: String,
    type: Int,
    createTime: Long,
    duration: Long,
    modifyTime: Long,
    size: Long,
    mimeType: String?
) : MediaData(path, path, null, fileName, type, createTime, duration, modifyTime, size, mimeType, false, null, null, null, null)
