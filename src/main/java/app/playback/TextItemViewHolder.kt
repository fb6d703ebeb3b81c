package app.playback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.R

/** A row of the player's option list (a playback speed): its label and the check of the chosen one. */
class TextItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.exo_text)
    val checkView: View = itemView.findViewById(R.id.exo_check)
}
