package app.logging

typealias LoggerRegistry = logging.LoggerRegistry
