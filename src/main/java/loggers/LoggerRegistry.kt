package loggers

typealias LoggerRegistry = logging.LoggerRegistry
