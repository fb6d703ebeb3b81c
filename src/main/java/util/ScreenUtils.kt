package util

typealias ScreenUtils = app.util.ScreenUtils
