package app.core.media

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.collage.CollageAdapter
import com.google.android.gms.internal.play_billing.B_2

/**
 * A picture row of the image background list. A click selects it and hands it to the adapter's
 * callback.
 */
class ImageItemHolder(val adapter: CollageAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = itemView.findViewById(R.id.icon_view)
    val selectionView: View = itemView.findViewById(R.id.check_view)
    var item: ImageBean? = null

    init {
        B_2.E(view, 0L) {
            val bean = item
            if (bean != null) {
                adapter.setSelectedItem(bean)
                (adapter.callback as ((Any?) -> Any?)?)?.invoke(bean)
            }
        }
    }
}
