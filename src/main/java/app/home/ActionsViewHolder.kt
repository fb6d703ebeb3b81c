/*
 * Holds the three action rows of the actions header layout, so HomeAdapter can attach click types
 * 2, 3 and 4 to them.
 */
package app.home

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class ActionsViewHolder(val adapter: HomeAdapter, v: View) : RecyclerView.ViewHolder(v) {
        val editLayout = v.findViewById<LinearLayout>(R.id.editLayout)
        val takeLayout = v.findViewById<LinearLayout>(R.id.takeLayout)
        val settingLayout = v.findViewById<LinearLayout>(R.id.settingLayout)
    }
