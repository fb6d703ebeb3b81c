/*
 * Holds a date header row of the media grid: its owning adapter and the label view the adapter
 * fills.
 */
package app.home.album

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

class DateViewHolder(val adapter: MediaAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val dateView: TextView = itemView.findViewById(2131363307)
}
