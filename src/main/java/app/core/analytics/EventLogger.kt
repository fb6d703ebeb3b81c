package app.core.analytics

typealias EventLogger = events.EventLogger
