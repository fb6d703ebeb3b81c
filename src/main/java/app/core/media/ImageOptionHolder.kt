package app.core.media

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collage.CollageItemAdapter
import com.google.android.gms.internal.play_billing.B_2

/**
 * A gradient row of the background list; colorTag is its drawable. A click selects it and hands
 * the tag to the adapter's listener.
 */
class ImageOptionHolder(val adapter: CollageItemAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = itemView.findViewById(R.id.icon_view)
    val labelView: TextView = itemView.findViewById(R.id.title)
    val selectionView: View = itemView.findViewById(R.id.check_view)
    var colorTag: Int? = null

    init {
        B_2.E(view, 0L) {
            val tag = colorTag
            if (tag != null) {
                adapter.setSelectedIndex(tag)
                (adapter.requestOptions as (Any?) -> Any?).invoke(tag)
            }
        }
    }
}
