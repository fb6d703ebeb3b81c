package image.edit.listeners

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Groups the toolbar views; only host may be null, the three views are required.
 */
class ToolbarViews(
    host: DrawerLayoutListener?, parentView: LinearLayout,
    imgView: AppCompatImageView, textView: TextView,
) {
    val host: DrawerLayoutListener? = host
    val parentLayout: LinearLayout = parentView
    val imageView: AppCompatImageView = imgView
    val textView: TextView = textView
}
