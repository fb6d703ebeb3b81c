package app.callback

typealias SortCallback = app.sort.SortCallback
