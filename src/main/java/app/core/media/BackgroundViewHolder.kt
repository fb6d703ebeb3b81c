package app.core.media

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.collage.CollageItemAdapter
import app.collage3.CollageBackground
import com.google.android.gms.internal.play_billing.B_2

class BackgroundViewHolder(
    val adapter: CollageItemAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    val thumbnail = itemView.findViewById<ImageView>(R.id.niv)
    val selectedIcon = itemView.findViewById<View>(R.id.check_view)
    val checkIcon = itemView.findViewById<View>(R.id.icon_view)
    val titleView = itemView.findViewById<TextView>(R.id.title)

    var item: CollageBackground? = null


    init {
        B_2.E(view, 0L, ClickDispatcher(this, 10, adapter))
    }

    /**
     * The frame shows when this holder's item is the adapter's selection; the check icon also
     * needs the item's own selected flag.
     */
    fun updateSelection() {
        val selected = adapter.selected == item
        selectedIcon.visibility = if (selected) View.VISIBLE else View.GONE
        // A selected item whose selected is false shows the frame but no check icon.
        val absorbSelected = (selected && item?.selected == true)
        checkIcon.visibility = if (absorbSelected) View.VISIBLE else View.GONE
    }


}
