package app.filter.ui

import android.view.View

/** An option of the adjust panel: 0 brightness, 1 saturation, 2 hue. */
class ClickAction(val panel: AdjustPanel, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        panel.switchType(AdjustType.values()[index])
    }
}
