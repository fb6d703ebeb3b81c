package app.registry

import app.core.logging.DelegateHolder

/** The log forest (logging.LoggerRegistry), under the name these callers import, with the fields they read. */
object LoggerRegistry : DelegateHolder(0) {
    @JvmField val delegateHolder: logging.LoggerRegistry = logging.LoggerRegistry
}
