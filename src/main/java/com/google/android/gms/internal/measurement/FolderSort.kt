package com.google.android.gms.internal.measurement

import com.brisafen.common.media.data.FolderData

/**
 * The folder sort of the album lists, merged into a2_2 by the optimizer. Sorts [folders] in place
 * by the folder sort rule [type], ascending when [direct] is 1 and descending otherwise (-1, the
 * default). The rules follow the media sort settings: 1 name, 2 total size, 3 newest modify time
 * (the default rule), 4 newest create time, 5 item count; 6 shuffles, which is why callers re-sort
 * on every request for it.
 */
fun a2_2.C(folders: MutableList<FolderData>, type: Int, direct: Int) {
    if (type == 6) {
        folders.shuffle()
        return
    }
    val comparator: Comparator<FolderData> = when (type) {
        1 -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.folderId }
        2 -> compareBy { folder -> folder.mediaList?.sumOf { it.size } ?: 0L }
        4 -> compareBy { folder -> folder.mediaList?.maxOfOrNull { it.createTime } ?: 0L }
        5 -> compareBy { it.mediaList?.size ?: 0 }
        else -> compareBy { folder -> folder.mediaList?.maxOfOrNull { it.modifyTime } ?: 0L }
    }
    folders.sortWith(if (direct == 1) comparator else comparator.reversed())
}
