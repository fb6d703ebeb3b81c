/*
 * Holds the date label of one date row, whose text SecretMediaAdapter sets when binding.
 */
package app.secret

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DateViewHolder(val adapter: SecretMediaAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val dateText: TextView = view.findViewById(R.id.dateText)
}
