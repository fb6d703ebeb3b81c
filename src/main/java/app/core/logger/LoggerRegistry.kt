package app.core.logger

typealias LoggerRegistry = logging.LoggerRegistry
