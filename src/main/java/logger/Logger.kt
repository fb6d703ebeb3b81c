package logger

/** The log tree class (its companion holds the checks and lazy loggers), under the name these callers import. */
typealias Logger = app.core.logging.DelegateHolder
