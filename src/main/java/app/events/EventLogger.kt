package app.events

typealias EventLogger = events.EventLogger
