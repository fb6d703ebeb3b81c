package app.core.registry

typealias LoggerRegistry = logging.LoggerRegistry
