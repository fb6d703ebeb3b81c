package app.core.logging

typealias LoggerRegistry = logging.LoggerRegistry
