package log

/** The log forest, under the name these callers import. */
typealias LogHolder = logging.LoggerRegistry
