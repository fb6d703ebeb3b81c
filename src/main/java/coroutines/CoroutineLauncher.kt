package coroutines

typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
