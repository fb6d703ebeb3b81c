package app.core.log

typealias LoggerRegistry = logging.LoggerRegistry
