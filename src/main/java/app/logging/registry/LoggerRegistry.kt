package app.logging.registry

import app.core.logging.DelegateHolder

/** The log forest (logging.LoggerRegistry), under the name these callers import, with the fields they read. */
object LoggerRegistry : DelegateHolder(0) {
    @JvmField val loggers: Array<DelegateHolder> = logging.LoggerRegistry.trees
    @JvmField val defaultLogger: logging.LoggerRegistry = logging.LoggerRegistry
}
