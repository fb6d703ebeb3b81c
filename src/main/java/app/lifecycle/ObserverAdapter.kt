package app.lifecycle

typealias ObserverAdapter = app.removebg.handlers.FunctionObserver
