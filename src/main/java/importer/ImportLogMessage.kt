package importer

import com.brisafen.common.media.data.FolderData

/** Debug text of a vault import of [list] into [folder]. */
class ImportLogMessage(private val folder: FolderData, private val list: List<*>) : () -> Any? {
    override fun invoke(): Any? = "SecretImportTT:: importToFolder: size: ${list.size} folder: $folder"
}
