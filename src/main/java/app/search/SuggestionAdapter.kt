/*
 * Backs the suggestion list on the recommend search screen with items, which SuggestionFilter
 * refills. Count and getItem read that list, and each row's id is its position. getView binds
 * title, icon and delete button for each row, and every getFilter call returns a new
 * SuggestionFilter over this adapter.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.home.ui.recommend.search.RecommendSearchActivity
import app.action2.ClickDispatcher

class SuggestionAdapter(@JvmField val activity: RecommendSearchActivity) : BaseAdapter(), Filterable {
    @JvmField
    val items: ArrayList<SearchTextItem> =
        ArrayList<SearchTextItem>()

    override fun getCount(): Int {
        return this.items.size
    }

    override fun getItem(position: Int): Any {
        return this.items.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder?
        val itemView: View
        // A recycled row is reused only if it carries a tag; otherwise a new row is inflated and
        // tagged with its holder.
        if (convertView != null && convertView.getTag() != null) {
            itemView = convertView
            holder = convertView.getTag() as ViewHolder?
        } else {
            val context: Context?
            if (parent != null) {
                context = parent.getContext()
            } else {
                context = null
            }
            // Inflating with no root means the layout's own root layout params are not applied.
            itemView = LayoutInflater.from(context).inflate(2131558762, null as ViewGroup?, false)
            holder = ViewHolder()
            holder.view = itemView
            itemView.setTag(holder)
        }
        val item: SearchTextItem = this.items.get(position)
        // The holder keeps only the row view, so the child views are looked up again on every
        // bind.
        val title: TextView? = holder?.view?.findViewById<TextView>(2131363288)
        val desc: TextView? = holder?.view?.findViewById<TextView>(2131363147)
        val icon: ImageView? = holder?.view?.findViewById<ImageView>(2131362316)
        val deleteButton: ImageView? = holder?.view?.findViewById<ImageView>(2131362284)
        title?.setText(item.title)
        if (desc != null) {
            // The description is cleared and hidden on every bind, because items carry no
            // description.
            desc.setText(null as CharSequence?)
            desc.setVisibility(View.GONE)
        }
        val iconRes: Int = item.iconRes
        if (deleteButton != null) {
            // Only items whose iconRes equals this one fixed drawable id show the delete button.
            val visibility: Int = if (iconRes == 2131231255) View.VISIBLE else View.GONE
            deleteButton.visibility = visibility
        }
        if (deleteButton != null) {
            // The handler is set on every bind, even when the button is hidden, so a recycled row
            // always acts on its current item.
            B_2.E(
                deleteButton,
                100L,
                ClickDispatcher(
                    item,
                    11,
                    this
                )
            )
        }
        if (icon != null) {
            icon.setImageResource(iconRes)
        }
        return (itemView as View)
    }

    override fun getFilter(): Filter {
        return SuggestionFilter(this)
    }
}
