package app.common

import app.gallery2.GalleryResultHandler
import app.secret.listeners.GalleryData

/** Kind 15: the items a vault operation finished with leave the viewer's list, then the handler is told. */
class DelegatingCallback(val data: GalleryData, val kind: Int, val handler: GalleryResultHandler) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val done = (p1 as List<*>).toSet()
        data.mediaList.removeAll { it in done }
        handler.invoke(true)
    }
}
