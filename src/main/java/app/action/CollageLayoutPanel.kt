/*
 * Builds the layout picker. It inflates the panel and shows config.layouts in a horizontally
 * scrolling two-row grid, through a CollageItemAdapter tied to this panel by ActionDispatcher kind
 * 2. It then marks config.selectedLayout in the adapter, and listener keeps the
 * CollageStateHandler passed in.
 */
package app.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.collage.CollageItemAdapter
import app.collage.databinding.RecyclerBinding
import app.collage2.CollageStateHandler
import app.collagestate.CollageConfig
import com.callevex.collage.CollageActivity
import com.callevex.collage.R
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import logtree.LogTree

class CollageLayoutPanel(
    activity: CollageActivity,
    parentView: ViewGroup,
    val config: CollageConfig,
    layoutListener: CollageStateHandler
) :
    BaseCollagePanel(activity) {

    val adapter: CollageItemAdapter
    var initialized: Boolean
    val listener: CollageStateHandler
    val rootView: View

    init {
        listener = layoutListener
        this.initialized = true
        adapter = CollageItemAdapter(activity, ActionDispatcher(2, this), 0.toByte())
        rootView = LayoutInflater.from(activity).inflate(R.layout.collage_layout_layout, parentView, false)
        val binding = DataBindingUtil.bind<RecyclerBinding>(rootView)
        binding?.recyclerView?.adapter = adapter
        // With HORIZONTAL orientation, the span count of 2 means two rows, and items fill column
        // by column.
        binding?.recyclerView?.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false)
        // This follows the same lazy message pattern as CollageBorderPanel: the message is built
        // once on the first tree, then shared.
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "CollageTT:: initView: curCollageLayout: " + this.config.selectedLayout
                    }
                }
                tree.log(3, message, null)
            }
        }
        // The selection is given to the adapter before the items arrive.
        adapter.setLayout(config.selectedLayout)
        adapter.setItems(config.layouts)
    }
}
