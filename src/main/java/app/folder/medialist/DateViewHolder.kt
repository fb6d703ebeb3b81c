/*
 * Holds the date TextView for a variant-0 header row and the creating adapter, whose rows binding
 * reads.
 */
package app.folder.medialist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DateViewHolder(
    val adapter: MediaListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val dateText: TextView = itemView.findViewById(R.id.date_text)
}
