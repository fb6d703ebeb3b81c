package app.media.action

/** Debug text of the media list's search results; [kind] names the caller. */
class MediaListLog(private val kind: Int, private val items: List<*>) : () -> Any? {
    override fun invoke(): Any? = "MediaListTT:: search($kind): size: ${items.size}"
}
