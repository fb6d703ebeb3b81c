package logger

/** The log forest, under the name these callers import. */
typealias AppLog = logging.LoggerRegistry
