package app.collage2

import androidx.appcompat.widget.l1_2
import state.CollageConfig

/** Kind 0: the cell edit panel was closed, so no cell stays chosen (the editor then hides the panel). */
class EditPanelAction(val editor: l1_2, val kind: Int) : ViewCallback {
    override fun invoke() {
        (editor.c as CollageConfig).selectItem(null)
    }
}
