package app.media.action

/** Debug text of a list the media list screens hand on (search results, restores); [kind] names the caller. */
class MediaListLog(private val kind: Int, private val items: List<*>?) : () -> Any? {
    override fun invoke(): Any? = "MediaListTT:: list($kind): size: ${items?.size}"
}
