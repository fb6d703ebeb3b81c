/*
 * Holds one list row's icon, label and bound ShareBean. At construction it passes itemView, 100L
 * and a callback to B_2.E, and that callback sends the current adapterPosition to the adapter's
 * clickAction.
 */
package app.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.play_billing.B_2

class ItemViewHolder(
    val adapter: ItemAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    var item: ShareBean? = null
    val icon: ImageView = itemView.findViewById(R.id.av_icon)
    val label: TextView = itemView.findViewById(R.id.tv_label)

    init {
        B_2.E(itemView, 100L) {
            adapter.clickAction.onAction(adapterPosition)
        }
    }
}
