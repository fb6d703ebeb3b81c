package media

/** The log line of a page being built in a viewer: the item's MIME type and the item. */
class MediaLogAction(val mimeType: String?, val item: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "instantiateItem: mimeType: $mimeType, item: $item"
}
