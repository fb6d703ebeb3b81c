package logging

/** The log forest, under the name these callers import. */
typealias LogForest = logging.LoggerRegistry
