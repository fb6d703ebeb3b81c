package previewactions

import ads.preview.MediaPreviewController
import android.view.View
import app.binding2.ActivityMainBinding

/**
 * A tap on a preview page: the top and bottom bars are hidden when they show, and shown when they
 * are hidden.
 */
class PreviewItemListener(val controller: MediaPreviewController, val kind: Int) : () -> Unit {
    override fun invoke() {
        val binding = controller.host as ActivityMainBinding
        controller.setTopBottomVisibility(binding.topBar.visibility != View.VISIBLE)
    }
}
