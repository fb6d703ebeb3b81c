package printing

/** The log tree class (its companion holds the checks and lazy loggers), under the name these callers import. */
typealias LogPrinter = app.core.logging.DelegateHolder
