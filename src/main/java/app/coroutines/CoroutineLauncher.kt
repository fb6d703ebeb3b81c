package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts the app's coroutine bodies: [launch] on a caller's scope, [scope] for file work that
 * outlives a screen, and [runBlocking] for callers that must wait on the calling thread.
 */
object CoroutineLauncher {
    /** File copies and moves that keep running after the screen that started them closes. */
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    @JvmStatic
    fun asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** A null context runs the body in the scope's own context; mask is not used. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int = 0): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** The same for a compiled coroutine body, a suspend lambda seen as a Function2. */
    @JvmStatic
    @JvmName("launchCompiled")
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int = 0): Job =
        launch(scope, context, block as suspend CoroutineScope.() -> Unit, mask)

    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)
}
