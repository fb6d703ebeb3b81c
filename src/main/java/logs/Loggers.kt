package logs

/** The log forest, under the name these callers import. */
typealias Loggers = logging.LoggerRegistry
