package app.core.loggers

typealias LoggerRegistry = logging.LoggerRegistry
