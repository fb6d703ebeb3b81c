package app.core.log

typealias EventLogger = events.EventLogger
