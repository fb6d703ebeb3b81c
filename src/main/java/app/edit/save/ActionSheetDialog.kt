/*
 * Shows a bottom-sheet dialog built from the edit_save_dialog layout. Each of its three text
 * labels gets a listener that carries this dialog and an index, and the sheet opens expanded on
 * start.
 */
package app.edit.save

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sheet.SheetDialog
import app.ui.binding.LabelsBinding
import app.core.base.DrawerLayoutListener
import image.edit.listeners.SaveBitmapAction

class ActionSheetDialog(context: Context, val callback: SaveBitmapAction) : SheetDialog(context) {
    /**
     * Null when DataBindingUtil.bind finds no binding for the inflated view, so every later use is
     * null-safe.
     */
    val binding: LabelsBinding?

    init {
        val from = LayoutInflater.from(context)
        val bindingView = from.inflate(R.layout.edit_save_dialog, null)
        setContentView(bindingView)
        binding = DataBindingUtil.bind<LabelsBinding>(bindingView)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val labelsBinding = this.binding
        // Each label passes a distinct index to its DrawerLayoutListener: 0 for the subtitle, 1
        // for the footer and 2 for the title.
        labelsBinding?.subtitleText?.let { B_2.E(it, 100L, DrawerLayoutListener(this, 0)) }
        labelsBinding?.footerText?.let { B_2.E(it, 100L, DrawerLayoutListener(this, 1)) }
        labelsBinding?.titleText?.let { B_2.E(it, 100L, DrawerLayoutListener(this, 2)) }
    }

    override fun onStart() {
        super.onStart()
        val findViewById = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (findViewById != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED; if the sheet container is absent,
            // nothing happens.
            BottomSheetBehavior.from(findViewById).setState(3)
        }
    }
}
