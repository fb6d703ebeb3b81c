package messages

/** Builds the log text of a folder list only when called (type 1: the album picker's filtered folders). */
class FolderListMessage(private val type: Int, private val folders: List<*>?) : () -> Any? {
    override fun invoke(): Any? = "AlbumSelectedTT:: getFilteredFolders: type: $type, folders: ${folders?.size}"
}
