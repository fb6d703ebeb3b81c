package app.widget

typealias ViewWrapper = app.view.ViewWrapper
