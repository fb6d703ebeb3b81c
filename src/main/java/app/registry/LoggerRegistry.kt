package app.registry

typealias LoggerRegistry = logging.LoggerRegistry
