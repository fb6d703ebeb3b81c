package app.toggle

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A toggle whose thumb is disabled together with it while it animates. */
open class ToggleView(context: Context) : FrameLayout(context) {
    val thumb = View(context)
}
