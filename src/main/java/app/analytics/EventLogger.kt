package app.analytics

typealias EventLogger = events.EventLogger
