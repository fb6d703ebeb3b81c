package app.filter.ui

/**
 * Debug message of an adjust change. Kind 0 is the seekbar set from a stored value; kinds 1, 2 and 3
 * are brightness, saturation and hue picked on the seekbar.
 */
class AdjustChangeTask(val panel: AdjustPanel, val progress: Int, val value: Float, val kind: Int) : () -> Any? {

    constructor(panel: AdjustPanel, value: Float, index: Int) : this(panel, index, value, 0)

    override fun invoke(): Any? = when (kind) {
        0 -> "setSeekbarValue: value: $value, index: $progress"
        1 -> "onProgressChanged: bright: progress: $progress, value: $value"
        2 -> "onProgressChanged: saturation: progress: $progress, value: $value"
        else -> "onProgressChanged: hue: progress: $progress, value: $value"
    }
}
