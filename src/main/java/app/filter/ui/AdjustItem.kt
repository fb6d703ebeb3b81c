package app.filter.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** One option row of the adjust panel: its type and the row, icon and label views. */
class AdjustItem(val type: AdjustType, val view: View?, val icon: ImageView?, val label: TextView?)
