package launcher

typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
