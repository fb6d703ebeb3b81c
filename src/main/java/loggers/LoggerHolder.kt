package loggers

/** The log forest, under the name these callers import. */
typealias LoggerHolder = logging.LoggerRegistry
