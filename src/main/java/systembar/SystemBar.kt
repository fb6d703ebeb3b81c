package systembar

import android.app.Activity
import android.app.Dialog
import androidx.core.view.WindowCompat

/**
 * System bar styler of one dialog: collect the settings, then apply them to the dialog's window
 * with applyBar().
 */
class SystemBar(val activity: Activity, val dialog: Dialog) {
    private var darkFont = false

    /** Dark status bar text and icons, for a light bar. */
    fun darkFont(dark: Boolean): SystemBar = apply { darkFont = dark }

    fun applyBar() {
        val window = dialog.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkFont
    }
}
