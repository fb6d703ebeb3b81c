package app.collage.frame

import android.view.View

/** Shows the frame tools of the collage only while the chosen layout allows a frame. */
class CollageFrameHelper(val frameView: View) {
    var isShown = true
    var shouldShow = true

    fun refreshShowStatus() {
        frameView.visibility = if (isShown && shouldShow) View.VISIBLE else View.GONE
    }
}
