/*
 * Provides a coroutine scope on the given main dispatcher. Uncaught failures go to
 * LoggingExceptionHandler, and because of the supervisor job a failing child does not cancel its
 * siblings.
 */
package app.scope

import kotlin.coroutines.CoroutineContext

import java.io.Closeable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * A [CoroutineScope] on a supervisor job whose children can be cancelled via [Closeable].
 */
class ClosableCoroutineScope(context: MainCoroutineDispatcher) : CoroutineScope, Closeable {
    override val coroutineContext: CoroutineContext =
        SupervisorJob().plus(context).plus(LoggingExceptionHandler(CoroutineExceptionHandler))

    override fun close() {
        val job = coroutineContext.get(Job) as Job?
        if (job != null) {
            // Only the children are cancelled and the job itself stays active, so the scope can
            // still launch coroutines after close.
            for (child in job.children) {
                child.cancel(null)
            }
        }
    }
}
