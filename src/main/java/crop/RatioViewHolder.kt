/*
 * Holds one ratio thumbnail in the CollageItemAdapter list and tints it by whether its item is the
 * adapter's selected one. Row clicks go to a ClickDispatcher built with this holder, 26 and the
 * adapter, and item is assigned from outside before updateTint reads it.
 */
package crop

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.collage.CollageItemAdapter
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.R
import com.google.android.gms.internal.play_billing.B_2
import androidx.core.graphics.drawable.DrawableCompat

class RatioViewHolder(val adapter: CollageItemAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    val thumb: ImageView

    init {
        thumb = itemView.findViewById(R.id.thumb)
        B_2.E(
            view,
            0L,
            ClickDispatcher(
                this,
                26,
                adapter
            )
        )
    }

    fun updateTint() {
        // Compares with equals; when both item and selection are null the thumbnail counts as
        // selected.
        val select = item == adapter.selected
        // The adapter's activity must be an ImageEditActivity or this cast throws.
        val activity = adapter.activity as ImageEditActivity
        val color: Int
        if (select) {
            if (activity.isDarkTheme) {
                color = activity.getColor(R.color.dark_icon_select)
            } else {
                color = activity.getColor(R.color.light_icon_select)
            }
        } else {
            color = B_2.k(activity, R.attr.iconColor)
        }
        DrawableCompat.setTint(thumb.drawable, color)
    }

    var item: EditItem? = null
}
