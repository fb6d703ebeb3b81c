package panels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionDispatcher
import app.action.BaseCollagePanel
import app.collage.databinding.CollageBackgroundColorLayoutBinding
import app.collage.databinding.CollageBackgroundGradientLayoutBinding
import app.core.base.BaseActivity
import com.google.android.gms.internal.play_billing.B_2

/** Told the colour or gradient value picked in a collage background list. */
typealias BackgroundCallback = (Any?) -> Unit

/**
 * The colour (isColorMode) or gradient list of the collage background tools. A pick goes through
 * ActionDispatcher 4 or 5, which stores it in currentValue and previews it through onChange;
 * confirm commits currentValue through onSelectedChanged, cancel calls onPanelReset.
 */
class BackgroundPanel(
    activity: BaseActivity,
    parentView: ViewGroup,
    val onPanelReset: () -> Unit,
    val onValueChanged: (Any?) -> Unit,
    val onSelectedChanged: (Any?) -> Unit,
    val isColorMode: Boolean = true,
) : BaseCollagePanel(activity) {
    var onChange: BackgroundCallback? = onValueChanged
    /** The picked colour (Long) or gradient drawable (Int); -1 while nothing is picked. */
    var currentValue: Any? = null
    var isClosed: Boolean = true

    val adapter = Adapter(
        if (isColorMode) activity.resources.getIntArray(R.array.collage_background_colors).map { it.toLong() and 0xFFFFFFFFL }
        else activity.resources.obtainTypedArray(R.array.collage_background_gradients).let { a ->
            List(a.length()) { a.getResourceId(it, 0) }.also { a.recycle() }
        },
        ActionDispatcher(if (isColorMode) 4 else 5, this),
    )

    val rootView: View = LayoutInflater.from(activity).inflate(
        if (isColorMode) R.layout.collage_background_color_layout else R.layout.collage_background_gradient_layout,
        parentView, false
    )

    val binding: ViewDataBinding? = DataBindingUtil.bind(rootView)

    init {
        when (val b = binding) {
            is CollageBackgroundColorLayoutBinding -> Triple(b.cancel, b.confirm, b.color)
            is CollageBackgroundGradientLayoutBinding -> Triple(b.cancel, b.confirm, b.color)
            else -> null
        }?.let { (cancel, confirm, list) ->
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            B_2.E(cancel, 100L) { onPanelReset() }
            // With nothing picked, confirm closes like cancel.
            B_2.E(confirm, 100L) {
                val value = currentValue
                if (value == null || value == -1L || value == -1) onPanelReset() else onSelectedChanged(value)
            }
        }
    }

    /** The swatches: colours are drawn as the item's background, gradients as its image. */
    inner class Adapter(val items: List<Any>, val onPick: (Any?) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var selected: Any? = null

        fun setSelectedId(id: Any?) {
            selected = id
            notifyDataSetChanged()
        }

        fun setSelectedIndex(index: Any?) = setSelectedId(index)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (parent.resources.displayMetrics.density * 40).toInt()
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = size / 4 }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView as ImageView
            if (item is Long) view.setBackgroundColor(item.toInt()) else view.setImageResource(item as Int)
            view.alpha = if (item == selected) 1f else 0.6f
            B_2.E(view, 100L) {
                setSelectedId(item)
                onPick(item)
            }
        }
    }

    // CollageActivity.releaseResources dismisses the colour picker's popup so no window
    // outlives the screen; this panel shows its colours inline, so no popup is ever open.
    val colorPicker = ColorPicker()

    class ColorPicker {
        var popup: android.widget.PopupWindow? = null
    }
}
