/*
 * Groups the views of one toolbar item, a parent LinearLayout with its image and text views,
 * together with an optional ToolbarMode host.
 */
package image.edit.listeners

import android.widget.LinearLayout
import editor.ToolbarMode
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

class ToolbarViews(
    host: ToolbarMode?, parentView: LinearLayout,
    imgView: AppCompatImageView, textView: TextView,
) {
    val host: ToolbarMode? = host
    val parentLayout: LinearLayout = parentView
    val imageView: AppCompatImageView = imgView
    val textView: TextView = textView
}
