package app.home.album

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.r0_2

/**
 * Header row holding only the date label; MediaAdapter.onBindViewHolder fills it in.
 */
class DateViewHolder(val adapter: MediaAdapter, itemView: View) : r0_2(itemView) {
    val dateView: TextView = itemView.findViewById(2131363307)
}
