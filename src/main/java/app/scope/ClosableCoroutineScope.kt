package app.scope

import app.coroutine.CoroutineContext

import java.io.Closeable

import coroutines.ContextKeys
import kotlinx.coroutines.CoroutineScope
import coroutines.Job
import coroutines.supervisorJob

import handlers.MainHandlerDispatcher

/**
 * A [CoroutineScope] on a supervisor job whose children can be cancelled via [Closeable].
 */
class ClosableCoroutineScope(context: MainHandlerDispatcher) : CoroutineScope, Closeable {
    /**
     * The supervisor job keeps one failed child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext =
        supervisorJob().plus(context).plus(LoggingExceptionHandler(ContextKeys.EXCEPTION_HANDLER))

    /**
     * Cancels the children only; the scope's own job stays active, so it can still launch.
     */
    override fun close() {
        val job = coroutineContext.get(ContextKeys.JOB) as Job?
        if (job != null) {
            for (child in job.children) {
                child.cancel(null)
            }
        }
    }
}
