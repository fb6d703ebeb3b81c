package app.media.action

/** Debug text of a move or copy of [media] into [folder] after the folder picker; [kind] names the action. */
class MediaActionLog(private val media: List<*>?, private val folder: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "MediaListTT:: onFolderSelectResult($kind): size: ${media?.size} folder: $folder"
}
