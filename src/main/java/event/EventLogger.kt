package event

typealias EventLogger = events.EventLogger
