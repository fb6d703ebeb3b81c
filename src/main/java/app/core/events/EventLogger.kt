package app.core.events

typealias EventLogger = events.EventLogger
