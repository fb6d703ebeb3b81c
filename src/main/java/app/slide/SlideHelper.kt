package app.slide

import android.view.View

/** Slides a view; the offset is the slid fraction. */
class SlideHelper(val view: View) {
    var offset = 0f
        private set

    fun setOffset(value: Float) {
        offset = value
    }
}
