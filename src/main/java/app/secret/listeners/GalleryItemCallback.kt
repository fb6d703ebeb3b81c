package app.secret.listeners

import app.gallery2.GalleryResultHandler
import com.brisafen.common.media.data.MediaData

/**
 * The end of a viewer operation on one item, run on the main thread: on success the item leaves
 * the viewer's list; the handler gets the result either way.
 */
class GalleryItemCallback(
    val success: Boolean,
    val data: GalleryData,
    val media: MediaData,
    val handler: GalleryResultHandler
) : () -> Unit {
    constructor(data: GalleryData, media: MediaData, handler: GalleryResultHandler, success: Boolean) : this(success, data, media, handler)

    override fun invoke() {
        if (success) data.mediaList.remove(media)
        handler.invoke(success)
    }
}
