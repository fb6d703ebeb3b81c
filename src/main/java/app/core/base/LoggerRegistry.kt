package app.core.base

typealias LoggerRegistry = logging.LoggerRegistry
