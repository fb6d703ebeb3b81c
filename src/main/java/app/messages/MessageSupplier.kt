package app.messages

import app.secret.listeners.GalleryData

/** Kind 13: the log line of deleting an item shown in the viewer. */
class MessageSupplier(val data: GalleryData, val kind: Int, val item: Any?) : () -> Any? {
    override fun invoke(): Any? = "deleteMedia: pageType: ${data.pageType}, mediaData: $item"
}
