/*
 * Supplies a RecyclerView with exactly one row of fixed height: a LinearLayout holding an image
 * stretched to fill a fixed-size box. The row is shown or collapsed according to the visible flag
 * at bind time.
 */
package app.gallery.placeholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brisafen.gallery.R

class PlaceholderAdapter(val itemHeight: Int) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Holds the most recently bound row so a caller can change its visibility without rebinding.
     * It is null until the first bind.
     */
    var boundItemView: View? = null
    var visible = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return parent.context.let { context: Context ->
            val rootLayout = LinearLayout(context).apply {
                addView(
                    ImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                    },
                    context.resources.getDimension(R.dimen.dp220).toInt(),
                    context.resources.getDimension(R.dimen.dp56).toInt()
                )
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight,
                )
            }

            ItemViewHolder(rootLayout)
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        boundItemView = holder.itemView
        // GONE rather than INVISIBLE, so a hidden row takes no space. A later change to visible
        // only shows here after a rebind.
        holder.itemView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
