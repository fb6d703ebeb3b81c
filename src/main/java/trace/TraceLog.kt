package trace

import app.lock.listeners.LogMessageSupplier
import logging.LoggerRegistry

/** Start-up timing of the lock screen in the debug log. */
object TraceLog {

    /** Logs how long after the lock screen's creation step was reached. */
    @JvmStatic
    fun mark(step: String) = LoggerRegistry.logger.debug(LogMessageSupplier(step, 0))
}
