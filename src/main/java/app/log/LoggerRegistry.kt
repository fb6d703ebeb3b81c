package app.log

typealias LoggerRegistry = logging.LoggerRegistry
