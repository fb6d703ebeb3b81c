package sheet

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.color.MaterialColors
import com.google.android.material.internal.EdgeToEdgeUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Pads the sheet below the status bar while it reaches under it, and gives the status bar icons
 * the contrast of the sheet's colour there (the window's own setting elsewhere).
 */
class EdgeToEdgeCallback(sheet: View, private val insets: WindowInsetsCompat) : BottomSheetBehavior.BottomSheetCallback() {
    // The behavior draws the sheet's background with a MaterialShapeDrawable.
    private val lightSheet: Boolean? = ((sheet.background as? MaterialShapeDrawable)?.fillColor
        ?: ViewCompat.getBackgroundTintList(sheet))?.defaultColor?.let { MaterialColors.isColorLight(it) }
        ?: ViewUtils.getBackgroundColor(sheet)?.let { MaterialColors.isColorLight(it) }
    private var window: Window? = null
    private var lightStatusBar = false

    fun attachWindow(window: Window?) {
        if (this.window === window) return
        this.window = window
        if (window != null) {
            lightStatusBar = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) = setPaddingForPosition(bottomSheet)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = setPaddingForPosition(bottomSheet)

    private fun setPaddingForPosition(sheet: View) {
        val top = insets.systemWindowInsetTop
        if (sheet.top < top) {
            window?.let { EdgeToEdgeUtils.setLightStatusBar(it, lightSheet ?: lightStatusBar) }
            sheet.setPadding(sheet.paddingLeft, top - sheet.top, sheet.paddingRight, sheet.paddingBottom)
        } else if (sheet.top != 0) {
            window?.let { EdgeToEdgeUtils.setLightStatusBar(it, lightStatusBar) }
            sheet.setPadding(sheet.paddingLeft, 0, sheet.paddingRight, sheet.paddingBottom)
        }
    }
}
