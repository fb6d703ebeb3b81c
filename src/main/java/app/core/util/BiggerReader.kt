package app.core.util

/** The log tree class (its companion holds the checks and lazy loggers), under the name these callers import. */
typealias BiggerReader = app.core.logging.DelegateHolder
