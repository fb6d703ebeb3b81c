/*
 * Lists a cell's image edit tools as icon-and-label rows bound through ToolHolder. Attached
 * holders are kept in holders from attach until they are recycled. Two flags, read at bind, switch
 * particular tool rows between enabled and disabled, and every other tool row is bound enabled.
 */
package app.collage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionDispatcher
import app.collage3.ImageEditItem

class ToolAdapter constructor(
  val appContext: Context, val listener: ActionDispatcher) : ListAdapter<Any, RecyclerView.ViewHolder>(FilterItemDiffCallback(1)) {

  val holders = HashSet<Any>()
  /**
   * A change to either flag reaches rows only when they are bound again.
   */
  var firstEnabled = true
  var secondEnabled = true

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val holder = holder as ToolHolder
    val item = getItem(position) as ImageEditItem
    holder.item = item

    holder.icon.setImageResource(item.previewId);
    // textIdRes is resolved through appContext, so the label comes from that context's resources.
    holder.label.text = holder.adapter.appContext.resources.getText(item.textIdRes)

    val firstEnabled = holder.adapter.firstEnabled
    val secondEnabled = holder.adapter.secondEnabled

    val item2 = holder.item
    // holder.item was assigned just above, so this check always passes.
    if (item2 != null) {
      // Only the tool types at ordinals 2 and 3 follow the adapter's enable flags
      when (item2.type.ordinal) {
        // With secondEnabled false, the tool whose type ordinal is 2 shows disabled.
        2 -> holder.setItemEnabled(secondEnabled)
        3 -> holder.setItemEnabled(firstEnabled)
        else -> holder.setItemEnabled(true)
      }

    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is unused; every row is a ToolHolder built from the same layout.
    return ToolHolder(this, LayoutInflater.from(parent.context).inflate(2131558466, parent, false))
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    val holder = holder as ToolHolder
    super.onViewAttachedToWindow(holder)
    // A holder detached but not yet recycled stays in the set.
    holders.add(holder)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    val holder = holder as ToolHolder
    super.onViewRecycled(holder)
    holders.remove(holder)
  }

  // The cell edit panel hands its tool list over here
  fun setItems(items: List<Any>?) = submitList(items)
}
