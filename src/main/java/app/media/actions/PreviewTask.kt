package app.media.actions

import ads.preview.MediaPreviewController

/** Kind 3: after a preview action succeeded, the pages are refreshed from the item list, current page included. */
class PreviewTask(val holder: MediaPreviewController, val kind: Int) : () -> Unit {
    override fun invoke() {
        holder.refreshItems(true)
    }
}
