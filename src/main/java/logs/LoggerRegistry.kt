package logs

typealias LoggerRegistry = logging.LoggerRegistry
