package log

typealias LoggerRegistry = logging.LoggerRegistry
