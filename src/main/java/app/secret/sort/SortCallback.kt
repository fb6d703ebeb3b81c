package app.secret.sort

typealias SortCallback = app.sort.SortCallback
