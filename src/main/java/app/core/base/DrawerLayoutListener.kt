package app.core.base

import android.view.View
import app.edit.save.ActionSheetDialog
import app.ui.action.ActionDispatcher
import crop.CropPanel
import image.edit.listeners.SaveMode

/**
 * Click listener of the photo editor's crop panel and save sheet; host and kind pick the action.
 * Save sheet: kind 0 saves as a new file, 1 replaces the original, 2 only closes the sheet.
 * Crop panel: kind 0 turns the image 90 degrees (back to 0 while a free angle is shown), 1 mirrors
 * it, 2 resets the ratio.
 */
class DrawerLayoutListener(val host: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (host is ActionSheetDialog) {
            host.dismiss()
            when (kind) {
                0 -> host.callback(SaveMode.SAVE_NEW)
                1 -> host.callback(SaveMode.SAVE_REPLACE)
            }
            return
        }
        val panel = host as CropPanel
        val cropView = panel.cropView
        when (kind) {
            0 -> ActionDispatcher(9, panel)(if (panel.ratioMode) 0f else cropView.getCurrentAngle() + 90f, true)
            1 -> {
                cropView.isMirrored = !cropView.isMirrored
                cropView.supportMatrix.postScale(-1f, 1f, cropView.cropRect.centerX(), cropView.cropRect.centerY())
                cropView.setImageMatrix(cropView.computeImageMatrix())
                cropView.invalidate()
            }
            else -> {
                cropView.setCropRate(null)
                panel.adapter.setEffect(null)
                panel.visible = false
                panel.ready = true
                panel.updateResetVisibility()
            }
        }
    }
}
