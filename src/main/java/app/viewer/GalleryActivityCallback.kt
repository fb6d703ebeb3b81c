package app.viewer

import com.brisafen.gallery.GalleryActivity

/**
 * The viewer's side of a vault operation: kind 0 gets whether it is running and shows or closes the
 * progress dialog; kind 1 gets the progress, which that dialog does not show.
 */
class GalleryActivityCallback(val activity: GalleryActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 0) {
            val running = p1 as Boolean
            activity.runOnUiThread { activity.showProgress(null, running) }
        }
    }
}
