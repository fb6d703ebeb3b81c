package app.ui.grid

/** Marks an adapter whose rows are media cells and date rows (HomeItemBean). */
interface GridItemSource
