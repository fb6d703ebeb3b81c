package app.scope

import app.coroutine.AbstractContextElement
import app.coroutine.ContextKey
import app.coroutine.CoroutineContext

import coroutines.ExceptionHandler

/**
 * Swallows uncaught coroutine exceptions.
 */
class LoggingExceptionHandler(key: ContextKey) : AbstractContextElement(key), ExceptionHandler {
    /**
     * Does nothing, so uncaught failures are neither logged nor rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}
