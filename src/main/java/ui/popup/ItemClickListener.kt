package ui.popup

import android.view.View

/** A row of the item menu popup (mode 0): closes the popup and hands the row index (0 to 6) to its listener. */
class ItemClickListener(val popup: FileActionPopup, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        (popup.listener as (Any?) -> Any?).invoke(index)
    }
}
