package Xa

typealias LoggerRegistry = logging.LoggerRegistry
