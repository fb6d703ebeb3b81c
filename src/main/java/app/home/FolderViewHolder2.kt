/*
 * Caches the cover, pin marker, name and count views of one folder row, which HomeAdapter fills
 * from a FolderData at positions 2 and beyond.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FolderViewHolder2(val adapter: HomeAdapter, v: View) : RecyclerView.ViewHolder(v) {
        val coverView = v.findViewById<ImageView>(R.id.coverView)
        val setTopView = v.findViewById<ImageView>(R.id.setTopView)
        val folderNameView = v.findViewById<TextView>(R.id.folderNameView)
        val folderCountView = v.findViewById<TextView>(R.id.folderCountView)
    }
