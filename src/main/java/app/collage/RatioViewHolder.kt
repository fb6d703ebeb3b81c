/*
 * Holds one collage ratio option, sends its clicks through a ClickDispatcher of kind 5, and dims
 * itself unless its ratio is the adapter's selected one.
 */
package app.collage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.collage3.CollageItem
import com.google.android.gms.internal.play_billing.B_2

class RatioViewHolder(val adapter: CollageAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(2131362318)
    val label: TextView = itemView.findViewById(2131363195)
    var selectedRatio: CollageItem? = null

    init {
        val dispatcher = ClickDispatcher(this, 5, adapter)
        B_2.E(itemView, 0L, dispatcher)
    }

    fun refreshSelection() {
        // Equality decides selection: the matching item is fully opaque and all others are half
        // transparent.
        val isSelected = selectedRatio == adapter.selectedRatio as CollageItem?
        val alpha = if (isSelected) 1.0f else 0.5f
        icon.alpha = alpha
        label.alpha = alpha
    }
}
