package app.core.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of the add entry (ImageBean type 1); it only remembers its bean for the click.
 */
class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var item: ImageBean? = null
}
