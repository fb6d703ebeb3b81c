/*
 * Builds the brightness, saturation and hue panel of the image editor from edit_adjust_layout.
 * Three option buttons reach switchType through ClickAction; it recolors the options and moves the
 * single seekbar to the chosen adjustment's value in filterConfig.selectedFilter. Seekbar moves go
 * to a ChangeCallback, and changes in filterConfig.filterLiveData reach an ActionDispatcher
 * through an observer. applyColorFilter puts AdjustValues on the activity's crop image, scaled by
 * the config's intensity.
 */
package app.filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.action.ActionDispatcher
import app.callback.ChangeCallback
import androidx.core.graphics.drawable.DrawableCompat
import app.logging.LoggerRegistry
import app.action.BaseCollagePanel
import app.removebg.handlers.FunctionObserver
import app.ui.binding.FilterSeekbarBinding
import com.brinelin.image.ImageEditActivity
import com.google.android.gms.internal.play_billing.B_2

class AdjustPanel(
    private val activity: ImageEditActivity,
    parent: ViewGroup,
    val filterConfig: FilterPresets
) : BaseCollagePanel(activity) {

    val rootView: View = LayoutInflater.from(activity).inflate(
        R.layout.edit_adjust_layout,
        parent,
        false
    )

    private val binding: FilterSeekbarBinding? = DataBindingUtil.bind(rootView)

    var type = AdjustType.BRIGHT

    /**
     * The layout order differs from the enum order: saturation is bound to the third option and
     * hue to the second. The click wiring in init follows the same first, third, second order.
     */
    private val items = arrayListOf(
        AdjustItem(
            AdjustType.BRIGHT,
            binding?.firstOption,
            binding?.firstIcon,
            binding?.firstLabel
        ),
        AdjustItem(
            AdjustType.SATURATION,
            binding?.thirdOption,
            binding?.thirdIcon,
            binding?.thirdLabel
        ),
        AdjustItem(
            AdjustType.HUE,
            binding?.secondOption,
            binding?.secondIcon,
            binding?.secondLabel
        )
    )

    var initialized = true

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding and items
     * exist by the time switchType runs here. If this block moved above them, switchType would see
     * them unset. The observer is added with observeForever, so it is not tied to a lifecycle and
     * stays until it is removed.
     */
    init {
        switchType(AdjustType.BRIGHT)
        filterConfig.filterLiveData.observeForever(
            FunctionObserver(
                17, ActionDispatcher(
                    23, this
                )
            )
        )

        binding?.firstOption?.let { B_2.E(it, 100L, ClickAction(this, 0)) }
        binding?.thirdOption?.let { B_2.E(it, 100L, ClickAction(this, 1)) }
        binding?.secondOption?.let { B_2.E(it, 100L, ClickAction(this, 2)) }

        binding?.chooseSeekbar?.setOnChangedListener(
            ChangeCallback(
                11, this
            )
        )
    }

    companion object {

        // Maps a seekbar index in [-6, 6] linearly onto [from, to].
        fun interpolateHue(numerator: Int, from: Float, to: Float): Float {
            val denominator = 12f
            val input = (numerator + 6) * 1f / denominator
            return from + (to - from) * input
        }

    }

    fun updateSeekbar(values: AdjustValues?) {
        if (values != null) {
            // Each type has its own value range: brightness 0.4..1.6, saturation 0..2 and hue
            // -100..100.
            when (type) {
                AdjustType.BRIGHT -> setSeekbarValue(0.4f, 1.6f, values.brightness)

                AdjustType.SATURATION -> setSeekbarValue(0f, 2f, values.saturation)

                AdjustType.HUE -> setSeekbarValue(-100f, 100f, values.hue)
            }
        }

    }

    /**
     * Converts a value to a seekbar index in -6..6. Brightness 1.0 gives (1.0 - 0.4) / 1.2 * 12 =
     * 6, minus 6 = index 0, and hue 100 gives 12 - 6 = 6. toInt truncates, so in-range values
     * round down to a step. After a size change, the step width is recomputed as the width left
     * after two circle radii and the line width, split over 12 steps.
     */
    private fun setSeekbarValue(minValue: Float, maxValue: Float, value: Float) {
        val numerator = 12f
        val denominator = maxValue - minValue
        val input = ((value - minValue) / denominator * numerator).toInt() - 6
        LoggerRegistry.root.debug(AdjustChangeTask(this, value, input))
        if (binding != null) {
            binding.chooseSeekbar?.apply {
                currentIndex = input
                minIndex = -6
                maxIndex = 6
                if (sizeChanged) {
                    stepWidth = (measuredWidth - (chooseCircleRadius * 2) - lineWidth) * 1f / numerator
                    invalidate()
                }
            }
        }
    }

    fun applyColorFilter(values: AdjustValues) {
        activity.binding?.cropImage?.apply {
            colorFilter = values.toColorFilter(filterConfig.intensity)
        }
    }

    fun switchType(type: AdjustType) {
        // Debug message is built once, by the first tree that accepts it.
        if (LoggerRegistry.root.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && tree.isLoggable()) {
                    message = "switchType: chooseType: $type"
                }
                tree.log(3, message, null)
            }
        }
        this.type = type

        val selectedColor =
            if (activity.isDarkTheme) activity.getColor(R.color.item_text_dark_selected)
            else activity.getColor(R.color.item_text_selected_default)

        val normalColor = B_2.k(activity, R.attr.textColorDefault)

        // The option matching the new type is tinted with the selected color at full alpha, and
        // the others get the normal color at half alpha.
        items.forEach {
            val view = it.view
            val label = it.label
            val icon = it.icon
            if (it.type == type) {
                icon?.let {
                    DrawableCompat.setTint(it.drawable, selectedColor)
                }
                label?.setTextColor(selectedColor)
                view?.alpha = 1f
            } else {
                icon?.let {
                    DrawableCompat.setTint(it.drawable, normalColor)
                }
                label?.setTextColor(normalColor)
                view?.alpha = 0.5f
            }
        }
        updateSeekbar(filterConfig.selectedFilter)
    }
}
