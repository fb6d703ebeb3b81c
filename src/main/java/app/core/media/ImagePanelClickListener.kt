package app.core.media

import android.view.View

/**
 * Buttons of the image background panel: 0 cancels, 1 confirms the picked image (with none
 * picked it closes like cancel).
 */
class ImagePanelClickListener(private val panel: ImageBackgroundPanel, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val item = panel.selectedItem
        if (mode == 1 && item != null) {
            panel.onProgressChanged.invoke(item)
        } else {
            panel.selectCallback.invoke()
        }
    }
}
