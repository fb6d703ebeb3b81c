package app.core.event

typealias EventLogger = events.EventLogger
