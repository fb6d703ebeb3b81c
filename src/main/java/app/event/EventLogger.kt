package app.event

typealias EventLogger = events.EventLogger
