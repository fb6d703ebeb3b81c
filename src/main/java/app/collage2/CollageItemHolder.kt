package app.collage2

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Plain holder for one item's views; it carries no logic.
 */
class CollageItemHolder(
    val activity: BorderState,
    val parentView: LinearLayout,    // Parent linear layout container
    val imgView: AppCompatImageView, // Image display
    val textView: TextView           // Text label
)
