package logregistry

typealias LoggerRegistry = logging.LoggerRegistry
