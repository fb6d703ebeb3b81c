package com.brisafen.common.recyclerview_fastscroll.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list view of the secret and search screens (fast-scroll RecyclerView of the layouts). */
class FastScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
