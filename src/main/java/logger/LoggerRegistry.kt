package logger

typealias LoggerRegistry = logging.LoggerRegistry
