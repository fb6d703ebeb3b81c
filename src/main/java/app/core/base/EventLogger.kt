package app.core.base

typealias EventLogger = events.EventLogger
