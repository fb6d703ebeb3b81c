package app.coroutine

typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
