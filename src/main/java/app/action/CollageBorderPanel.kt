/*
 * Builds the border picker: a horizontal list of config.borders through a CollageItemAdapter, plus
 * a seek bar handled by SeekBarListener kind 0. Choosing a border goes through chooseBorder, which
 * records it, marks it in the adapter and hands it to borderListener. The collage_border_width
 * dimension seeds the default margin and both maximum border sizes.
 */
package app.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collage.CollageItemAdapter
import app.collage.databinding.SeekRecyclerBinding
import app.collage2.CollageStateHandler
import app.collage3.CollageBorder
import app.collagestate.CollageConfig
import com.callevex.collage.CollageActivity
import com.callevex.collage.R
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import logtree.LogTree

class CollageBorderPanel(
    activity: CollageActivity,
    parentView: ViewGroup,
    config: CollageConfig,
    val borderListener: CollageStateHandler,
    val colorListener: CollageStateHandler
) :
    BaseCollagePanel(activity) {

    var enabled = true
    val view: View
    val adapter: CollageItemAdapter

    var border: CollageBorder? = null
    val borderWidth: Float
    var lastBorder: CollageBorder? = null
    var progress = 0f
    val defaultMargin: Float
    @JvmField
    val binding: SeekRecyclerBinding?

    // The seek bar sets borderSize as a percentage of maxBorderSize and hands it to the size listener.
    @JvmField var borderSize = 0f
    @JvmField var maxBorderSize = 0f
    @JvmField var curMaxBorderSize = 0f
    /**
     * This is the same object as colorListener, exposed as a function of one argument.
     */
    @JvmField val onSizeChanged: (Any?) -> Unit = colorListener

    init {
        view = LayoutInflater.from(activity).inflate(R.layout.collage_border_layout, parentView, false)
        adapter = CollageItemAdapter(activity, ActionDispatcher(0, this))
        // getDimension returns pixels for the current density, so the margin and the size limits
        // scale with the screen.
        borderWidth = activity.resources.getDimension(R.dimen.collage_border_width)
        defaultMargin = borderWidth
        maxBorderSize = borderWidth
        curMaxBorderSize = borderWidth
        enabled = true
        binding = DataBindingUtil.bind(view)
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.adapter = adapter
        }
        // The layout is horizontal and not reversed, so borders scroll left to right in config
        // order.
        val horizontalLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = horizontalLayoutManager
        }
        adapter.setItems(config.borders)

        binding?.seekBar?.setOnSeekBarChangeListener(SeekBarListener(0, this))
    }

    fun chooseBorder(collageBorder: CollageBorder) {
        // The message is built only on the first tree and reused for the rest. If the inner
        // isLoggable check fails, the trees get a null message at priority 3.
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "chooseCollageBackground: collageBorder: " + collageBorder
                    }
                }
                tree.log(3, message, null)
            }
        }
        // The border is stored before the adapter and the listener run, so a listener that reads
        // border sees the new value.
        border = collageBorder
        adapter.setBorder(collageBorder)
        borderListener.invoke(collageBorder)
    }

    // CollageActivity reads this panel (m3_2.f) as its BackgroundPanel: isClosed is the
    // enabled flag, and its colour picker popup is dismissed when the screen goes
    val isClosed: Boolean get() = enabled
    val colorPicker = panels.BackgroundPanel.ColorPicker()
}
