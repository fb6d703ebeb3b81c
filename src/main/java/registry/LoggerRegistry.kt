package registry

typealias LoggerRegistry = logging.LoggerRegistry
