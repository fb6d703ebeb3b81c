package logregistry

import app.core.logging.DelegateHolder

/** The log forest (logging.LoggerRegistry), under the name these callers import, with the fields they read. */
object LoggerRegistry : DelegateHolder(0) {
    @JvmField val loggers: Array<DelegateHolder> = logging.LoggerRegistry.trees
    @JvmField val holders: Array<DelegateHolder> = logging.LoggerRegistry.trees
    @JvmField val main: logging.LoggerRegistry = logging.LoggerRegistry
    @JvmField val root: logging.LoggerRegistry = logging.LoggerRegistry
}
