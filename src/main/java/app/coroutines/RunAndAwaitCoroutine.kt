package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The coroutine body that WallpaperHelper.runBlocking waits on: it runs block, a compiled suspend
 * body that takes the scope and the continuation, and gives back its result.
 */
class RunAndAwaitCoroutine(
    val block: (Any?, Any?) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { block(scope, it) }
}
