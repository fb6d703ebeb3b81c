package app.display

typealias ScreenUtils = app.util.ScreenUtils
