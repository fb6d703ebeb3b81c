package app.callback

import app.filter.ui.AdjustChangeTask
import app.filter.ui.AdjustPanel
import app.filter.ui.AdjustType
import logging.LoggerRegistry

/**
 * The adjust seekbar's change listener (kind 11): maps the picked index in [-6, 6] onto the range
 * of the panel's current type, stores it in the selected filter and shows the result.
 */
class ChangeCallback(val kind: Int, val panel: AdjustPanel) : (Any?, Any?) -> Any? {
    override fun invoke(index: Any?, touchUp: Any?): Any? {
        val values = panel.filterConfig.selectedFilter ?: return Unit
        val progress = index as Int
        when (panel.type) {
            AdjustType.BRIGHT -> {
                values.brightness = AdjustPanel.interpolateHue(progress, 0.4f, 1.6f)
                LoggerRegistry.root.debug(AdjustChangeTask(panel, progress, values.brightness, 1))
            }
            AdjustType.SATURATION -> {
                values.saturation = AdjustPanel.interpolateHue(progress, 0f, 2f)
                LoggerRegistry.root.debug(AdjustChangeTask(panel, progress, values.saturation, 2))
            }
            AdjustType.HUE -> {
                values.hue = AdjustPanel.interpolateHue(progress, -100f, 100f)
                LoggerRegistry.root.debug(AdjustChangeTask(panel, progress, values.hue, 3))
            }
        }
        panel.initialized = false
        panel.applyColorFilter(values)
        return Unit
    }
}
