package app.media.actions

import ads.preview.MediaPreviewController

/** Runs on [controller] when the preview's delete has finished ([kind] 2): the items are reloaded. */
class PreviewControllerLambda(val controller: MediaPreviewController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        controller.refreshItems(true)
        return null
    }
}
