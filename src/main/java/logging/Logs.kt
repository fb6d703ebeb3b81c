package logging

/** The log forest, under the name these callers import. */
typealias Logs = logging.LoggerRegistry
