/*
 * Builds the collage background picker. It inflates a view, fills a six-column grid with
 * CollageConfig.backgrounds through a ToolAdapter, and wires a close image. A click on that image
 * goes through ClickDispatcher kind 1, which logs collage_edit_close and invokes selectListener.
 * The caller attaches rootView itself.
 */
package app.action

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.collage.ToolAdapter
import app.collage.databinding.ImageRecyclerBinding
import app.collage2.CollageEditHandler
import app.collage2.ViewCallback
import app.collagestate.CollageConfig
import app.dispatch2.ClickDispatcher
import com.google.android.gms.internal.play_billing.B_2
import com.callevex.collage.R

class CollageBackgroundPanel(
    context: Context,
    val parentView: ViewGroup,
    val clickListener: CollageEditHandler,
    val selectListener: ViewCallback
) : BaseCollagePanel(context) {

    val rootView: View
    val adapter: ToolAdapter
    var visible: Boolean
    var selected = false

    init {
        // attachToRoot is false, so parentView only supplies layout params and the view is not
        // added to it here.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.collage_edit_layout, parentView, false)
        this.visible = true
        this.adapter = ToolAdapter(context, ActionDispatcher(1, this))
        val binding = DataBindingUtil.bind<ImageRecyclerBinding>(rootView)
        // These are safe calls: if binding is null, neither the grid nor the close image gets
        // wired.
        binding?.recyclerView?.adapter = adapter
        val gridLayoutManager = GridLayoutManager(context, 6)
        binding?.recyclerView?.layoutManager = gridLayoutManager
        adapter.setItems(CollageConfig.backgrounds)
        binding?.imageView?.let { B_2.E(it, 100L, ClickDispatcher(1, this)) }
    }

    // The editor callback adds and removes the panel by this name
    val root: View get() = rootView
}
