package app.scroll

import androidx.recyclerview.widget.RecyclerView

/** The edge effect of the media lists: the platform's overscroll glow. */
class EdgeEffectFactory : RecyclerView.EdgeEffectFactory()
