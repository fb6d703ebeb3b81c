package logger

/** The log forest, under the name these callers import. */
typealias LogRegistry = logging.LoggerRegistry
