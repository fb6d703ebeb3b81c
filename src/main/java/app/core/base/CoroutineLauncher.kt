package app.core.base

typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
