package app.media.share

import com.brisafen.common.media.data.FolderData

/** The log line of a move (kinds 1 and 4) or a copy (any other kind): the items and the target folder. */
class MediaLogMessage(val list: List<*>?, val folder: FolderData?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        (if (kind == 1 || kind == 4) "dealMove" else "dealCopy") + ": mediaDataList: $list, folderData: $folder"
}
