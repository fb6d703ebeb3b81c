/*
 * Shows ShareBean items in a RecyclerView list. ItemAdapter inflates one row layout per item and
 * binds its icon and name, while each ItemViewHolder sends taps back through the adapter's
 * clickAction with the row position. Rows are compared by a FilterItemDiffCallback.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.action.ActionDispatcher
import app.collage.FilterItemDiffCallback

class ItemAdapter(val clickAction: ActionDispatcher) :
    ListAdapter<ShareBean, ItemViewHolder>(FilterItemDiffCallback(8) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ShareBean>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_adapted_filter, parent, false)
        return ItemViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val startParams = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        // Only the first row gets a leading margin of code_gap_32 and only the last row a trailing
        // one. Other rows are set back to 0 because recycled views keep their old margins. A
        // single item gets both margins.
        startParams?.setMarginStart(if (position == 0) holder.itemView.resources.getDimension(R.dimen.code_gap_32).toInt() else 0)
        val endParams = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        endParams?.setMarginEnd(if (position == holder.adapter.itemCount - 1) holder.itemView.resources.getDimension(R.dimen.code_gap_32).toInt() else 0)
        // Setting the same params object again makes the view apply the changed margins.
        holder.itemView.setLayoutParams(holder.itemView.layoutParams)
        holder.item = item
        holder.icon.setImageResource(item.iconRes)
        holder.label.setText(item.name)
    }
}
