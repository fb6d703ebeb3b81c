package coroutines

typealias AppScope = app.coroutine.AppScope
