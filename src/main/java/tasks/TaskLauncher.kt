package tasks

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Starts a coroutine as the compiled launch calls do; flags (the defaults mask) is not used. */
object TaskLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        scope.launch(context, block = block)
}

/** The scopes the app's background work is started in. */
object TaskScopes {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val global: CoroutineScope = GlobalScope
}

/** The dispatchers the app's background work runs on. */
object TaskDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}
