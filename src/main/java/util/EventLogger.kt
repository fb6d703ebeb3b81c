package util

typealias EventLogger = events.EventLogger
