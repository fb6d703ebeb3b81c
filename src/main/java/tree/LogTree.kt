package tree

/** The log tree class (its companion holds the checks and lazy loggers), under the name these callers import. */
typealias LogTree = app.core.logging.DelegateHolder
