package panels

import android.view.View
import app.edit.panel.ThirdPanel
import app.filter.ui.AdjustPanel
import app.filter.ui.FilterPanel
import app.filter.ui.FilterPresets
import app.ui.binding.CropPanelBinding
import com.brinelin.image.ImageEditActivity
import crop.CropPanel
import editor.ToolbarMode
import image.edit.listeners.ToolbarViews

/**
 * The photo editor's bottom tabs: each tab's panel is made the first time the tab is chosen and
 * then shown alone in the binding's bottom layout; the chosen tab is drawn selected.
 */
class ToolbarController(var index: Int) {
    var activity: ImageEditActivity? = null
    var dataBinding: CropPanelBinding? = null
    var filterConfig: FilterPresets? = null
    var items: ArrayList<ToolbarViews> = ArrayList()
    var currentMode: ToolbarMode? = null
    var cropPanel: CropPanel? = null
    var filterPanel: FilterPanel? = null
    var adjustPanel: AdjustPanel? = null
    var thirdPanel: ThirdPanel? = null

    /** The beauty tab's panel. */
    val beautyPanel: ThirdPanel? get() = thirdPanel

    fun selectMode(mode: ToolbarMode?) {
        val activity = activity ?: return
        val binding = dataBinding ?: return
        val parent = binding.rootLayout
        val config = filterConfig ?: FilterPresets().also { filterConfig = it }
        val view: View = when (mode) {
            ToolbarMode.NAV_CROP -> (cropPanel ?: CropPanel(activity, parent, binding.cropImage).also { cropPanel = it }).rootView
            ToolbarMode.NAV_FILTER -> (filterPanel ?: FilterPanel(activity, parent, config).also { filterPanel = it }).rootView
            ToolbarMode.NAV_ADJUST -> (adjustPanel ?: AdjustPanel(activity, parent, config).also { adjustPanel = it }).rootView
            ToolbarMode.NAV_BEAUTY -> (thirdPanel ?: ThirdPanel(activity, parent).also { thirdPanel = it }).rootView
            null -> return
        }
        parent.removeAllViews()
        parent.addView(view)
    }

    /** Draws the tab of [currentMode] selected and the others not. */
    fun refresh() {
        for (item in items) {
            val selected = item.host == currentMode
            item.parentLayout.isSelected = selected
            item.imageView.isSelected = selected
            item.textView.isSelected = selected
        }
    }
}
