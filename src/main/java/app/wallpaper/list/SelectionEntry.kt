package app.wallpaper.list

import recommend.RecommendItem

/** A row of the wallpaper list: its recommend item and whether the row is selected. */
data class SelectionEntry(val item: RecommendItem?, val selected: Boolean)
