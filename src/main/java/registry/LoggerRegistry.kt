package registry

import app.core.logging.DelegateHolder

/** The log forest (logging.LoggerRegistry), under the name these callers import, with the fields they read. */
object LoggerRegistry : DelegateHolder(0) {
    @JvmField val loggers: Array<DelegateHolder> = logging.LoggerRegistry.trees
    @JvmField val delegates: Array<DelegateHolder> = logging.LoggerRegistry.trees
    @JvmField val holder: logging.LoggerRegistry = logging.LoggerRegistry
    @JvmField val primary: logging.LoggerRegistry = logging.LoggerRegistry
    @JvmField val root: logging.LoggerRegistry = logging.LoggerRegistry
}
