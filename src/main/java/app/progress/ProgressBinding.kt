package app.progress

import android.view.View
import app.binding2.ProgressItemBinding

/** A progress panel: root is its binding, whose progressBar shows the progress; hide() takes it off the screen. */
class ProgressBinding(val root: ProgressItemBinding) {
    fun hide() {
        root.root.visibility = View.GONE
    }
}
