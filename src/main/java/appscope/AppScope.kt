package appscope

typealias AppScope = app.coroutine.AppScope
