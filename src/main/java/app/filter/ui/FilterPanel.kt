/*
 * Builds the filter panel of the image editor. It has a horizontal list of filters backed by a
 * CollageAdapter, whose events go to an ActionDispatcher, and a seekbar for filter intensity
 * handled by a SeekBarListener. refreshProgress keeps that seekbar in step with the selected
 * filter and intensity in filterConfig.
 */
package app.filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionDispatcher
import app.action.SeekBarListener
import app.collage.CollageAdapter
import app.logging.LoggerRegistry
import app.media.action.MediaUtils
import app.ui.binding.RecyclerSeekbarBinding
import com.brinelin.image.ImageEditActivity
import app.action.BaseCollagePanel
import com.google.android.gms.internal.play_billing.B_2

class FilterPanel(
    @JvmField
    val activity: ImageEditActivity,
    parent: ViewGroup,
    @JvmField
    val filterConfig: FilterPresets
) : BaseCollagePanel(activity) {

    val rootView: View = LayoutInflater.from(activity).inflate(
        R.layout.edit_filter_layout,
        parent,
        false
    )

    private val binding: RecyclerSeekbarBinding? = DataBindingUtil.bind(rootView)

    val adapter =
        CollageAdapter(
            activity,
            ActionDispatcher(
                24, this
            )
        )

    var initialized = true
    val isInitialized: Boolean get() = initialized

    init {
        binding?.recyclerView?.adapter = adapter
        val manager: RecyclerView.LayoutManager =
            LinearLayoutManager(activity, LinearLayout.HORIZONTAL, false)
        binding?.recyclerView?.layoutManager = manager
        // The adapter gets the current filter before the list. The seekbar progress is then set
        // before its listener is attached, so the listener does not receive that first
        // programmatic change.
        adapter.applyFilter(filterConfig.selectedFilter)
        adapter.setItems(filterConfig.filters)
        refreshProgress()
        binding?.seekBar?.setOnSeekBarChangeListener(SeekBarListener(2, this))
    }

    fun refreshProgress() {
        val current = filterConfig.selectedFilter
        // The seekbar's visibility follows whether the selected filter is something other than
        // filters[0]. An empty filters list throws at this index.
        val selected = current != filterConfig.filters[0]
        binding?.seekBar?.visibility = B_2.M(selected)
        filterConfig.selectedFilter?.let {
            // Intensity is mapped from minValue..1 onto 0..100. For example, minValue 0.2 and
            // intensity 0.6 give (0.6 - 0.2) / 0.8 * 100 = 50, and toInt drops any fraction.
            val valueRange = 1f - it.minValue
            var ratio = (filterConfig.intensity - it.minValue) / valueRange
            ratio *= 100f
            val progress = ratio.toInt()
            if (LoggerRegistry.root.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && tree.isLoggable()) {
                        message = "refreshFilterProgress: progress: $progress"
                    }
                    tree.log(3, message, null)
                }
            }
            binding?.seekBar?.progress = progress
        }
    }

}
