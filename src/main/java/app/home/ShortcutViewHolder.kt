/*
 * Holds the two rows of the plain shortcut header, which HomeAdapter wires to click types 0 and 1.
 */
package app.home

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class ShortcutViewHolder(val adapter: HomeAdapter, v: View) : RecyclerView.ViewHolder(v) {
        val recentLayout = v.findViewById<LinearLayout>(R.id.recentLayout)
        val favoriteLayout = v.findViewById<LinearLayout>(R.id.favoriteLayout)
    }
