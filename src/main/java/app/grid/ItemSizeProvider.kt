package app.grid

typealias ItemSizeProvider = app.ui.grid.ItemSizeProvider
