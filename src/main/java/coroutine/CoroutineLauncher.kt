package coroutine

typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
