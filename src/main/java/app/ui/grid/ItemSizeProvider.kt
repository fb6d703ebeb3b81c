package app.ui.grid

/** A grid adapter that gives the size in pixels of a cell (by position or by view type, as the adapter says). */
interface ItemSizeProvider {
    fun getSpanSize(value: Int): Int
}
