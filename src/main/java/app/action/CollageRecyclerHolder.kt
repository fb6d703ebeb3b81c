/*
 * Builds a horizontally scrolling list from the collage config's ratios and hands a picked item to
 * the state handler. The constructor inflates and binds the layout, attaches the adapter with a
 * horizontal LinearLayoutManager, then seeds the adapter with the selected ratio and the ratio
 * list.
 */
package app.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.collage.databinding.RecyclerOnlyBinding
import app.collage2.CollageStateHandler
import app.collageconfig.CollageConfig
import com.callevex.collage.CollageActivity
import app.collage.CollageAdapter

class CollageRecyclerHolder(
    activity: CollageActivity,
    parent: ViewGroup,
    config: CollageConfig,
    val callback: CollageStateHandler
) : BaseCollagePanel(activity) {

    val rootView: View

    /**
     * A pick reaches callback only while isExpanded is true, and that pick clears the flag, so
     * later picks are dropped until something sets it back to true.
     */
    val adapter: CollageAdapter = CollageAdapter(activity) {
        if (isExpanded) {
            isExpanded = false

            callback(it)
        }
    }
    var isExpanded: Boolean = true

    init {
        rootView = LayoutInflater.from(activity).inflate(2131558472, parent, false)
        val binding = DataBindingUtil.bind(rootView) as RecyclerOnlyBinding?
        binding?.recyclerView?.setAdapter(adapter)
        binding?.recyclerView?.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
        )
        adapter.setSelectedRatio(config.selectedRatio)
        adapter.setItems(config.ratios)
    }
}
