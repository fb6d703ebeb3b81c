package app.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.collage.databinding.SeekBarPanelBinding
import app.collage2.CollageStateHandler
import app.collage3.FilterItem
import app.collageconfig.CollageConfig
import app.core.logging.LoggerRegistry
import app.dispatch2.ClickDispatcher
import com.google.android.gms.internal.play_billing.B_2
import com.callevex.collage.CollageActivity

/**
 * Panel with three seek bars. Each bar shows one FilterItem field as a whole percentage of its
 * dimension maximum.
 */
class CollageProgressHolder(
    val activity: CollageActivity,
    parent: ViewGroup,
    val config: CollageConfig,
    @JvmField
    val callback: CollageStateHandler
) : BaseCollagePanel(activity) {

    @JvmField
    val maxProgressFirst: Float =
        activity.resources.getDimension(2131167104)

    @JvmField
    val maxProgressSecond: Float =
        activity.resources.getDimension(2131166072)

    @JvmField
    val maxProgressThird: Float =
        activity.resources.getDimension(2131166294)

    // Flags to control which panels are visible
    var isFirstPanelVisible = true

    /**
     * Despite its name, this flag controls thirdLayout. isFirstPanelVisible controls firstLayout.
     */
    var isSecondPanelVisible = true

    @JvmField
    var isActive: Boolean = true
    @JvmField
    var currentProgress: FilterItem? = null

    val rootView = LayoutInflater.from(activity).inflate(2131558470, parent, false)

    @JvmField
    val binding = DataBindingUtil.bind(rootView) as SeekBarPanelBinding?

    init {


        layoutPanels() // Initial layout setup

        binding?.iconView?.let { B_2.E(it, 100L, ClickDispatcher(2, this)) }
        binding?.secondSeekBar?.setOnSeekBarChangeListener(MarginSeekListener(0, this))
        binding?.firstSeekBar?.setOnSeekBarChangeListener(MarginSeekListener(1, this))
        binding?.thirdSeekBar?.setOnSeekBarChangeListener(MarginSeekListener(2, this))
    }

    // Function to dynamically update the layout based on the number of visible panels
    fun layoutPanels() {
        // Logged before the binding check, so the log line appears even when nothing is laid out.
        LoggerRegistry.root.logDebug(TaskInvoker(0, this))
        val visiblePanels = mutableListOf<View>()

        if (binding == null) return
        // Always include the second panel
        visiblePanels.add(binding.secondLayout)
        // Add the first panel if shown
        if (isFirstPanelVisible) {
            binding.firstLayout.visibility = View.VISIBLE
            visiblePanels.add(binding.firstLayout)
        } else {
            binding.firstLayout.visibility = View.GONE
        }

        // Add the third panel if shown
        if (isSecondPanelVisible) {
            binding.thirdLayout.visibility = View.VISIBLE
            visiblePanels.add(binding.thirdLayout)
        } else {
            binding.thirdLayout.visibility = View.GONE
        }

        // Calculate margins based on the number of visible panels
        val topMargin = when (visiblePanels.size) {
            2 -> activity.resources.getDimension(2131167658).toInt()
            3 -> activity.resources.getDimension(2131167158).toInt()
            else -> 0
        }

        // Apply margins to the visible panels
        for (i in 1 until visiblePanels.size) {
            // This cast throws if a panel layout is not a LinearLayout.
            val view = visiblePanels[i] as LinearLayout
            val layoutParams = view.layoutParams
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = topMargin
            // The params are assigned back to the view so the margin change triggers a new layout.
            view.layoutParams = layoutParams
        }
    }

    fun updateProgress(item: FilterItem?, isProgress: Boolean) {

        currentProgress = item
        item?.let {
            // Example: an outerMargin of 12 with a maxProgressFirst of 24 gives 50, shown as "50%".
            // toInt truncates, so 49.9 shows 49. Above the maximum the text exceeds 100%, while the seek
            // bar clamps to its own max.
            val i2 = ((it.outerMargin / maxProgressFirst) * 100).toInt()
            binding?.secondSeekBar?.progress = i2
            binding?.secondText?.text = String.format("%d%%", i2)
            val i4 = ((it.innerMargin / maxProgressSecond) * 100).toInt()
            binding?.firstSeekBar?.progress = i4
            binding?.firstText?.text = String.format("%d%%", i4)
            val i5 = ((it.cornerRadius / maxProgressThird) * 100).toInt()
            binding?.thirdSeekBar?.progress = i5
            binding?.thirdText?.text = String.format("%d%%", i5)
            // The callback fires only when isProgress is true. A null item clears currentProgress
            // and leaves the bars unchanged.
            if (isProgress) {
                callback.invoke(it)
            }
        }
    }
}
