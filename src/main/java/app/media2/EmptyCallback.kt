package app.media2

import androidx.activity.result.ActivityResultCallback

/** A share's result callback for screens that need nothing done after the chooser. */
class EmptyCallback(val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) = Unit
}
