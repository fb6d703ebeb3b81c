package app.wallpaper.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The wallpaper list's native ad row; the ad fills the row's frame itself. */
class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)
