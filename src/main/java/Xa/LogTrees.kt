package Xa

/** The log forest, under the name these callers import. */
typealias LogTrees = logging.LoggerRegistry
